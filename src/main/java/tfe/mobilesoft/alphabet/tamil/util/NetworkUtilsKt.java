/*
 * Reports whether the device has a usable network by asking the ConnectivityManager obtained from
 * ServicesKt for the active network's NetworkInfo.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import android.content.Context;
import android.net.NetworkInfo;

public final class NetworkUtilsKt {
    public static final boolean isNetworkConnected(Context $receiver) {
        boolean result;
        // Returns true only when active network info exists, reports available and connected, and
        // its state is CONNECTED or CONNECTING; no active network or any failed check falls
        // through to false.
        if (ServicesKt.getConnectivityManager($receiver).getActiveNetworkInfo() != null) {
            NetworkInfo networkInfo = ServicesKt.getConnectivityManager($receiver).getActiveNetworkInfo();
            if (networkInfo.isAvailable()) {
                networkInfo = ServicesKt.getConnectivityManager($receiver).getActiveNetworkInfo();
                if (networkInfo.isConnected()) {
                    networkInfo = ServicesKt.getConnectivityManager($receiver).getActiveNetworkInfo();
                    NetworkInfo.State state = networkInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }
            }
        }

        result = false;
        return result;
    }
}
