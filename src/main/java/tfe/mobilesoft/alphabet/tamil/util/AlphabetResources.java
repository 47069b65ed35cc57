/*
 * Static holder of two fixed arrays of string resource IDs, 18 consonants and 13 vowels in
 * resource-name order, plus one process-wide selected index. Screens can store a position with
 * setSelectedIndex and read it back later with getSelectedIndex; nothing here ties that index to
 * either array.
 */
package tfe.mobilesoft.alphabet.tamil.util;

public final class AlphabetResources {
    
    /**
     * Shared by all callers in the process and starts at 0; setSelectedIndex stores any int,
     * including negative values or ones past the end of an array, so callers indexing with it must
     * bound it themselves.
     */
    private static int selectedIndex = 0;
    private static final Integer[] consonants = new Integer[]{
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_1,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_2,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_3,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_4,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_5,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_6,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_7,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_8,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_9,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_10,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_11,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_12,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_13,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_14,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_15,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_16,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_17,
        tfe.mobilesoft.alphabet.tamil.R.string.consonant_18
    };
    /**
     * Thirteen entries, so valid positions are 0 to 12.
     */
    private static final Integer[] vowels = new Integer[]{
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_1,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_2,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_3,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_4,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_5,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_6,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_7,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_8,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_9,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_10,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_11,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_12,
        tfe.mobilesoft.alphabet.tamil.R.string.vowel_13
    };

    
    public static final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Returns the static array itself rather than a copy, so writes to its elements are seen by
     * every later caller; the same holds for getVowels.
     */
    public static final Integer[] getConsonants() {
        return consonants;
    }

    public static final Integer[] getVowels() {
        return vowels;
    }

    public static final int getSelectedIndex() {
        return selectedIndex;
    }
}
