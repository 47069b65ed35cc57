/*
 * Puts value on the system clipboard as a plain-text clip labelled "text", replacing the current
 * primary clip; the clipboard manager comes from ServicesKt.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelperKt {
    public static final void copyToClipboard(Context $receiver, String value) {
        ClipboardManager clipboardManager = ServicesKt.getClipboardManager($receiver);
        ClipData clipData = ClipData.newPlainText("text", value);
        clipboardManager.setPrimaryClip(clipData);
    }
}
