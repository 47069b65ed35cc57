/*
 * Wraps the "sessionManager" SharedPreferences file to persist three booleans: premium, logged in,
 * and rate-app clicked. Each getter defaults to false when its key was never written, and each
 * setter writes through the shared editor and commits synchronously.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionManager {
    
    /**
     * Never assigned, so it stays 0, which is Context.MODE_PRIVATE, when the constructor opens the
     * file.
     */
    private int mode;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    public static final Companion Companion = new Companion();

    public final void setPremium(boolean premium) {
        this.editor.putBoolean("IsPremium", premium);
        this.editor.commit();
    }

    public final boolean isLoggedIn() {
        return this.prefs.getBoolean("IsLoggedIn", false);
    }

    /**
     * Only ever writes true; no method here clears the flag.
     */
    public final void setLoggedIn() {
        this.editor.putBoolean("IsLoggedIn", true);
        this.editor.commit();
    }

    public final void setClickRateApp(boolean clickRateApp) {
        this.editor.putBoolean("IsClickRateApp", clickRateApp);
        this.editor.commit();
    }

    public final boolean isPremium() {
        return this.prefs.getBoolean("IsPremium", false);
    }

    public final boolean isClickRateApp() {
        return this.prefs.getBoolean("IsClickRateApp", false);
    }

    public SessionManager(Context context) {
        this.prefs = context.getSharedPreferences("sessionManager", this.mode);
        this.editor = this.prefs.edit();
        this.editor.apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
