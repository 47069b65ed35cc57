package tfe.mobilesoft.alphabet.tamil.listener;

public interface StateListener {
    /**
     * Reports a state flag, a chosen mode, or a reset.
     */
    void onStateChanged(boolean state);

    void onModeSelected(int mode);

    void onReset();
}
