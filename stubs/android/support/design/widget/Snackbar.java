// Stand-in for the Android support library: hands on to a TextView in a framework FrameLayout.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a message along the bottom of the activity's content (or of the top-most FrameLayout
 * above the view) for a while, then takes it away.
 */
public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final CharSequence text;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.text = text;
        this.duration = duration;
    }

    /** duration is LENGTH_SHORT, LENGTH_LONG or a number of milliseconds. */
    public static Snackbar make(View view, int resId, int duration) {
        FrameLayout parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view."
                    + " Please provide a valid view.");
        }
        return new Snackbar(parent, view.getResources().getText(resId), duration);
    }

    /**
     * Unlike the support library, which returns the first CoordinatorLayout it meets, this stub
     * looks only at FrameLayouts.
     */
    private static FrameLayout findParent(View view) {
        FrameLayout topMost = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                topMost = (FrameLayout) view;
            }
            ViewParent viewParent = view.getParent();
            view = viewParent instanceof View ? (View) viewParent : null;
        }
        return topMost;
    }

    /**
     * The support library queues snackbars so that only one shows at a time, and animates it in
     * and out. This stub adds each message at once with no animation, so several can stack.
     */
    public void show() {
        float density = parent.getResources().getDisplayMetrics().density;
        final TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(0xFF323232);
        message.setPadding(Math.round(24 * density), Math.round(14 * density),
                Math.round(24 * density), Math.round(14 * density));
        parent.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        long millis = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
        if (millis > 0) {
            parent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    parent.removeView(message);
                }
            }, millis);
        }
    }
}
