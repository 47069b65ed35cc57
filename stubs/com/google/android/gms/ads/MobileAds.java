// Stand-in for the Google Mobile Ads SDK: no ad network here; initializing has nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
