/*
 * Callback a host implements to receive ResultDialogFragment's Exit and Retake button presses.
 */
package tfe.mobilesoft.alphabet.tamil.listener;

public interface ResultListener {
    void onExit();

    void onRetake();
}
