// Stand-in for the Android support library: hands on to a framework android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose lifecycle is driven by a framework fragment, its host. The host is what the
 * framework FragmentManager adds and removes; it forwards each callback to this fragment.
 */
@SuppressWarnings("deprecation")
public class Fragment {
    android.app.Fragment host;
    private FragmentManager childFragmentManager;

    public Fragment() {
        host = createHost();
    }

    /** Makes the framework fragment that carries this one. */
    android.app.Fragment createHost() {
        return new Host(this);
    }

    /** The support fragment carried by a framework fragment, or null for any other fragment. */
    static Fragment supportOf(android.app.Fragment fragment) {
        if (fragment instanceof Host) {
            return ((Host) fragment).fragment;
        }
        if (fragment instanceof DialogFragment.Host) {
            return ((DialogFragment.Host) fragment).fragment;
        }
        return null;
    }

    public Bundle getArguments() {
        return host.getArguments();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public Context getContext() {
        return host.getContext();
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public View getView() {
        return host.getView();
    }

    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from"
                    + " onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public Resources getResources() {
        return host.getResources();
    }

    public FragmentManager getChildFragmentManager() {
        android.app.FragmentManager manager = host.getChildFragmentManager();
        if (childFragmentManager == null || childFragmentManager.manager != manager) {
            childFragmentManager = new FragmentManager(manager);
        }
        return childFragmentManager;
    }

    public Fragment getParentFragment() {
        return supportOf(host.getParentFragment());
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    /**
     * These callbacks do nothing, and nothing checks that an override calls super. The support
     * library, by contrast, throws SuperNotCalledException when an override of a lifecycle
     * callback such as onCreate or onStart does not call super.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    /**
     * The framework fragment that carries a support fragment. Set-up callbacks run the framework's
     * own first and then the support fragment's; tear-down callbacks run in the other order.
     */
    public static class Host extends android.app.Fragment {
        final Fragment fragment;

        Host(Fragment fragment) {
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
