// Stand-in for the Android support library: hands on to the RecyclerView stand-in's GridView.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A span count below 1 is kept here; the support library throws IllegalArgumentException.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
