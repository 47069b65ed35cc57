package tfe.mobilesoft.alphabet.tamil.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.l;
import android.view.Window;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;

/**
 * Asks the user to confirm a given title. OK calls ConfirmListener.onConfirm and then dismisses.
 * Cancel only dismisses.
 */
public final class ConfirmDialogFragment extends l {
    private ConfirmListener listener;
    private HashMap viewCache;

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof ConfirmListener) {
            // If the host lacks ConfirmListener, OK still dismisses but notifies no one.
            this.listener = (ConfirmListener) context;
        }

    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        this.a(1, R.style.alert_dialog);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public Dialog c(Bundle bundle) {
        Bundle bundle2 = this.j();
        // getInt gives 0 when the key is missing. Only null arguments produce a null title.
        Integer title = bundle2 != null ? bundle2.getInt("title") : null;
        android.support.v7.app.b.a builder = new android.support.v7.app.b.a(this.l(), R.style.alert_dialog);
        // A null title reaches this check before intValue is called on it.
        if (title == null) {
            a.b.a.b.a();
        }
        android.support.v7.app.b dialog = builder.a(title.intValue())
                .a(R.string.ok, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ConfirmListener confirmListener = ConfirmDialogFragment.this.listener;
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }

                        ConfirmDialogFragment.this.b();
                    }
                }))
                .b(R.string.cancel, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ConfirmDialogFragment.this.b();
                    }
                }))
                .b();
        a.b.a.b.a(dialog, "AlertDialog.Builder(cont\u2026                .create()");
        return (Dialog) dialog;
    }

    @Override
    public void d(Bundle bundle) {
        // The window animation is set here because the dialog exists by this point in the
        // lifecycle.
        super.d(bundle);
        Dialog dialog = this.c();
        a.b.a.b.a(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.alert_dialog;
            }
        }

    }

    @Override
    public void e() {
        super.e();
        // After detach, button presses no longer reach the old host.
        this.listener = (ConfirmListener) null;
    }

    @Override
    public void h() {
        super.h();
        this.clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(a.b.a.a marker) {
            this();
        }

        /**
         * title is a string resource id, passed through the arguments.
         */
        public final ConfirmDialogFragment newInstance(int title) {
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("title", title);
            confirmDialog.g(bundle);
            return confirmDialog;
        }
    }

    public static final Factory factory = new Factory(null);
}
