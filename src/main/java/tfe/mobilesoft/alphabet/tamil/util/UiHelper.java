/*
 * Stateless singleton of UI shortcuts: a score-to-rating mapping, toasts, snackbars, delayed
 * callbacks on a Handler, and activity navigation with an optional slide animation. The methods
 * are independent and none shares state.
 */
package tfe.mobilesoft.alphabet.tamil.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.DoneListener;

public final class UiHelper {
    
    public static final UiHelper Instance = new UiHelper();

    private UiHelper() {
    }

    // Converts score out of total to a 0-5 rating in half steps.
    public final float calculateRating(int score, int total) {
        // Computed in float then widened; for example a score of 7 out of a total of 10 gives 3.5.
        // A total of 0 yields Infinity or NaN, which fail every range test below and reach the
        // final else, returning 0.
        double ratScore = (double)((float)score * 5.0F / (float)total);
        float rating;
        // Each band rounds up to the next half step, so 0.4 becomes 0.5 and 3.6 becomes 4.0,
        // except that ratios up to 0.3 give 0.
        if (ratScore <= 0.3) {
            rating = 0.0F;
        } else if (ratScore > 0.3 && ratScore <= (double)0.5F) {
            rating = 0.5F;
        } else if (ratScore > (double)0.5F && ratScore <= (double)1.0F) {
            rating = 1.0F;
        } else if (ratScore > (double)1.0F && ratScore <= (double)1.5F) {
            rating = 1.5F;
        } else if (ratScore > (double)1.5F && ratScore <= (double)2.0F) {
            rating = 2.0F;
        } else if (ratScore > (double)2.0F && ratScore <= (double)2.5F) {
            rating = 2.5F;
        } else if (ratScore > (double)2.5F && ratScore <= (double)3.0F) {
            rating = 3.0F;
        } else if (ratScore > (double)3.0F && ratScore <= (double)3.5F) {
            rating = 3.5F;
        } else if (ratScore > (double)3.5F && ratScore <= (double)4.0F) {
            rating = 4.0F;
        } else if (ratScore > (double)4.0F && ratScore <= (double)4.5F) {
            rating = 4.5F;
        } else if (ratScore > (double)4.5F && ratScore <= (double)5.0F) {
            rating = 5.0F;
        } else {
            // Reached for ratios above 5, meaning score greater than total, and for NaN.
            rating = 0.0F;
        }

        return rating;
    }

    public final void showToastResource(Context context, int resId, int value) {
        Toast.makeText(context, resId, value).show();
    }

    public final void showToastText(Context context, String string, int value) {
        Toast.makeText(context, (CharSequence)string, value).show();
    }

    public final void runAfterDelay(int duration, DoneListener delayCallback) {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one; duration is in milliseconds.
        Handler handler = new Handler();
        handler.postDelayed((Runnable)(new DelayRunnable(delayCallback)), (long)duration);
    }

    public final void startActivityWithTransition(android.support.v7.app.AppCompatActivity activity, Class<?> toClass, boolean overrideAnimation, boolean finish) {
        Intent intent = new Intent((Context)activity, toClass);
        // setFlags replaces every flag already on the intent with this single value.
        intent.setFlags(131072);
        activity.startActivity(intent);
        if (overrideAnimation) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (finish) {
            // finishAfterTransition exists only from API 21, so older devices finish immediately.
            if (Build.VERSION.SDK_INT < 21) {
                activity.finish();
            } else {
                activity.finishAfterTransition();
            }
        }

    }

    
    public final void showSnackbar(View view, int message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
