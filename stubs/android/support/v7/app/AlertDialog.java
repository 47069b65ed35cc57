// Stand-in for the Android support library: hands on to android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The framework lays out this dialog rather than AppCompat, and theme 0 resolves through
 * android:alertDialogTheme instead of AppCompat's alertDialogTheme.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Texts are looked up when they are set, so a bad resource id fails at once. */
    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // As the framework's own builder does for a cancelable dialog.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
