package tfe.mobilesoft.alphabet.tamil.listener;

public interface ScoreListener {
    /**
     * Asks the host to play a raw sound resource.
     */
    void onPlaySound(int soundResId);
}
