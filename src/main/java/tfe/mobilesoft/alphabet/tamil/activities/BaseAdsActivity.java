/*
 * Shows banner and interstitial ads to non-premium users and tracks the premium in-app purchase
 * that turns them off. In onCreate, the premium flag is read from SessionManager and billing setup
 * starts. Once setup succeeds, a purchases-updated receiver is registered and an inventory query
 * runs. The inventory and purchase listeners write the shared isPremium flag, hide the banner and
 * persist the result. Later ad loads check that flag. onDestroy disposes the billing helper and
 * sets it to null, and each async callback checks for that null before acting.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.dialog.ConfirmDialogFragment;
import tfe.mobilesoft.alphabet.tamil.util.Logger;
import tfe.mobilesoft.alphabet.tamil.util.SessionManager;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;
import tfe.mobilesoft.alphabet.tamil.util.billing.IabBroadcastReceiver;
import tfe.mobilesoft.alphabet.tamil.util.billing.IabHelper;
import tfe.mobilesoft.alphabet.tamil.util.billing.IabResult;
import tfe.mobilesoft.alphabet.tamil.util.billing.Inventory;
import tfe.mobilesoft.alphabet.tamil.util.billing.Purchase;

/**
 * Base activity that shows ads and handles the premium in-app purchase.
 */
public abstract class BaseAdsActivity extends AppCompatActivity implements IabBroadcastReceiver.IabBroadcastListener {
    /**
     * Lazily created map from view id (autoboxed to Integer) to the view found for it, filled by
     * findCachedView.
     */
    private HashMap viewCache;
    private InterstitialAd interstitialAd;
    /**
     * Stored and read only through the getter and setter; nothing in this class sets it itself.
     */
    private long lastAdTime;
    private IabHelper billingHelper;
    /**
     * Starts from the persisted value in onCreate, then is overwritten by the inventory query
     * result or set to true by a successful purchase.
     */
    private boolean isPremium;
    /**
     * Set to true only after billing setup succeeds and the receiver is registered; it is never
     * reset here.
     */
    private boolean setupDone;
    private IabBroadcastReceiver purchaseReceiver;

    private final String TAG = "BaseAdsAtv";
    private final int requestCode = 10001;
    private SessionManager prefs;
    private final String premiumSku = "premium";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is logged, whether or not billing handles it.
        Logger.Instance.log("TAG:" + TAG, "onActivityResult: (" + requestCode + "," + resultCode + "," + data);

        if (this.billingHelper == null)
            return;

        if (this.billingHelper != null) {
            // The billing helper gets the result first; only results it does not consume go to the
            // superclass.
            if (!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

        Logger.Instance.log("TAG:" + TAG, "onActivityResult handled by IABUtil.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAdsActivity activity = this;

        prefs = new SessionManager(activity);
        if (prefs != null) {
            // The stored flag is read before any ad loads, so a known premium user skips ads
            // without waiting for the async inventory query.
            isPremium = prefs.isPremium();
        }
        MobileAds.initialize(activity, getString(R.string.ads_app_id));

        this.billingHelper = new IabHelper(
                activity,
                "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        );

        if (this.billingHelper != null) {
            this.billingHelper.enableDebugLogging(false);
        }

        Logger.Instance.log("TAG:" + TAG, "Starting setup. check SharePre " + isPremium);
        if (this.billingHelper != null) {
            // Setup finishes asynchronously, so the activity may already be destroyed when the
            // listener runs.
            this.billingHelper.startSetup(new IabHelper.SetupFinishedListener() {

                @Override
                public final void onSetupFinished(IabResult result) {
                    Logger.Instance.log("TAG:" + TAG, "Setup finished. " + result.isSuccess());

                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if (BaseAdsActivity.this.getBillingHelper() == null) return;

                    //Register broadcast receiver to recover purchases
                    purchaseReceiver = new IabBroadcastReceiver(BaseAdsActivity.this);
                    IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The receiver is registered only after a successful setup, which matches the
                    // null check before unregistering in onDestroy.
                    registerReceiver(purchaseReceiver, broadcastFilter);
                    setSetupDone(true);

                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    Logger.Instance.log("TAG:" + TAG, "Setup successful. Querying inventory.");
                    try {
                        // The helper is fetched again because onDestroy may have set the field to
                        // null since the check above.
                        IabHelper billingHelper = BaseAdsActivity.this.getBillingHelper();
                        if (billingHelper != null)
                            billingHelper.queryInventoryAsync(inventoryListener);
                    } catch (IabHelper.IabException ignored) {
                    }
                }
            });
        }

    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume.
        AdView adView = (AdView) findCachedView(R.id.adView);
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdView adView = (AdView) findCachedView(R.id.adView);
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroy loaded ad.
     */
    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy. The receiver is then unregistered, but only
        // if setup got far enough to create it.
        AdView adView = (AdView) findCachedView(R.id.adView);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (purchaseReceiver != null) {
            unregisterReceiver(purchaseReceiver);
        }
        //release helper
        Logger.Instance.log(TAG, "Destroying helper.");
        IabHelper billingHelper = this.billingHelper;
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        // Clearing the field makes pending inventory and purchase callbacks see a null helper and
        // return without touching views.
        this.billingHelper = null;
    }

    protected final IabHelper getBillingHelper() {
        return this.billingHelper;
    }

    protected final boolean isSetupDone() {
        return this.setupDone;
    }

    protected final void setSetupDone(boolean setupDone) {
        this.setupDone = setupDone;
    }

    @Override
    public void queryInventory() {
        try {
            IabHelper billingHelper = this.billingHelper;
            if (billingHelper != null) {
                billingHelper.queryInventoryAsync(this.inventoryListener);
            }
        } catch (IabHelper.IabException ignored) {
        }
    }

    protected final IabHelper.PurchaseFinishedListener getPurchaseListener() {
        return this.purchaseListener;
    }

    /**
     * Callers use the result together with a non-null purchase to decide premium status.
     */
    private final boolean verifyDeveloperPayload(Purchase purchase) {
        String payload = purchase.getDeveloperPayload();
        Logger.Instance.log("TAG:" + TAG, "verifyDeveloperPayload " + purchase);
        return true;
    }

    protected final void loadBannerAd() {
        // Premium users get no banner request at all, and the view keeps whatever visibility the
        // layout gives it.
        if (isPremium)
            return;

        AdView adView = (AdView) findCachedView(R.id.adView);

        // The banner is shown only once an ad has loaded and hidden when loading fails. It stays
        // hidden until the first load succeeds, provided the layout starts it hidden.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                Logger.Instance.log("TAG:" + TAG, "banner " + "onAdLoaded");
                // The flag is checked again because a purchase may finish between the request and
                // the load.
                if (!isPremium) {
                    AdView adView = (AdView) findCachedView(R.id.adView);
                    adView.setVisibility(View.VISIBLE);
                }
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.Instance.log("TAG:" + TAG, "banner " + "onAdFailedToLoad");
                AdView adView = (AdView) findCachedView(R.id.adView);
                adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                Logger.Instance.log("TAG:" + TAG, "banner " + "onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                Logger.Instance.log("TAG:" + TAG, "banner " + "onAdClosed");
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                Logger.Instance.log("TAG:" + TAG, "banner " + "onAdLeftApplication");
                super.onAdLeftApplication();
            }
        });

        AdRequest adRequest = (new AdRequest.Builder())
                .build();
        ((AdView) findCachedView(R.id.adView)).loadAd(adRequest);
    }

    /**
     * Each call creates a new InterstitialAd and requests an ad for it right away. Premium users
     * get none.
     */
    protected final void loadInterstitialAd() {
        // Create an InterstitialAd object
        if (isPremium)
            return;
        this.interstitialAd = new InterstitialAd(this);
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdUnitId(this.getString(R.string.interstitial_ad_unit_id));
        }
        requestInterstitial();
    }

    /**
     * Does nothing if there is no interstitial, for example after a purchase set it to null.
     */
    protected final void requestInterstitial() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        if (this.interstitialAd != null)
            this.interstitialAd.loadAd(adRequest);
    }

    protected final void openPlayStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(android.content.Intent.ACTION_VIEW, uri);
        //this will only start an activity if the application finds a Google Play app on the device
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // When no app handles the market scheme, the same details page opens through the web
            // URL instead.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    protected final void showDialogFragment(int messageId) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Any dialog already shown under the same tag is removed in the same transaction, so at
        // most one confirm dialog is on screen.
        Fragment prev = fm.findFragmentByTag(ConfirmDialogFragment.class.getName());
        if (prev != null) {
            transaction.remove(prev);
        }

        // show() adds the new fragment and commits the transaction.
        ConfirmDialogFragment.factory.newInstance(messageId).show(transaction, ConfirmDialogFragment.class.getName());
    }

    /**
     * Gives every passed view the same listener; an empty argument list does nothing.
     */
    protected final void setClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }


    protected final long getLastAdTime() {
        return this.lastAdTime;
    }

    protected final void setLastAdTime(long lastAdTime) {
        this.lastAdTime = lastAdTime;
    }

    protected final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    protected final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Created when the activity object is constructed, so it exists before onCreate starts the
     * query.
     */
    private final IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            Logger.Instance.log("TAG:" + TAG, "Query inventory finished.");
            // A null helper means the activity was destroyed while the query ran, so neither state
            // nor views are touched.
            if (BaseAdsActivity.this.getBillingHelper() != null) {
                if (result.isFailure()) {
                    return;
                }

                Logger.Instance.log("TAG:" + TAG, "Query inventory was successful.");
                Purchase purchase = inventory.getPurchase(BaseAdsActivity.this.getPremiumSku());
                // Premium only when the inventory holds a purchase for the premium SKU and it
                // passes payload verification. A missing purchase makes this false.
                BaseAdsActivity.this.isPremium = (purchase != null && BaseAdsActivity.this.verifyDeveloperPayload(purchase));
                Logger.Instance.log("TAG:" + TAG, "User is " + (isPremium ? "PREMIUM" : "NOT PREMIUM"));
                if (isPremium) {
                    //stop ads
                    BaseAdsActivity.this.setInterstitialAd((InterstitialAd) null);
                    AdView adView = (AdView) findCachedView(R.id.adView);
                    adView.setVisibility(View.GONE);
                    //set premium to true;
                    SessionManager prefs = BaseAdsActivity.this.getPrefs();
                    if (prefs != null) {
                        prefs.setPremium(true);
                    }
                } else {
                    //set premium to false;
                    SessionManager prefs = BaseAdsActivity.this.getPrefs();
                    if (prefs != null) {
                        // A successful query with no premium purchase overwrites a stored true.
                        // Ads already skipped in this session are not reloaded.
                        prefs.setPremium(false);
                    }
                }
            }
        }
    };

    private final IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper.PurchaseFinishedListener() {

        @Override
        public final void onPurchaseFinished(IabResult result, Purchase purchase) {
            Logger.Instance.log("TAG:" + TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (BaseAdsActivity.this.getBillingHelper() != null) {
                // A response code of 7 shows a toast but does not end processing; the failure
                // check below still decides whether to go on.
                if (result.getResponse() == 7) {
                    UiHelper.Instance.showToastResource(BaseAdsActivity.this, R.string.you_purchased_this_item, 1);
                }

                if (result.isFailure()) {
                    return;
                }

                if (!BaseAdsActivity.this.verifyDeveloperPayload(purchase)) {
                    return;
                }

                Logger.Instance.log("TAG:" + TAG, "Purchase successful.");
                // Intrinsics.areEqual is a null-safe equality check, so a purchase with a null SKU
                // simply fails to match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(purchase.getSku(), BaseAdsActivity.this.getPremiumSku())) {
                    Logger.Instance.log("TAG:" + TAG, "Purchase is premium upgrade. Congratulating user.");
                    //has paid stop ads
                    BaseAdsActivity.this.isPremium = true;
                    //clear all adds
                    BaseAdsActivity.this.setInterstitialAd((InterstitialAd) null);

                    // The banner is hidden here only when the activity is a MainScreenActivity.
                    // Other subclasses keep a visible banner until the next inventory query or
                    // restart.
                    if (BaseAdsActivity.this instanceof MainScreenActivity) {
                        AdView adView = (AdView) findCachedView(R.id.adView);
                        adView.setVisibility(View.GONE);
                    }
                    SessionManager prefs = BaseAdsActivity.this.getPrefs();
                    if (prefs != null) {
                        // Persisting the flag lets the next onCreate skip ads before billing setup
                        // finishes.
                        prefs.setPremium(true);
                    }

                }
            }
        }
    };

    private IabHelper.ConsumeFinishedListener consumeListener = new IabHelper.ConsumeFinishedListener() {
    };

    protected final SessionManager getPrefs() {
        return this.prefs;
    }

    protected final String getPremiumSku() {
        return this.premiumSku;
    }

    protected final int getRequestCode() {
        return this.requestCode;
    }

    public View findCachedView(int id) {
        // For example, the first call for R.id.adView runs findViewById and stores the result, and
        // later calls return the stored view. A null result is stored too, so the lookup runs
        // again on the next call because a null entry is treated as a miss.
        if (viewCache == null) viewCache = new HashMap();

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View view = findViewById(id);
            viewCache.put(id, view);
            return view;
        } else
            return cachedView;
    }

}
