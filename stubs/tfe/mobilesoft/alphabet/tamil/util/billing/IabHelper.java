// Stand-in for the in-app billing helper: no billing service or store here; it answers unpaid,
// later on the main thread, unless a test recorded a purchase with recordPurchase.
package tfe.mobilesoft.alphabet.tamil.util.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

    /**
     * The stand-in's own preferences file; each key is a recorded sku.
     */
    private static final String PREFS_NAME = "billing-stand-in";

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
    }

    /**
     * Declared by the calls that real billing can fail; the stand-in never throws it.
     */
    public static class IabException extends Exception {
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    /**
     * The key is ignored: there is no store whose answers it could verify.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    /**
     * The only way to make the stand-in answer paid for a sku. A test calls it; the record lives
     * in the app's preferences, which Robolectric clears between tests.
     */
    public static void recordPurchase(Context context, String sku) {
        preferences(context).edit().putBoolean(sku, true).apply();
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(SetupFinishedListener listener) {
        post(() -> listener.onSetupFinished(new IabResult(0, "Setup successful.")));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabException {
        post(() -> {
            Map<String, Purchase> purchases = new HashMap<>();
            for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
                if (Boolean.TRUE.equals(entry.getValue())) {
                    purchases.put(entry.getKey(), new Purchase(entry.getKey(), ""));
                }
            }
            listener.onQueryInventoryFinished(
                    new IabResult(0, "Inventory refresh successful."), new Inventory(purchases));
        });
    }

    /**
     * No store activity is started: the flow ends as cancelled, with no payment taken, unless a
     * purchase of the sku was recorded.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseFinishedListener listener, String developerPayload) throws IabException {
        post(() -> {
            if (preferences(context).getBoolean(sku, false)) {
                listener.onPurchaseFinished(
                        new IabResult(0, "Success"), new Purchase(sku, developerPayload));
            } else {
                listener.onPurchaseFinished(
                        new IabResult(1, "User cancelled: no store here, no payment taken"), null);
            }
        });
    }

    /**
     * The stand-in never starts the store's activity, so no result is ever its own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Drops every answer not yet reported; nothing is reported after this.
     */
    public void dispose() {
        disposed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable answer) {
        if (!disposed) {
            mainHandler.post(answer);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
