// Stand-in for the Android support library: hands on to nothing; the framework loads vectors.
package android.support.v7.app;

public final class AppCompatDelegate {
    // Kept only: the framework inflates vector drawables from resources by itself.
    private static boolean compatVectorFromResourcesEnabled;

    private AppCompatDelegate() {
    }

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
