/*
 * Shows a fixed about screen as a dialog. onCreate picks a titleless style, onCreateView inflates
 * the about layout, and onViewCreated points the dialog window's animations at that same style.
 * Instances come from the static factory, which takes no arguments.
 */
package tfe.mobilesoft.alphabet.tamil.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;

public final class AboutDialogFragment extends AppCompatDialogFragment {
    /**
     * Map of view lookups, emptied through clearViewCache whenever the fragment's view is
     * destroyed.
     */
    private HashMap viewCache;
    public static final Factory factory = new Factory(null);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws at once if the inflater is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_dialog_about, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE, so only the inflated layout shows. It is set in onCreate,
        // before the dialog is built, because setting it later has no effect.
        this.setStyle(1, R.style.alert_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = this.getDialog();
        // Throws if the fragment has no dialog, as when it is not shown as a dialog.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // The window takes its enter and exit animations from this style resource.
                attributes.windowAnimations = R.style.alert_dialog;
            }
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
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

        public final AboutDialogFragment newInstance() {
            return new AboutDialogFragment();
        }
    }
}
