// Stand-in for the Android support library: hands on to android.app.FragmentTransaction.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Puts each page's fragment into the ViewPager: the page is added to the pager's id when it is
 * shown and removed when it is left, each change committed and executed at once.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.manager.beginTransaction()
                .add(container.getId(), fragment.host)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The support library detaches the fragment and keeps it in the manager; this removes it.
        fragmentManager.manager.beginTransaction()
                .remove(((Fragment) object).host)
                .commitNowAllowingStateLoss();
    }
}
