/*
 * Builds a Quiz and a Freaking question for every vowel and consonant id from AlphabetResources,
 * with type 0 paired with the vowels and 1 with the consonants, and checks the letters each one
 * offers.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

/** The letters a quiz offers and the letter a true-or-false question shows. */
public class LetterChoiceTest {

    private static final List<Integer> VOWELS = Arrays.asList(AlphabetResources.getVowels());
    private static final List<Integer> CONSONANTS = Arrays.asList(AlphabetResources.getConsonants());

    @Test
    public void quizOffersFourDifferentLettersOfItsKindWithTheLetterAmongThem() {
        for (int type = 0; type <= 1; type++) {
            List<Integer> kind = type == 0 ? VOWELS : CONSONANTS;
            for (int letter : kind) {
                // Each quiz must offer four distinct letters of the same kind, with the asked
                // letter among them.
                List<Integer> choices = new Quiz(letter, 0, type).getChoices();
                assertEquals(4, choices.size());
                assertEquals(4, new HashSet<>(choices).size());
                assertTrue(choices.contains(letter));
                assertTrue(kind.containsAll(choices));
            }
        }
    }

    @Test
    public void trueOrFalseShowsTheLetterOrAnotherOfItsKind() {
        int shownItself = 0;
        // Freaking picks at random, so twenty rounds are run. isRandomized true means the letter
        // itself is shown, and false means another letter of its kind is shown.
        for (int round = 0; round < 20; round++) {
            for (int type = 0; type <= 1; type++) {
                List<Integer> kind = type == 0 ? VOWELS : CONSONANTS;
                for (int letter : kind) {
                    Freaking question = new Freaking(letter, 0, type);
                    assertTrue(kind.contains(question.getAnswer()));
                    if (question.isRandomized()) {
                        assertEquals(letter, question.getAnswer());
                        shownItself++;
                    } else {
                        assertNotEquals(letter, question.getAnswer());
                    }
                }
            }
        }
        // 20 * 31 is the number of questions when the two lists hold 31 letters together, so both
        // outcomes must occur at least once.
        assertTrue(shownItself > 0 && shownItself < 20 * 31);
    }
}
