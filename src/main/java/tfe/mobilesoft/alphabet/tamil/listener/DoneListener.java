/*
 * Callback interface with one no-argument method, onDone, for implementers to handle.
 */
package tfe.mobilesoft.alphabet.tamil.listener;

public interface DoneListener {
    void onDone();
}
