package tfe.mobilesoft.alphabet.tamil.listener;

public interface StateListener {
    /**
     * Reports a judged answer, a sound to play, or a reset for the next question.
     */
    void onAnswered(boolean isRight);

    void onPlaySound(int soundResId);

    void onReset();
}
