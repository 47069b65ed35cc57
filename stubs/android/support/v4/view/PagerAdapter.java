// Stand-in for the Android support library: plain Java, driven by the ViewPager stand-in.
package android.support.v4.view;

import android.view.ViewGroup;

/** Supplies the pages of a ViewPager. */
public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Puts the page at position into container and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Takes the page that instantiateItem returned as object out of container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
