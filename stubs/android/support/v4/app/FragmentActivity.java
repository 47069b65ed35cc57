// Stand-in for the Android support library: hands on to the framework Activity's FragmentManager.
package android.support.v4.app;

import android.app.Activity;

@SuppressWarnings("deprecation")
public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
