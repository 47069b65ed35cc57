// Stand-in for the Google Mobile Ads SDK: no ad network here; a banner load always succeeds,
// reported later on the main thread, and shows a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private TextView placeholder;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The load is reported by a post, never inside this call, as the SDK answers later.
     */
    public void loadAd(AdRequest adRequest) {
        // Any load succeeds here, though the SDK wants an ad size and unit id first.
        mainHandler.post(() -> {
            showPlaceholder();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Drops a load that has not been reported yet.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void showPlaceholder() {
        if (placeholder != null) {
            return;
        }
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(padding, padding, padding, padding);
        addView(placeholder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
