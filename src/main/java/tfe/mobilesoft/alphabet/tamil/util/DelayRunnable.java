/*
 * Adapts a DoneListener to Runnable so UiHelper.runAfterDelay can post it; run only calls onDone.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import tfe.mobilesoft.alphabet.tamil.listener.DoneListener;

final class DelayRunnable implements Runnable {
    
    final DoneListener callback;

    
    public final void run() {
        this.callback.onDone();
    }

    DelayRunnable(DoneListener callback) {
        this.callback = callback;
    }
}
