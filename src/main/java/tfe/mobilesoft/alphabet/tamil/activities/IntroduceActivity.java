/*
 * First-run screen: when SessionManager reports the user as logged in it goes straight to
 * MainScreenActivity; otherwise the Go button marks the session logged in and opens
 * MainScreenActivity, so the intro shows until the button has been pressed once.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.util.SessionManager;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

public final class IntroduceActivity extends AppCompatActivity {
    private HashMap viewCache;

    /**
     * Looks each view up once and caches it by id; a null result is searched for again on the next
     * call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final SessionManager sessionManager = new SessionManager(this);
        if (sessionManager.isLoggedIn()) {
            UiHelper.Instance.startActivityWithTransition(this, MainScreenActivity.class, false, true);
        }

        setContentView(R.layout.activity_introduce);
        ((Button) getCachedView(R.id.buttonGo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Saved before navigating, so later launches take the early branch in onCreate.
                sessionManager.setLoggedIn();
                UiHelper.Instance.startActivityWithTransition(IntroduceActivity.this, MainScreenActivity.class, true, true);
            }
        });
    }

}
