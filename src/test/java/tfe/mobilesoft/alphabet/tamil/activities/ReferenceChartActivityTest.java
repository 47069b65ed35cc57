/*
 * Robolectric tests open the reference chart from the main screen and check several things: its
 * four tabbed pages, what taps and long presses on a letter do, when the interstitial ad is shown,
 * the volume sounds play at, and how number rows size their text. Grid cells are reached in two
 * ways. Laid-out children of the grid are used for clicks, and fresh views built by the adapter
 * are used for checking any position.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

public class ReferenceChartActivityTest extends AppTestBase {

    /**
     * The chart is the activity reached through tvReference on the main screen.
     */
    private static ReferenceChartActivity open() throws Exception {
        MainScreenActivity main = openMain();
        click(main, R.id.tvReference);
        ReferenceChartActivity chart = follow(main);
        idle(1000);
        return chart;
    }

    private static RecyclerView grid(ReferenceChartActivity chart) {
        return chart.findViewById(R.id.recyclerView);
    }

    /**
     * Asks the adapter for a new row with no view to reuse, so rows that are not laid out, such as
     * 41, can still be checked.
     */
    private static View cell(ReferenceChartActivity chart, int position) {
        return grid(chart).getAdapter().getView(position, null, grid(chart));
    }

    @Test
    public void chartShowsTabsGridsAndReactsToTapsAndLongPresses() throws Exception {
        ReferenceChartActivity chart = open();
        Toolbar toolbar = chart.findViewById(R.id.toolbar);
        assertEquals(chart.getString(R.string.reference_chart), toolbar.getTitle().toString());
        TabLayout tabs = chart.findViewById(R.id.tabs);
        int[] titles = {R.string.vowel, R.string.consonant, R.string.number, R.string.datetime};
        // Expected per page: vowels have 13 cells in 3 columns, consonants 18 in 3, numbers 42 in
        // 2, and date and time 21 in 2.
        int[] counts = {13, 18, 42, 21};
        int[] columns = {3, 3, 2, 2};
        ViewPager pager = chart.findViewById(R.id.viewpager);
        for (int i = 0; i < 4; i++) {
            assertEquals(chart.getString(titles[i]), ((TextView) tabs.getChildAt(i)).getText().toString());
            // Clicking a tab shows its page and marks that tab selected, and the grid then holds
            // that page's cells.
            tabs.getChildAt(i).performClick();
            idle(500);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            assertEquals(counts[i], grid(chart).getAdapter().getCount());
            assertEquals(columns[i], grid(chart).getNumColumns());
        }
        pager.setCurrentItem(0);
        idle(500);

        View first = grid(chart).getChildAt(0);
        first.performClick();
        assertTrue(chart.getStreamIds().containsKey(R.raw.vowel_1));
        grid(chart).getChildAt(1).performClick();
        // A tap within 400 ms of the previous one is dropped, so the second cell only plays after
        // the pause.
        assertFalse("a tap within 400 ms is dropped", chart.getStreamIds().containsKey(R.raw.vowel_2));
        idle(400);
        grid(chart).getChildAt(1).performClick();
        assertTrue(chart.getStreamIds().containsKey(R.raw.vowel_2));

        // A long press copies the letter itself to the clipboard and toasts the copied message
        // followed directly by the letter.
        first.performLongClick();
        idle(100);
        ClipboardManager clipboard = (ClipboardManager) chart.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(chart.getString(R.string.vowel_1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(chart.getString(R.string.copied_to_clip_board) + chart.getString(R.string.vowel_1),
                ShadowToast.getTextOfLatestToast());

        // Every ImageButton in the toolbar is clicked, which reaches the navigation button; the
        // test expects that to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(chart.isFinishing());
    }

    @Test
    public void interstitialShowsAfterFifteenEventsAndTheCountStartsAgain() throws Exception {
        ReferenceChartActivity chart = open();
        ViewPager pager = chart.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle(500);
        // Thirteen taps on cells 2 to 14, each 400 ms apart so none is dropped, leave
        // getSelectedIndex at 14, one short of fifteen.
        for (int i = 2; i <= 14; i++) {
            grid(chart).getChildAt(i).performClick();
            idle(400);
        }
        assertEquals(14, AlphabetResources.getSelectedIndex());
        assertTrue(chart.getInterstitialAd().isLoaded());

        // The page change is the fifteenth event. The loaded ad is shown, the count goes back to 0
        // and another ad is loaded.
        pager.setCurrentItem(2);
        assertFalse("the interstitial was shown", chart.getInterstitialAd().isLoaded());
        idle(100);
        assertEquals(0, AlphabetResources.getSelectedIndex());
        assertTrue("a new one is loaded", chart.getInterstitialAd().isLoaded());
    }

    @Test
    public void soundsLoadOnceThenPlayAtTheMusicVolume() throws Exception {
        AudioManager audio = (AudioManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        // With a music volume of 6 out of 15, the expected playback volume is 6 / 15 = 0.4.
        shadowOf(audio).setStreamMaxVolume(15);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        ReferenceChartActivity chart = open();
        View first = grid(chart).getChildAt(0);
        ShadowSoundPool pool = sounds(chart);

        // A tap before the sample is loaded plays nothing until the load is reported, and then it
        // plays once.
        first.performClick();
        assertFalse(pool.wasResourcePlayed(R.raw.vowel_1));
        pool.notifyResourceLoaded(R.raw.vowel_1, true);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.vowel_1).size());

        idle(400);
        // Once the sample is loaded, a later tap plays at once at that volume ratio.
        first.performClick();
        assertEquals(2, pool.getResourcePlaybacks(R.raw.vowel_1).size());
        assertEquals(0.4f, pool.getResourcePlaybacks(R.raw.vowel_1).get(1).leftVolume, 0.001f);
    }

    @Test
    @Config(fontScale = 1.3f)
    public void numberRowsSizeTheirTextByRange() throws Exception {
        // Under the 1.3 font scale set above, expected sizes are read from the same dimension
        // resources and compared in pixels, within half a pixel.
        ReferenceChartActivity chart = open();
        ((ViewPager) chart.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle(500);
        // Each row shows its own position as the English numeral. Rows 9 and 10 straddle a change
        // in Tamil size and in the IPA views, and 35 and 36 straddle a change in English size.
        // Rows 29 and 41 each have a size of their own.
        int[] positions = {9, 10, 29, 35, 36, 41};
        int[] english = {R.dimen.hei_standard_14sp, R.dimen.hei_standard_14sp, R.dimen.hei_standard_14sp,
                R.dimen.hei_standard_14sp, R.dimen.hei_standard_12sp, R.dimen.hei_standard_10sp};
        int[] tamil = {R.dimen.hei_standard_60sp, R.dimen.hei_standard_53sp, R.dimen.hei_standard_45sp,
                R.dimen.hei_standard_53sp, R.dimen.hei_standard_53sp, R.dimen.hei_standard_53sp};
        for (int i = 0; i < positions.length; i++) {
            View row = cell(chart, positions[i]);
            String at = "row " + positions[i];
            assertEquals(at, String.valueOf(positions[i]),
                    ((TextView) row.findViewById(R.id.tvNumeralEng)).getText().toString());
            assertEquals(at, chart.getResources().getDimension(english[i]),
                    ((TextView) row.findViewById(R.id.tvNumeralEng)).getTextSize(), 0.5f);
            assertEquals(at, chart.getResources().getDimension(tamil[i]),
                    ((TextView) row.findViewById(R.id.tvNumeralTamil)).getTextSize(), 0.5f);
            // Rows up to 9 are expected to show the IPA container, and later rows show tvIPA2
            // instead.
            boolean firstTen = positions[i] <= 9;
            assertEquals(at, firstTen, row.findViewById(R.id.llContainerIPA).getVisibility() == View.VISIBLE);
            assertEquals(at, !firstTen, row.findViewById(R.id.tvIPA2).getVisibility() == View.VISIBLE);
        }

        ((ViewPager) chart.findViewById(R.id.viewpager)).setCurrentItem(3);
        idle(500);
        // On the date and time page, cells 8 and 9 use different backgrounds.
        assertTrue(hasBackground(cell(chart, 8).findViewById(R.id.tvTimeDateEng), R.drawable.bg_class_2));
        assertTrue(hasBackground(cell(chart, 9).findViewById(R.id.tvTimeDateEng), R.drawable.bg_class_1));
    }
}
