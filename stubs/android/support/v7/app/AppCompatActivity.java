// Stand-in for the Android support library: hands on to the framework Activity's action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** The window must have no action bar of its own (a theme with windowActionBar false). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Each call wraps anew, so two calls give different objects; the library returns one.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
