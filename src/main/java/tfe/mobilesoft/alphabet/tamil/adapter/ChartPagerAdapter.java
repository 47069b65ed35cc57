package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.t;

import java.util.ArrayList;

// Null checks: b() for parameters, a() for expression values
import a.b.a.b;
import tfe.mobilesoft.alphabet.tamil.fragment.AlphabetCardFragment;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;

/**
 * Pager adapter that creates one AlphabetCardFragment for each Flashcard, in list order.
 */
public final class ChartPagerAdapter extends t {

    private final ArrayList<Flashcard> items;

    /**
     * The flashcard list is kept by reference, so the page count follows later changes to it.
     */
    public ChartPagerAdapter(FragmentManager fm, ArrayList<Flashcard> mLists) {
        super(fm);
        b.b(fm, "fm");
        b.b(mLists, "mLists");
        this.items = mLists;
    }

    // Fragment shown on the given page
    @Override
    public Fragment a(int position) {
        AlphabetCardFragment.Factory factory = AlphabetCardFragment.Companion;
        Flashcard card = this.items.get(position);
        b.a(card, "mLists[position]");
        // A new fragment is built every time the pager asks for this page, from the card at that
        // index.
        return (Fragment) factory.newInstance(card);
    }

    // Number of pages
    @Override
    public int b() {
        return this.items.size();
    }
}
