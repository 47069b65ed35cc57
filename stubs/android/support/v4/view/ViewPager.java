// Stand-in for the Android support library: hands on to android.widget.FrameLayout.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of its adapter at a time: only the current page is instantiated, and a page
 * change destroys the old page before instantiating the new one. A horizontal swipe moves to the
 * next or previous page.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private Object page;
    private int currentItem;
    private float downX;
    private float downY;
    private boolean swiping;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows page 0 of the new adapter, after taking out the current page of the old one. */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && page != null) {
            this.adapter.destroyItem(this, currentItem, page);
        }
        this.adapter = adapter;
        page = null;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            page = adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Nothing to keep: pages other than the current one are never instantiated. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page at item, kept within the adapter's pages, and tells the listeners. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (position == currentItem && page != null) {
            return;
        }
        if (page != null) {
            adapter.destroyItem(this, currentItem, page);
        }
        currentItem = position;
        // The page changes at once with no scroll animation, unlike the support library.
        page = adapter.instantiateItem(this, position);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            // Listeners only ever get onPageSelected; onPageScrolled and onPageScrollStateChanged
            // are never called, unlike the support library.
            listener.onPageSelected(position);
        }
    }

    /** Takes the touch from the children once it moves sideways beyond the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    swiping = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
            default:
                break;
        }
        return swiping;
    }

    /** On release, a swipe to the left shows the next page and one to the right the previous. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    setCurrentItem(currentItem + 1);
                } else if (dx > touchSlop) {
                    setCurrentItem(currentItem - 1);
                }
                swiping = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
