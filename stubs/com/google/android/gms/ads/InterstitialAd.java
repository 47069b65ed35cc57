// Stand-in for the Google Mobile Ads SDK: no ad network here; a load always succeeds, reported
// later on the main thread, and showing a loaded ad reports it opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * There is no ad network to ask, so the unit id is not used.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The ad counts as loaded only once the posted load has run.
     */
    public void loadAd(AdRequest adRequest) {
        // Any load succeeds here, with or without a unit id; the SDK requires one first.
        mainHandler.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A loaded ad is used up by showing it; an ad that is not loaded shows nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        });
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
