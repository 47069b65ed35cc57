package tfe.mobilesoft.alphabet.tamil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a user does: the launcher activity is resolved from the
 * manifest, started, and the texts on its screen are printed. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Resolves the manifest's launcher activity and starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first activity matching MAIN and LAUNCHER in this package; with none declared,
        // get(0) throws IndexOutOfBoundsException.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Makes the intent explicit, so the started activity's getIntent() holds the same action,
        // category and component a launcher would send.
        intent.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // first screen is fully laid out on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skips hidden and gone views together with all their children, so only texts a user could
        // see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
