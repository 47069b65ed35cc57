/*
 * Robolectric tests play the quiz screen as a player would. start opens it from the main screen in
 * quiz mode at easy level with the given letter groups. The helpers then read the question list
 * from the activity's intent, find the current question through the progress label and pick an
 * answer button by its tag. The tests cover answering, timeouts, sounds, the result rating,
 * retakes, the rate prompt and the ways of leaving.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.model.Quiz;

public class QuizActivityTest extends AppTestBase {

    /**
     * Each answer button carries the letter it offers as an Integer tag, which button compares
     * with the current question's letter.
     */
    static final int[] BUTTONS = {R.id.btnAnswer0, R.id.btnAnswer1,
            R.id.btnAnswer2, R.id.btnAnswer3};

    private static QuizActivity start(int... groups) throws Exception {
        return play(openMain(), R.id.radioButtonQuiz, R.id.radioButtonEasy, groups);
    }

    private static List<Quiz> questions(QuizActivity quiz) {
        // The tests read the question order from this extra and expect a retake to leave a
        // reshuffled list here.
        return quiz.getIntent().getParcelableArrayListExtra("listAlphabetQuiz");
    }

    private static String progress(QuizActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.tvProgress)).getText().toString();
    }

    private static Quiz current(QuizActivity quiz) {
        // The label is one-based, so "3/6" gives "3" and index 2 of the list.
        return questions(quiz).get(Integer.parseInt(progress(quiz).split("/")[0]) - 1);
    }

    private static Button button(QuizActivity quiz, boolean right) {
        int letter = current(quiz).getLetter();
        for (int id : BUTTONS) {
            Button button = quiz.findViewById(id);
            // Comparing with the int letter unboxes the tag, so this compares values. The matching
            // button is the right answer, and with right false the first button that does not
            // match is returned.
            if (((Integer) button.getTag() == letter) == right) {
                return button;
            }
        }
        throw new AssertionError("no such answer");
    }

    private static void answerAll(QuizActivity quiz, int wrong) {
        int total = questions(quiz).size();
        for (int i = 0; i < total; i++) {
            // The first wrong questions get a wrong answer and the rest a right one, so 18
            // questions with wrong at 17 leave only the last one right, a score of 1/18.
            button(quiz, i >= wrong).performClick();
            idle(1500);
        }
    }

    @Test
    public void quizPlaysAnswersTimesOutAndShowsTheResult() throws Exception {
        QuizActivity quiz = start(R.id.cbVowel1);
        assertEquals("1/6", progress(quiz));
        Set<String> shownLetters = new HashSet<>();
        for (int id : BUTTONS) {
            shownLetters.add(((Button) quiz.findViewById(id)).getText().toString());
        }
        // Four distinct letters are offered, the current one among them, and its sound is asked
        // for as soon as the question shows.
        assertEquals(4, shownLetters.size());
        assertTrue(shownLetters.contains(quiz.getString(current(quiz).getLetter())));
        assertTrue(quiz.getStreamIds().containsKey(current(quiz).getSound()));

        // After leaveAndReturn the same views must still take answers.
        leaveAndReturn();
        View mark = quiz.findViewById(R.id.tvRight);
        button(quiz, true).performClick();
        assertTrue(quiz.getStreamIds().containsKey(R.raw.correct));
        assertFalse(quiz.getStreamIds().containsKey(R.raw.wrong));
        idle(1500);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("2/6", progress(quiz));

        Button right = button(quiz, true);
        mark = quiz.findViewById(R.id.tvWrong);
        button(quiz, false).performClick();
        assertTrue(quiz.getStreamIds().containsKey(R.raw.wrong));
        idle(1500);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // After a wrong answer, the button with the right letter gets the correct-answer
        // background.
        assertTrue(hasBackground(right, R.drawable.shape_rec_correct_answer));
        assertEquals("3/6", progress(quiz));

        // Twelve seconds without an answer move the quiz on to question 4.
        idle(12000);
        assertEquals("4/6", progress(quiz));

        int sound = current(quiz).getSound();
        // The question's sound plays once its sample is reported loaded, and a tap on the sound
        // area plays it again.
        sounds(quiz).notifyResourceLoaded(sound, true);
        assertEquals(1, sounds(quiz).getResourcePlaybacks(sound).size());
        click(quiz, R.id.llSound);
        assertEquals(2, sounds(quiz).getResourcePlaybacks(sound).size());

        for (int i = 4; i <= 6; i++) {
            button(quiz, true).performClick();
            idle(1500);
        }
        // Questions 1, 4, 5 and 6 were right, 2 was wrong and 3 timed out, so the score is 4/6.
        // That is rated 3.5 because 4 / 6 * 5 is about 3.33.
        assertEquals("4/6", score(quiz));
        assertEquals(3.5f, ((RatingBar) result(quiz).findCachedView(R.id.ratingBar)).getRating(), 0f);
        assertTrue(result(quiz).getDialog().isShowing());
    }

    @Test
    public void retakeStartsAgainReshuffledAndExitLeaves() throws Exception {
        QuizActivity quiz = start(R.id.cbConsonant1, R.id.cbConsonant2);
        List<Quiz> firstOrder = new ArrayList<>(questions(quiz));
        answerAll(quiz, 17);
        assertEquals("1/18", score(quiz));

        retake(quiz);
        assertEquals("1/18", progress(quiz));
        assertNull(result(quiz));
        assertNotEquals(firstOrder, questions(quiz));
        // All 18 questions time out, which shows that the retake starts again from a score of
        // zero.
        idle(12000 * 18);
        assertEquals("the earlier right answer is not counted again", "0/18", score(quiz));

        retake(quiz);

        answerAll(quiz, 0);
        assertEquals("18/18", score(quiz));
        // The rate prompt sits on top of the result; cancel it first.
        latestAlert().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        result(quiz).findCachedView(R.id.btnExit).performClick();
        idle(1000);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void ratePromptNeedsEighteenRightOnlineAndNotYetRated() throws Exception {
        QuizActivity quiz = start(R.id.cbConsonant1, R.id.cbConsonant2);
        ConnectivityManager network = (ConnectivityManager) quiz.getSystemService(Context.CONNECTIVITY_SERVICE);

        answerAll(quiz, 1);
        assertFalse(confirmShown(quiz));

        // The active network is kept so it can be restored later; with no network active, 18 of 18
        // still brings no prompt.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        retake(quiz);
        answerAll(quiz, 0);
        assertFalse(confirmShown(quiz));

        shadowOf(network).setActiveNetworkInfo(online);
        retake(quiz);
        answerAll(quiz, 0);
        assertTrue(confirmShown(quiz));
        assertEquals(quiz.getString(R.string.rate_us_dialog), shadowOf(latestAlert()).getTitle());
        // Confirming records the choice in the session and opens the store page for the app's
        // package.
        confirm();
        assertTrue(session().getBoolean("IsClickRateApp", false));
        Intent store = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=tfe.mobilesoft.alphabet.tamil"), store.getData());

        // Once the app is rated, a perfect score no longer prompts.
        retake(quiz);
        answerAll(quiz, 0);
        assertFalse(confirmShown(quiz));
    }

    @Test
    public void backOnceToastsTwiceAsksAndTheArrowAsksAtOnce() throws Exception {
        QuizActivity quiz = start(R.id.cbVowel1);

        quiz.onBackPressed();
        idle(100);
        assertEquals(quiz.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast());
        assertNull(latestAlert());
        // At 2.2 seconds after the first press, the next press counts as a first press again and
        // brings no alert; a second press 100 ms later asks to leave.
        idle(2100);
        quiz.onBackPressed();
        idle(100);
        assertNull(latestAlert());
        quiz.onBackPressed();
        idle(100);
        assertEquals(quiz.getString(R.string.exit_quizzes), shadowOf(latestAlert()).getTitle());
        confirm();
        idle(100);
        assertTrue(quiz.isFinishing());

        QuizActivity again = start(R.id.cbVowel1);
        click(again, R.id.llBackArrow);
        idle(100);
        assertTrue(latestAlert().isShowing());
        assertEquals(again.getString(R.string.exit_quizzes), shadowOf(latestAlert()).getTitle());
    }
}
