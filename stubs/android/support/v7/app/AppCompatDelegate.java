// Stand-in for the Android support library: hands on to nothing; the framework loads vectors.
package android.support.v7.app;

public final class AppCompatDelegate {
    private AppCompatDelegate() {
    }

    /** Nothing to do: the framework inflates vector drawables from resources by itself. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
