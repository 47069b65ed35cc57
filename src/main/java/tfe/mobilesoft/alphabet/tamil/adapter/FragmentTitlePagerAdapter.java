package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.r;

import java.util.ArrayList;

// Null checks: b() for parameters, a() for expression values
import a.b.a.b;

/**
 * Pager adapter whose pages and titles are added in pairs through addFragment; the two lists must
 * stay the same length.
 */
public final class FragmentTitlePagerAdapter extends r {
    private final ArrayList<Fragment> fragments = new ArrayList();
    private final ArrayList<String> titles = new ArrayList();


    public FragmentTitlePagerAdapter(FragmentManager manager) {
        super(manager);
        b.b(manager, "manager");

    }

    // Fragment shown on the given page
    @Override
    public Fragment a(int position) {
        Fragment fragment = fragments.get(position);
        b.a(fragment, "mFragmentList[position]");
        return fragment;
    }

    /**
     * Add all pages before the pager is attached, or call notifyDataSetChanged afterward, because
     * the page count is read from this list.
     */
    public final void addFragment(Fragment fragment, String title) {
        b.b(fragment, "fragment");
        b.b(title, "title");
        fragments.add(fragment);
        titles.add(title);
    }

    // Number of pages
    @Override
    public int b() {
        return fragments.size();
    }

    // Title of the given page
    @Override
    public CharSequence c(int position) {
        // This relies on addFragment appending to both lists together, so a title index always
        // matches its fragment.
        String title = titles.get(position);
        b.a(title, "mFragmentTitleList[position]");
        return title;
    }


}
