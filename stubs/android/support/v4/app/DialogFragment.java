// Stand-in for the Android support library: hands on to android.app.DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment shown as a dialog by a framework DialogFragment host. The host creates the dialog
 * (through onCreateDialog here) before onCreateView, sets the view as the dialog's content in
 * onActivityCreated, shows it in onStart and dismisses it in onDestroyView.
 */
@SuppressWarnings("deprecation")
public class DialogFragment extends Fragment {

    /**
     * In the support library the DialogFragment is itself the fragment its manager holds, and its
     * own onStart, onStop and onDestroyView show, hide and dismiss the dialog. Here the framework
     * host does that work instead, and no SuperNotCalledException is thrown when an override skips
     * super.
     */
    @Override
    android.app.Fragment createHost() {
        return new Host(this);
    }

    private Host dialogHost() {
        return (Host) host;
    }

    public void setStyle(int style, int theme) {
        dialogHost().setStyle(style, theme);
    }

    public int getTheme() {
        return dialogHost().getTheme();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme());
    }

    public Dialog getDialog() {
        return dialogHost().getDialog();
    }

    public int show(FragmentTransaction transaction, String tag) {
        return dialogHost().show(transaction.transaction, tag);
    }

    public void dismiss() {
        dialogHost().dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialogHost().setCancelable(cancelable);
    }

    /**
     * The framework dialog fragment that carries a support DialogFragment, forwarding as
     * Fragment.Host does, plus onCreateDialog.
     */
    public static class Host extends android.app.DialogFragment {
        final DialogFragment fragment;

        Host(DialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            fragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fragment.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return fragment.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            fragment.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment.onStart();
        }

        @Override
        public void onStop() {
            fragment.onStop();
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            fragment.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            fragment.onDestroy();
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            fragment.onDetach();
            super.onDetach();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            fragment.onLowMemory();
        }
    }
}
