/*
 * Checks the launcher screen. On a first start it waits for Go, which stores IsLoggedIn, starts
 * the main screen and finishes itself. Once IsLoggedIn is already stored, launching goes straight
 * to the main screen and finishes the intro without waiting.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.StartApp;

public class IntroduceActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsIntroAndGoOpensMainScreen() throws Exception {
        Activity intro = StartApp.launch();
        assertTrue(intro instanceof IntroduceActivity);
        assertTrue(shown(intro, R.id.buttonGo));
        assertFalse(intro.isFinishing());
        // Nothing is stored yet, so the read falls back to false.
        assertFalse(session().getBoolean("IsLoggedIn", false));

        // A single tap both stores the flag and hands over to the main screen.
        click(intro, R.id.buttonGo);

        assertTrue(session().getBoolean("IsLoggedIn", false));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToMainScreen() throws Exception {
        // commit writes the flag at once, so the launched screen reads it when it is created.
        session().edit().putBoolean("IsLoggedIn", true).commit();

        Activity intro = StartApp.launch();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
