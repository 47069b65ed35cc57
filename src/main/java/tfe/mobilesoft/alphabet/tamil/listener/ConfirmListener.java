/*
 * Callback a host implements to hear that ConfirmDialogFragment's OK was pressed.
 */
package tfe.mobilesoft.alphabet.tamil.listener;

public interface ConfirmListener {
    void onConfirm();
}
