package tfe.mobilesoft.alphabet.tamil.listener;

public interface PositionListener {
    /**
     * Reports a position that changed or was selected.
     */
    void onPositionChanged(int position);

    void onPositionSelected(int position);
}
