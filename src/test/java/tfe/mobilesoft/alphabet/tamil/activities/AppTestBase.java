package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.StartApp;
import tfe.mobilesoft.alphabet.tamil.dialog.ConfirmDialogFragment;
import tfe.mobilesoft.alphabet.tamil.dialog.ResultDialogFragment;
import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

/** Starts the app from its launcher and walks it the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetChartCount() {
        // A process-wide counter of the app: each test is a new start of the app.
        AlphabetResources.setSelectedIndex(0);
    }

    /** First start: the intro, then Go, then the main screen, after a user's first second. */
    protected static MainScreenActivity openMain() throws Exception {
        Activity intro = StartApp.launch();
        idle(1000);
        intro.findViewById(R.id.buttonGo).performClick();
        MainScreenActivity main = follow(intro);
        idle(1000);
        return main;
    }

    /**
     * Controller of the last activity started through follow; leaveAndReturn acts on it, so call
     * play or follow first. Being static, it keeps the previous test's screen until replaced.
     */
    private static ActivityController<? extends Activity> followed;

    /** Starts the activity that from has just started, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        // Takes the intent off the queue; a second follow for the same start finds none and fails
        // the check below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Needs an explicit component; an intent without one has no class name to build from.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        followed = Robolectric.buildActivity(type, intent).setup();
        // Unchecked: a T that does not match the started class fails with ClassCastException where
        // the caller assigns it.
        return (T) followed.get();
    }

    /** Chooses a mode, a difficulty and letter groups on the main screen, then taps Play. */
    protected static <T extends Activity> T play(MainScreenActivity main, int mode, int difficulty,
            int... groups) throws Exception {
        ((RadioGroup) main.findViewById(R.id.radioGroupQuizOrFlashcardOrFreaking)).check(mode);
        ((RadioGroup) main.findViewById(R.id.radioGroupDifficulty)).check(difficulty);
        // With no groups nothing is ticked, the main screen starts nothing, and follow then fails.
        for (int group : groups) {
            ((CheckBox) main.findViewById(group)).setChecked(true);
        }
        main.findViewById(R.id.btnPlay).performClick();
        T screen = follow(main);
        idle(1000);
        return screen;
    }

    /** The user leaves the app from the screen last started and comes back to it. */
    protected static void leaveAndReturn() {
        // Restart must come between stop and resume, as when a user comes back to a stopped
        // screen.
        followed.pause().stop().restart().resume();
        idle(100);
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due by then, so delayed posts
        // and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static AlertDialog latestAlert() {
        // Null until an alert has been shown; callers then fail with NullPointerException.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void confirm() {
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    protected static ShadowSoundPool sounds(SoundActivity activity) {
        return shadowOf(activity.getSoundPool());
    }

    protected static SharedPreferences session() {
        // Mode 0 is MODE_PRIVATE; the name must match the file the app keeps its session in, or
        // every read gives defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sessionManager", 0);
    }

    /** The fragment of that type the screen shows, tagged with its class name as the app does. */
    @SuppressWarnings("unchecked")
    protected static <T> T shownFragment(FragmentActivity screen, Class<T> type) {
        // Null when no fragment of that type is shown.
        return (T) screen.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    protected static ResultDialogFragment result(FragmentActivity screen) {
        return shownFragment(screen, ResultDialogFragment.class);
    }

    protected static String score(FragmentActivity screen) {
        return ((TextView) result(screen).findCachedView(R.id.tvScoreValue)).getText().toString();
    }

    protected static void retake(FragmentActivity screen) {
        result(screen).findCachedView(R.id.btnRetake).performClick();
        idle(1000);
    }

    protected static boolean confirmShown(FragmentActivity screen) {
        return shownFragment(screen, ConfirmDialogFragment.class) != null;
    }

    /** Whether the view, or a shown view inside it, shows the text. */
    protected static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters only, so styled text still matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a view shows the given drawable resource as its background. */
    protected static boolean hasBackground(View view, int drawable) {
        Drawable expected = view.getContext().getDrawable(drawable);
        // The same resource loaded twice gives two Drawable objects sharing one ConstantState, so
        // compare the states, not the drawables. No background gives false.
        return view.getBackground() != null
                && view.getBackground().getConstantState() == expected.getConstantState();
    }
}
