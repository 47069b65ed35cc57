// Stand-in for the Android support library: hands on to android.app.FragmentTransaction.
package android.support.v4.app;

// Both adapters remove a page's fragment once it is left, so this one is the same adapter.
public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Unlike the support library, no fragment state is saved or restored between visits.
     */
    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
