// Stand-in for the Android support library: hands on to android.app.FragmentManager.
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class FragmentManager {
    /**
     * Fragments land in the framework Activity's manager, while the support library keeps a
     * separate one.
     */
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.supportOf(manager.findFragmentByTag(tag));
    }
}
