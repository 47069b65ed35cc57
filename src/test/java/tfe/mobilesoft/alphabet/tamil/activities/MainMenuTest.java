/*
 * Opens the main screen and works the floating button: its four items and the backdrop appear and
 * vanish together. Each item is then checked by the intent or dialog it produces. Intents are read
 * from Robolectric's record of started activities, so no other app really opens.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tfe.mobilesoft.alphabet.tamil.R;

/** The floating button's menu on the main screen. */
public class MainMenuTest extends AppTestBase {

    /**
     * The items that must be shown or hidden together with the fabBg backdrop.
     */
    private static final int[] ITEMS = {R.id.llAboutUs, R.id.llRateApp,
            R.id.llSendMail, R.id.llRemoveAds};

    private static void assertMenuShown(MainScreenActivity main, boolean open) {
        // One second lets the open or close animation finish before visibility is read.
        idle(1000);
        for (int item : ITEMS) {
            assertEquals(open, shown(main, item));
        }
        assertEquals(open, shown(main, R.id.fabBg));
    }

    @Test
    public void buttonBackdropAndBackOpenAndCloseTheMenu() throws Exception {
        MainScreenActivity main = openMain();
        assertMenuShown(main, false);

        click(main, R.id.baseFab);
        assertMenuShown(main, true);
        click(main, R.id.baseFab);
        assertMenuShown(main, false);

        click(main, R.id.baseFab);
        assertMenuShown(main, true);
        click(main, R.id.fabBg);
        assertMenuShown(main, false);

        click(main, R.id.baseFab);
        assertMenuShown(main, true);
        // With the menu open, back closes the menu but not the screen; the next back finishes the
        // screen.
        main.onBackPressed();
        assertMenuShown(main, false);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutDialog() throws Exception {
        MainScreenActivity main = openMain();
        click(main, R.id.baseFab);
        idle(1000);

        click(main, R.id.llAboutUs);
        idle(100);

        // The newest dialog must be showing and must have app_name somewhere in its view tree.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(showsText(about.getWindow().getDecorView(),
                main.getString(R.string.app_name)));
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() throws Exception {
        MainScreenActivity main = openMain();
        click(main, R.id.llRateApp);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=tfe.mobilesoft.alphabet.tamil"), store.getData());

        // With no store app to answer, the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // This component is registered only with the shadow package manager; its filter matches
        // the http page but not the market link, so the second tap can resolve only the web
        // fallback.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        idle(1000);
        click(main, R.id.llRateApp);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=tfe.mobilesoft.alphabet.tamil"),
                page.getData());
    }

    @Test
    public void sendMailOpensAChooserForAMailToTheApp() throws Exception {
        MainScreenActivity main = openMain();
        click(main, R.id.llSendMail);

        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // message/rfc822 is the mail MIME type, so only mail apps answer the send.
        assertEquals("message/rfc822", mail.getType());
        assertEquals(main.getString(R.string.mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.send_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void removeAdsAsksThenStartsThePurchaseWhichEndsUnpaid() throws Exception {
        MainScreenActivity main = openMain();
        click(main, R.id.llRemoveAds);
        idle(100);
        assertEquals(main.getString(R.string.main_upgrade), shadowOf(latestAlert()).getTitle());

        // Confirming starts the purchase; with no purchase recorded, it ends unpaid and the banner
        // stays. The default of true makes a missing flag fail.
        confirm();
        idle(1000);

        assertFalse(session().getBoolean("IsPremium", true));
        assertTrue(shown(main, R.id.adView));
    }
}
