/*
 * Checks the main screen's settings and what Play hands on: which choices each mode shows, the
 * message when no letter group is ticked, the exact letters, time limit and shuffle flag in the
 * started intent, and the chart link. getNextStartedActivity also removes the intent it returns,
 * so each Play tap in a loop is read on its own.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;
import tfe.mobilesoft.alphabet.tamil.model.Quiz;

public class MainScreenActivityTest extends AppTestBase {

    @Test
    public void modesShowTheirOwnChoices() throws Exception {
        MainScreenActivity main = openMain();
        RadioGroup modes = main.findViewById(R.id.radioGroupQuizOrFlashcardOrFreaking);
        RadioGroup difficulty = main.findViewById(R.id.radioGroupDifficulty);
        // Quiz and Easy are checked by default, and the shuffle box is hidden.
        assertEquals(R.id.radioButtonQuiz, modes.getCheckedRadioButtonId());
        assertEquals(R.id.radioButtonEasy, difficulty.getCheckedRadioButtonId());
        assertFalse(shown(main, R.id.cbShuffle));

        // Flashcard hides the difficulty choice and shows shuffle; Freaking shows the difficulty
        // choice again and hides shuffle.
        modes.check(R.id.radioButtonFlashcard);
        assertFalse(shown(main, R.id.titleDifficulty));
        assertFalse(shown(main, R.id.radioGroupDifficulty));
        assertTrue(shown(main, R.id.cbShuffle));

        modes.check(R.id.radioButtonFreaking);
        assertTrue(shown(main, R.id.titleDifficulty));
        assertTrue(shown(main, R.id.radioGroupDifficulty));
        assertFalse(shown(main, R.id.cbShuffle));
    }

    @Test
    public void playWithoutGroupAsksToChooseAndOpensNothing() throws Exception {
        MainScreenActivity main = openMain();
        String message = main.getString(R.string.message_choose_alphabet);

        click(main, R.id.btnPlay);

        // A null next intent means Play started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(showsText(main.getWindow().getDecorView(), message));
    }

    @Test
    public void playOpensQuizWithExactlyTheTickedLetters() throws Exception {
        MainScreenActivity main = openMain();

        // Medium, with consonant group two and vowel group one ticked.
        QuizActivity quiz = play(main, R.id.radioButtonQuiz, R.id.radioButtonMedium,
                R.id.cbConsonant2, R.id.cbVowel1);

        Set<Integer> letters = new HashSet<>();
        for (Quiz question : quiz.getIntent().<Quiz>getParcelableArrayListExtra("listAlphabetQuiz")) {
            letters.add(question.getLetter());
        }
        Set<Integer> expected = new HashSet<>();
        // consonant_10 to consonant_18 gives 9 letters, and vowel_1 to vowel_6 gives 6, 15 in all;
        // the set compares membership, and the size check below rules out duplicates.
        for (int i = 10; i <= 18; i++) {
            expected.add(id("consonant_" + i));
        }
        for (int i = 1; i <= 6; i++) {
            expected.add(id("vowel_" + i));
        }
        assertEquals(expected, letters);
        assertEquals(15, quiz.getIntent().getParcelableArrayListExtra("listAlphabetQuiz").size());
        // Medium gives a limit of 8000 ms.
        assertEquals(8000L, quiz.getIntent().getLongExtra("difficulty", 0));
    }

    @Test
    public void eachDifficultyGivesItsTimeLimit() throws Exception {
        MainScreenActivity main = openMain();
        int[] levels = {R.id.radioButtonEasy, R.id.radioButtonMedium, R.id.radioButtonMax};
        // Limits line up with levels by index (Easy 12000, Medium 8000, Max 4000), the same for
        // Quiz and Freaking.
        long[] limits = {12000L, 8000L, 4000L};
        for (int mode : new int[] {R.id.radioButtonQuiz, R.id.radioButtonFreaking}) {
            for (int i = 0; i < levels.length; i++) {
                ((RadioGroup) main.findViewById(R.id.radioGroupQuizOrFlashcardOrFreaking)).check(mode);
                ((RadioGroup) main.findViewById(R.id.radioGroupDifficulty)).check(levels[i]);
                // A ticked group is needed each round, or Play starts nothing.
                main.<android.widget.CheckBox>findViewById(R.id.cbVowel2).setChecked(true);
                click(main, R.id.btnPlay);
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(limits[i], started.getLongExtra("difficulty", 0));
            }
        }
    }

    @Test
    public void flashcardModeHandsOnTheShuffleBoxAndTheCards() throws Exception {
        MainScreenActivity main = openMain();
        ((RadioGroup) main.findViewById(R.id.radioGroupQuizOrFlashcardOrFreaking))
                .check(R.id.radioButtonFlashcard);
        main.<android.widget.CheckBox>findViewById(R.id.cbVowel2).setChecked(true);

        click(main, R.id.btnPlay);
        // This intent is read before the shuffle box is ticked, and the next tap's intent after.
        Intent plain = shadowOf(main).getNextStartedActivity();
        main.<android.widget.CheckBox>findViewById(R.id.cbShuffle).setChecked(true);
        click(main, R.id.btnPlay);
        Intent shuffled = shadowOf(main).getNextStartedActivity();

        assertEquals(FlashcardActivity.class.getName(), plain.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails.
        assertFalse(plain.getBooleanExtra("isShuffle", true));
        assertTrue(shuffled.getBooleanExtra("isShuffle", false));
        List<Flashcard> cards = new ArrayList<>(plain.<Flashcard>getParcelableArrayListExtra("listAlphabetFlashcard"));
        // Vowel group two gives 7 cards; unshuffled, the first is vowel_7 with the word
        // vowel_word_7.
        assertEquals(7, cards.size());
        assertEquals(id("vowel_7"), cards.get(0).getLetter());
        assertEquals(id("vowel_word_7"), cards.get(0).getWordTamil());
    }

    @Test
    public void referenceRowOpensTheChart() throws Exception {
        MainScreenActivity main = openMain();

        click(main, R.id.tvReference);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReferenceChartActivity.class.getName(), next.getComponent().getClassName());
        // The main screen stays open under the chart.
        assertFalse(main.isFinishing());
    }

    /**
     * Looks up a string resource id by entry name in the app's package; getIdentifier gives 0 when
     * no such name exists.
     */
    static int id(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "string", "tfe.mobilesoft.alphabet.tamil");
    }
}
