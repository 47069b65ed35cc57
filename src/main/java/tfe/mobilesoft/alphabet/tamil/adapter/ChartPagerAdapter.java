/*
 * Turns each flashcard in a list into a pager page. The pager asks getCount for the number of
 * pages, then calls getItem for a position, which builds a new card fragment for that flashcard
 * through the fragment's companion factory. As a state pager adapter, pages scrolled away may be
 * destroyed and later rebuilt by another getItem call.
 */
package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

// Null checks: checkParameterIsNotNull for parameters, checkExpressionValueIsNotNull for values
import kotlin.jvm.internal.Intrinsics;
import tfe.mobilesoft.alphabet.tamil.fragment.AlphabetCardFragment;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;

public final class ChartPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is stored as given, not copied, so changes made to it later change the
     * page count.
     */
    private final ArrayList<Flashcard> items;

    public ChartPagerAdapter(FragmentManager fm, ArrayList<Flashcard> mLists) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(mLists, "mLists");
        this.items = mLists;
    }

    // Fragment shown on the given page
    @Override
    public Fragment getItem(int position) {
        AlphabetCardFragment.Companion factory = AlphabetCardFragment.Companion;
        Flashcard card = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(card, "mLists[position]");
        return (Fragment) factory.newInstance(card);
    }

    // Number of pages
    @Override
    public int getCount() {
        return this.items.size();
    }
}
