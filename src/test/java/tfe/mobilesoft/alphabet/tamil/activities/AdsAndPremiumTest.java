/*
 * Drives the app through its screens to check how the premium flag controls ads. A new user is
 * stored unpaid and sees the banner, and in the quiz an interstitial is loaded that is used up
 * when the user leaves. A purchase recorded with IabHelper, either before the first start or
 * before confirming the remove-ads dialog, hides the banner and sets IsPremium in the
 * sessionManager preferences that later screens read.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.util.billing.IabHelper;

public class AdsAndPremiumTest extends AppTestBase {

    @Test
    public void bannerShowsOnceLoadedAndInterstitialShowsOnTheWayOut() throws Exception {
        MainScreenActivity main = openMain();
        assertTrue(shown(main, R.id.adView));

        QuizActivity quiz = play(main, R.id.radioButtonQuiz, R.id.radioButtonEasy, R.id.cbVowel1);
        assertTrue(shown(quiz, R.id.adView));
        assertTrue(quiz.getInterstitialAd().isLoaded());
        // The back arrow opens a confirm alert first; its positive button starts the exit.
        click(quiz, R.id.llBackArrow);
        idle(100);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // runOneTask runs one queued main-looper task only, so the next asserts see the moment
        // after the ad is used but before the screen finishes.
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertFalse(quiz.getInterstitialAd().isLoaded());
        assertFalse(quiz.isFinishing());
        // Finishing comes only after a further 100 ms of looper time.
        idle(100);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void newUserIsStoredUnpaid() throws Exception {
        openMain();
        // The contains check plus the default of true together prove that false is really stored,
        // not just absent.
        assertTrue(session().contains("IsPremium"));
        assertFalse(session().getBoolean("IsPremium", true));
    }

    @Test
    public void ownedPremiumHidesTheAdsAndStoresTheFlag() throws Exception {
        // Recorded before openMain, so the purchase is already owned when the screens are built.
        IabHelper.recordPurchase(RuntimeEnvironment.getApplication(), "premium");
        MainScreenActivity main = openMain();
        assertFalse(shown(main, R.id.adView));
        assertTrue(session().getBoolean("IsPremium", false));

        QuizActivity quiz = play(main, R.id.radioButtonQuiz, R.id.radioButtonEasy, R.id.cbVowel1);
        assertFalse(shown(quiz, R.id.adView));
        // A premium quiz never creates an interstitial at all.
        assertNull(quiz.getInterstitialAd());
    }

    @Test
    public void completedPurchaseHidesTheBannerAndStoresTheFlag() throws Exception {
        MainScreenActivity main = openMain();
        assertTrue(shown(main, R.id.adView));
        // Recorded after the banner is shown, so only the remove-ads flow can pick this purchase
        // up.
        IabHelper.recordPurchase(RuntimeEnvironment.getApplication(), "premium");

        click(main, R.id.llRemoveAds);
        idle(100);
        // confirm already idles 100 ms; the extra idle lets the banner update and the flag be
        // stored.
        confirm();
        idle(100);

        assertFalse(shown(main, R.id.adView));
        assertTrue(session().getBoolean("IsPremium", false));
    }
}
