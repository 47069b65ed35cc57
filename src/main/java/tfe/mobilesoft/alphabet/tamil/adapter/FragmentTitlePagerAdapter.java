/*
 * Holds fragments and their tab titles in two parallel lists, both filled only by addFragment, and
 * serves them to a pager by position. Unlike a state pager adapter, every fragment added here
 * stays referenced by this adapter for as long as the adapter lives.
 */
package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

// Null checks: checkParameterIsNotNull for parameters, checkExpressionValueIsNotNull for values
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i in fragments and index i in titles always describe the same page, because
     * addFragment is the only writer and appends to both.
     */
    private final ArrayList<Fragment> fragments = new ArrayList();
    private final ArrayList<String> titles = new ArrayList();


    public FragmentTitlePagerAdapter(FragmentManager manager) {
        super(manager);
        Intrinsics.checkParameterIsNotNull(manager, "manager");

    }

    // Fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragmentList[position]");
        return fragment;
    }

    /**
     * Add pages before the adapter is given to a pager: the append is not followed by
     * notifyDataSetChanged, and a pager whose count changes without notice throws
     * IllegalStateException.
     */
    public final void addFragment(Fragment fragment, String title) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(title, "title");
        fragments.add(fragment);
        titles.add(title);
    }

    // Number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // Title of the given page
    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        Intrinsics.checkExpressionValueIsNotNull(title, "mFragmentTitleList[position]");
        return title;
    }


}
