package tfe.mobilesoft.alphabet.tamil.listener;

public interface ScoreListener {
    /**
     * Reports a new score value.
     */
    void onScoreChanged(int score);
}
