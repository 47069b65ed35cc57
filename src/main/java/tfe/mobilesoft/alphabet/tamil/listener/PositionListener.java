package tfe.mobilesoft.alphabet.tamil.listener;

public interface PositionListener {
    /**
     * Reports a chart item's text to copy, or its sound to play.
     */
    void onCopyText(int textResId);

    void onPlaySound(int soundResId);
}
