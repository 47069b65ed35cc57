/*
 * Application subclass that, after superclass setup in onCreate, enables loading compat vector
 * drawables from resources.
 */
package tfe.mobilesoft.alphabet.tamil;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

}
