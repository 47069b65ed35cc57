/*
 * Checks calculateRating on UiHelper.Instance for sample scores and for a total of zero.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UiHelperTest {

    @Test
    public void ratingRoundsUpToTheNextHalfStep() {
        // score, total, rating: each band from 0 to 5, at its upper edge or just past its lower one.
        int[][] cases = {{1, 50}, {2, 25}, {1, 10}, {2, 10}, {3, 10}, {4, 10}, {5, 10}, {6, 10},
                {7, 10}, {8, 10}, {9, 10}, {10, 10}, {11, 20}};
        // The expected values sit near score / total * 5: 7/10 gives exactly 3.5, while 11/20
        // gives 2.75 and is expected as 3.
        float[] ratings = {0f, 0.5f, 0.5f, 1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f, 4.5f, 5f, 3f};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][0] + "/" + cases[i][1], ratings[i],
                    UiHelper.Instance.calculateRating(cases[i][0], cases[i][1]), 0f);
        }
    }

    @Test
    public void noQuestionsRateZero() {
        // A total of zero must rate 0, whatever the score.
        assertEquals(0f, UiHelper.Instance.calculateRating(0, 0), 0f);
        assertEquals(0f, UiHelper.Instance.calculateRating(3, 0), 0f);
    }
}
