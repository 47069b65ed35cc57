/*
 * Plays the true/false letter game over the 31 letters of four groups on Easy. current takes the
 * question list from the intent and picks the one whose 1-based number leads the progress text.
 * showsSoundedLetter tells whether the shown letter is the sounded one by mapping the question's
 * raw sound to the string resource with the same entry name. The tests cover judging and feedback,
 * replay and timeout, the all-right rating prompt, retake, and the two-step exit.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.model.Freaking;

public class FreakingActivityTest extends AppTestBase {

    private static FreakingActivity start() throws Exception {
        return play(openMain(), R.id.radioButtonFreaking, R.id.radioButtonEasy, R.id.cbConsonant1,
                R.id.cbConsonant2, R.id.cbVowel1, R.id.cbVowel2);
    }

    private static String progress(FreakingActivity game) {
        return ((TextView) game.findViewById(R.id.tvProgress)).getText().toString();
    }

    private static Freaking current(FreakingActivity game) {
        List<Freaking> questions = game.getIntent().getParcelableArrayListExtra("listAlphabetFreaking");
        // For example, "3/31" gives index 2.
        return questions.get(Integer.parseInt(progress(game).split("/")[0]) - 1);
    }

    /** Whether the letter shown is the one whose sound plays. */
    private static boolean showsSoundedLetter(FreakingActivity game) {
        // Relies on a sound and its letter string sharing one entry name, for example vowel_1 in
        // both raw and string.
        String sound = game.getResources().getResourceEntryName(current(game).getSound());
        int letter = game.getResources().getIdentifier(sound, "string", game.getPackageName());
        return game.getString(letter).contentEquals(
                ((TextView) game.findViewById(R.id.tvLetter)).getText());
    }

    @Test
    public void trueIsRightExactlyForTheSoundedLetterAndFalseForADecoy() throws Exception {
        FreakingActivity game = start();
        // The round must still play sounds and judge answers after a pause, stop, restart and
        // resume.
        leaveAndReturn();
        int right = 0;
        int matches = 0;
        for (int i = 0; i < 31; i++) {
            Freaking question = current(game);
            assertTrue(game.getStreamIds().containsKey(question.getSound()));
            boolean match = showsSoundedLetter(game);
            matches += match ? 1 : 0;
            // Alternating True and False makes sure both right and wrong answers happen.
            boolean pressTrue = i % 2 == 0;
            View trueButton = game.findViewById(R.id.frameLayoutBtnTrue);
            View falseButton = game.findViewById(R.id.frameLayoutBtnFalse);
            (pressTrue ? trueButton : falseButton).performClick();
            // 1500 ms lets the feedback run and the next question appear.
            idle(1500);
            boolean judgedRight = pressTrue == match;
            // isFlagged holds whether the answer was judged right.
            assertEquals(judgedRight, question.isFlagged());
            // After a wrong answer, the button that would have been right gets the correct-answer
            // background.
            if (!judgedRight) {
                assertTrue(hasBackground(match ? trueButton : falseButton, R.drawable.shape_circle_correct_answer));
            }
            right += judgedRight ? 1 : 0;
        }
        // Both matching and decoy questions must have appeared among the 31.
        assertTrue("both kinds of question were asked", matches > 0 && matches < 31);
        assertTrue(game.getStreamIds().containsKey(R.raw.correct));
        assertTrue(game.getStreamIds().containsKey(R.raw.wrong));
        assertEquals(right + "/31", score(game));
    }

    @Test
    public void letterAreaReplaysAndTimeoutCountsAsWrong() throws Exception {
        FreakingActivity game = start();
        Freaking question = current(game);
        // Marks the sound as loaded, so the shadow pool records its playbacks: the automatic play
        // plus the replay from tapping the letter area make 2.
        sounds(game).notifyResourceLoaded(question.getSound(), true);
        // The letter area inside the question, which holds the letter.
        ((View) game.findViewById(R.id.tvLetter).getParent()).performClick();
        assertEquals(2, sounds(game).getResourcePlaybacks(question.getSound()).size());

        // 12000 ms is the Easy time limit; the unanswered question counts as wrong and moves on to
        // "2/31".
        idle(12000);

        assertEquals("2/31", progress(game));
        assertTrue(game.getStreamIds().containsKey(R.raw.wrong));
        assertEquals(false, question.isFlagged());
    }

    @Test
    public void allRightPromptsRatingThenRetakeAndExit() throws Exception {
        FreakingActivity game = start();
        for (int i = 0; i < 31; i++) {
            // Always picks the right button, so all 31 answers are right.
            click(game, showsSoundedLetter(game) ? R.id.frameLayoutBtnTrue : R.id.frameLayoutBtnFalse);
            idle(1500);
        }
        assertEquals("31/31", score(game));
        // An all-right score brings up the rating confirm; accepting it stores IsClickRateApp and
        // opens the store page.
        assertTrue(confirmShown(game));
        confirm();
        assertTrue(session().getBoolean("IsClickRateApp", false));
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=tfe.mobilesoft.alphabet.tamil"), store.getData());

        // Retake restarts at question 1 with a fresh interstitial loaded.
        retake(game);
        assertEquals("1/31", progress(game));
        assertTrue(game.getInterstitialAd().isLoaded());
        // 12000 × 31 = 372000 ms lets every question time out, so the score reads "0/31" only if
        // the earlier answers were reset.
        idle(12000 * 31);
        assertEquals("the earlier right answers are not counted again", "0/31", score(game));

        retake(game);
        // The first back press shows only the double_click_back toast, with no confirm fragment.
        game.onBackPressed();
        idle(100);
        assertEquals(game.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast());
        assertFalse(confirmShown(game));
        // The second press opens the exit_freaking alert, and confirming it finishes the game.
        game.onBackPressed();
        idle(100);
        assertEquals(game.getString(R.string.exit_freaking), shadowOf(latestAlert()).getTitle());
        confirm();
        idle(100);
        assertTrue(game.isFinishing());
    }
}
