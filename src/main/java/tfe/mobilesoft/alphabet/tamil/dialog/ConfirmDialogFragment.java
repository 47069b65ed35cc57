/*
 * Asks the user to confirm an action in a two-button alert whose title resource comes from the
 * fragment arguments. The factory stores the title under the "title" key, and onCreateDialog reads
 * it back to build the alert. The host activity hears about OK through ConfirmListener, which is
 * picked up in onAttach and dropped in onDetach. Cancel only closes the dialog.
 */
package tfe.mobilesoft.alphabet.tamil.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Window;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;

public final class ConfirmDialogFragment extends AppCompatDialogFragment {
    /**
     * Host callback. It is null when the attaching context does not implement ConfirmListener, and
     * the OK button checks for that before calling it.
     */
    private ConfirmListener listener;
    private HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the attaching context is checked, so a parent fragment that implements
        // ConfirmListener is not picked up.
        if (context instanceof ConfirmListener) {
            this.listener = (ConfirmListener) context;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE. The alert built in onCreateDialog supplies its own title.
        this.setStyle(1, R.style.alert_dialog);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle bundle2 = this.getArguments();
        // getInt yields 0 when the key is absent. The value is null only when the fragment has no
        // arguments at all, as when it was not made by the factory.
        Integer title = bundle2 != null ? bundle2.getInt("title") : null;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getContext(), R.style.alert_dialog);
        // A fragment without arguments therefore fails here with a NullPointerException instead of
        // building an untitled dialog.
        if (title == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        android.support.v7.app.AlertDialog dialog = builder.setTitle(title.intValue())
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // The listener is read at click time, not when the button is built, so a
                        // detach before the click turns OK into a plain dismiss.
                        ConfirmListener confirmListener = ConfirmDialogFragment.this.listener;
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }

                        // Dismissal follows the callback, so the host handles the confirmation
                        // while the dialog is still showing.
                        ConfirmDialogFragment.this.dismiss();
                    }
                }))
                .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel notifies nobody, so the host only ever learns of OK.
                        ConfirmDialogFragment.this.dismiss();
                    }
                }))
                .create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026                .create()");
        return (Dialog) dialog;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        // This runs after onCreateDialog, so the dialog exists here; the check throws if it does
        // not.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.alert_dialog;
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from calling into an activity it is no longer
        // attached to.
        this.listener = (ConfirmListener) null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key written here must match the one read in onCreateDialog. setArguments keeps the
         * title when the fragment is recreated.
         */
        public final ConfirmDialogFragment newInstance(int title) {
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("title", title);
            confirmDialog.setArguments(bundle);
            return confirmDialog;
        }
    }

    public static final Factory factory = new Factory(null);
}
