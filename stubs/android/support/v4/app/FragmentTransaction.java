// Stand-in for the Android support library: hands on to android.app.FragmentTransaction.
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment.host, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment.host);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment.host);
        return this;
    }

    /** The framework loads both resources as property animators (objectAnimator, set). */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        // A tween resource (alpha, translate) fails to load here, though the support library
        // accepts it.
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
