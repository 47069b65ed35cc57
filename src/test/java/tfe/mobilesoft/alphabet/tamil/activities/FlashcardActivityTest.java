/*
 * Opens the flashcard screen from the main screen on Easy with chosen letter groups, then checks
 * card contents, flipping, sounds, paging, shuffling and leaving. Sounds are checked through
 * getStreamIds, keyed by raw resource id. start sets the shuffle box before play taps Play, so the
 * flag goes into the intent. swipe feeds a synthetic touch gesture to the ViewPager and then
 * idles, so asserts read the settled page.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;

public class FlashcardActivityTest extends AppTestBase {

    /**
     * The box must be set before play, because its state is read when Play is tapped.
     */
    private static FlashcardActivity start(boolean shuffle, int... groups) throws Exception {
        MainScreenActivity main = openMain();
        ((CheckBox) main.findViewById(R.id.cbShuffle)).setChecked(shuffle);
        return play(main, R.id.radioButtonFlashcard, R.id.radioButtonEasy, groups);
    }

    private static String text(FlashcardActivity cards, int id) {
        return ((TextView) cards.findViewById(id)).getText().toString();
    }

    /**
     * All three events share one down time and y = 200, with the move at the midpoint; from 250 to
     * 50 goes to the next card and from 50 to 250 goes back, as the asserts below show.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 200, 0));
        idle(500);
    }

    @Test
    public void cardsPageFlipAndPlayTheirSounds() throws Exception {
        FlashcardActivity cards = start(false, R.id.cbVowel1);
        // Progress is position over count: the first vowel group gives six cards.
        assertEquals("1/6", text(cards, R.id.tvProgress));
        assertEquals(cards.getString(R.string.vowel_1), text(cards, R.id.tvLetter));
        assertEquals(cards.getString(R.string.vowel_word_1), text(cards, R.id.tvWordTamil));
        assertEquals(cards.getString(R.string.vowel_word_eng_1), text(cards, R.id.tvWordEng));
        assertEquals(cards.getString(R.string.vowel_word_IPA_1), text(cards, R.id.tvIPA));

        click(cards, R.id.imgSound);
        // Before the flip the letter's sound plays; after it, the word's sound plays.
        assertTrue(cards.getStreamIds().containsKey(R.raw.vowel_1));
        click(cards, R.id.cardFront);
        idle(1000);
        // After the one-second flip the front is fully transparent and the back is opaque.
        assertEquals(0f, cards.findViewById(R.id.cardFront).getAlpha(), 0.01f);
        assertEquals(1f, cards.findViewById(R.id.cardBack).getAlpha(), 0.01f);
        click(cards, R.id.imgSound);
        assertTrue(cards.getStreamIds().containsKey(R.raw.vowel_word_1));

        ViewPager pager = cards.findViewById(R.id.pager);
        swipe(pager, 250, 50);
        assertEquals("2/6", text(cards, R.id.tvProgress));
        assertEquals(cards.getString(R.string.vowel_2), text(cards, R.id.tvLetter));
        swipe(pager, 50, 250);
        assertEquals("1/6", text(cards, R.id.tvProgress));
        // The index is zero-based, so item 5 is the last of six and shows "6/6".
        pager.setCurrentItem(5);
        idle(500);
        assertEquals("6/6", text(cards, R.id.tvProgress));
        assertEquals(cards.getString(R.string.vowel_6), text(cards, R.id.tvLetter));

        ImageView image = cards.findViewById(R.id.imageBack);
        // Waits at most 100 rounds of 50 ms real sleep plus 50 ms looper time; the sleep lets time
        // pass outside the paused main looper before the looper runs what is queued.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void shuffleBoxShufflesTheCards() throws Exception {
        FlashcardActivity cards = start(true, R.id.cbConsonant1, R.id.cbConsonant2,
                R.id.cbVowel1, R.id.cbVowel2);
        // The intent's list holds the cards in the order shown, as the tvLetter checks below
        // confirm.
        List<Flashcard> order = cards.getIntent().getParcelableArrayListExtra("listAlphabetFlashcard");
        List<Integer> letters = new ArrayList<>();
        for (Flashcard card : order) {
            letters.add(card.getLetter());
        }
        // Sorting by resource entry name gives a fixed order that does not depend on the shuffle,
        // so a shuffled list matches it only by rare chance.
        List<Integer> unshuffled = new ArrayList<>(letters);
        java.util.Collections.sort(unshuffled, (a, b) -> cards.getResources().getResourceEntryName(a)
                .compareTo(cards.getResources().getResourceEntryName(b)));
        // Four groups together give 31 letters.
        assertEquals(31, letters.size());
        assertNotEquals(unshuffled, letters);
        assertEquals(cards.getString(letters.get(0)), text(cards, R.id.tvLetter));
        ((ViewPager) cards.findViewById(R.id.pager)).setCurrentItem(1);
        idle(500);
        assertEquals(cards.getString(letters.get(1)), text(cards, R.id.tvLetter));
    }

    @Test
    public void backArrowLeavesAtOnceAndBackTwiceAsks() throws Exception {
        FlashcardActivity cards = start(false, R.id.cbVowel1);
        // The first back press only arms the double-back guard and leaves the screen open.
        cards.onBackPressed();
        idle(100);
        assertFalse(cards.isFinishing());
        // The second press asks with the exit_flashcard alert, and confirming it finishes the
        // screen.
        cards.onBackPressed();
        idle(100);
        assertEquals(cards.getString(R.string.exit_flashcard), shadowOf(latestAlert()).getTitle());
        confirm();
        assertTrue(cards.isFinishing());

        // A second start in the same test: the back arrow finishes at once, with no alert.
        FlashcardActivity again = start(false, R.id.cbVowel1);
        click(again, R.id.llBackArrow);
        assertTrue(again.isFinishing());
    }
}
