/*
 * Builds a four-tab reference chart screen where tapping an entry plays recorded audio, and a
 * shared counter decides when to show a full-screen interstitial ad. onCreate fills four lists of
 * resource-ID records, hands each list to a fragment through that fragment's FACTORY, adds the
 * fragments to a titled pager adapter and links the tabs to the pager. Sounds go through the
 * inherited SoundPool: onPlaySound either replays a sample it already loaded or starts a load, and
 * onLoadComplete plays the sample once loading succeeds. Accepted sound requests and page changes
 * both raise the counter kept by AlphabetResources; at 15 or more a loaded interstitial is shown,
 * and closing it resets the counter to 0. The populate methods must run before setupViewPager, and
 * the load listener must be registered before any sound is requested.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.adapter.FragmentTitlePagerAdapter;
import tfe.mobilesoft.alphabet.tamil.fragment.LetterChartFragment;
import tfe.mobilesoft.alphabet.tamil.fragment.MatraChartFragment;
import tfe.mobilesoft.alphabet.tamil.fragment.VowelChartFragment;
import tfe.mobilesoft.alphabet.tamil.listener.ScoreListener;
import tfe.mobilesoft.alphabet.tamil.model.LetterChart;
import tfe.mobilesoft.alphabet.tamil.model.NumberChart;
import tfe.mobilesoft.alphabet.tamil.model.TimeDateChart;
import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

/**
 * Activity for Reference Chart.
 */
public final class ReferenceChartActivity extends SoundActivity
    implements SoundPool.OnLoadCompleteListener, ScoreListener {
  private final String tag = "ReferenceChartActivity";

  /**
   * Items for {@link LetterChartFragment}.
   */
  private final ArrayList<LetterChart> vowelItems = new ArrayList<>();

  /**
   * Items for {@link LetterChartFragment}.
   */
  private final ArrayList<LetterChart> consonantItems = new ArrayList<>();

  /**
   * Items for numerals {@link VowelChartFragment}.
   */
  private final ArrayList<NumberChart> numeralItems = new ArrayList<>();

  /**
   * Items for {@link MatraChartFragment}.
   */
  private final ArrayList<TimeDateChart> timeItems = new ArrayList<>();

  /**
   * Create the list of vowels.
   */
  private void populateVowels() {
    // Clearing first means a repeated call rebuilds the list instead of appending a second copy.
    // Each entry pairs the string resource and the raw audio resource of the same index, and the
    // 13 entries appear in this order in the tab. The second and fourth constructor arguments are
    // 0 for every vowel.
    vowelItems.clear();
    vowelItems.add(new LetterChart(R.string.vowel_1, 0, R.raw.vowel_1, 0));
    vowelItems.add(new LetterChart(R.string.vowel_2, 0, R.raw.vowel_2, 0));
    vowelItems.add(new LetterChart(R.string.vowel_3, 0, R.raw.vowel_3, 0));
    vowelItems.add(new LetterChart(R.string.vowel_4, 0, R.raw.vowel_4, 0));
    vowelItems.add(new LetterChart(R.string.vowel_5, 0, R.raw.vowel_5, 0));
    vowelItems.add(new LetterChart(R.string.vowel_6, 0, R.raw.vowel_6, 0));
    vowelItems.add(new LetterChart(R.string.vowel_7, 0, R.raw.vowel_7, 0));
    vowelItems.add(new LetterChart(R.string.vowel_8, 0, R.raw.vowel_8, 0));
    vowelItems.add(new LetterChart(R.string.vowel_9, 0, R.raw.vowel_9, 0));
    vowelItems.add(new LetterChart(R.string.vowel_10, 0, R.raw.vowel_10, 0));
    vowelItems.add(new LetterChart(R.string.vowel_11, 0, R.raw.vowel_11, 0));
    vowelItems.add(new LetterChart(R.string.vowel_12, 0, R.raw.vowel_12, 0));
    vowelItems.add(new LetterChart(R.string.vowel_13, 0, R.raw.vowel_13, 0));
  }

  /**
   * Create the list of consonants.
   */
  private void populateConsonants() {
    // Same pattern as the vowels: cleared first, then 18 entries in display order, each pairing a
    // string resource with the raw audio of the same index and passing 0 as the second and fourth
    // arguments.
    consonantItems.clear();
    consonantItems.add(new LetterChart(R.string.consonant_1, 0, R.raw.consonant_1, 0));
    consonantItems.add(new LetterChart(R.string.consonant_2, 0, R.raw.consonant_2, 0));
    consonantItems.add(new LetterChart(R.string.consonant_3, 0, R.raw.consonant_3, 0));
    consonantItems.add(new LetterChart(R.string.consonant_4, 0, R.raw.consonant_4, 0));
    consonantItems.add(new LetterChart(R.string.consonant_5, 0, R.raw.consonant_5, 0));
    consonantItems.add(new LetterChart(R.string.consonant_6, 0, R.raw.consonant_6, 0));
    consonantItems.add(new LetterChart(R.string.consonant_7, 0, R.raw.consonant_7, 0));
    consonantItems.add(new LetterChart(R.string.consonant_8, 0, R.raw.consonant_8, 0));
    consonantItems.add(new LetterChart(R.string.consonant_9, 0, R.raw.consonant_9, 0));
    consonantItems.add(new LetterChart(R.string.consonant_10, 0, R.raw.consonant_10, 0));
    consonantItems.add(new LetterChart(R.string.consonant_11, 0, R.raw.consonant_11, 0));
    consonantItems.add(new LetterChart(R.string.consonant_12, 0, R.raw.consonant_12, 0));
    consonantItems.add(new LetterChart(R.string.consonant_13, 0, R.raw.consonant_13, 0));
    consonantItems.add(new LetterChart(R.string.consonant_14, 0, R.raw.consonant_14, 0));
    consonantItems.add(new LetterChart(R.string.consonant_15, 0, R.raw.consonant_15, 0));
    consonantItems.add(new LetterChart(R.string.consonant_16, 0, R.raw.consonant_16, 0));
    consonantItems.add(new LetterChart(R.string.consonant_17, 0, R.raw.consonant_17, 0));
    consonantItems.add(new LetterChart(R.string.consonant_18, 0, R.raw.consonant_18, 0));
  }

  /**
   * Create the list of numerals.
   */
  private void populateNumerals() {
    // The list gets 42 entries, indices 0 to 41. The NumberChart arguments are, in order: English
    // numeral, Tamil numeral, Tamil written form, English written form, transcription, then raw
    // audio. The written forms put Tamil before English, the reverse of the numeral pair, so a new
    // entry must keep these exact positions.
    numeralItems.clear();
    // Entry for index 0; every entry after it repeats this shape with the next index.
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_0,
        R.string.numeral_tamil_0,
        R.string.number_written_tamil_0,
        R.string.number_written_eng_0,
        R.string.number_transcription_tamil_0,
        R.raw.number_0
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_1,
        R.string.numeral_tamil_1,
        R.string.number_written_tamil_1,
        R.string.number_written_eng_1,
        R.string.number_transcription_tamil_1, R.raw.number_1
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_2,
        R.string.numeral_tamil_2,
        R.string.number_written_tamil_2,
        R.string.number_written_eng_2,
        R.string.number_transcription_tamil_2, R.raw.number_2
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_3,
        R.string.numeral_tamil_3,
        R.string.number_written_tamil_3,
        R.string.number_written_eng_3,
        R.string.number_transcription_tamil_3, R.raw.number_3
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_4,
        R.string.numeral_tamil_4,
        R.string.number_written_tamil_4,
        R.string.number_written_eng_4,
        R.string.number_transcription_tamil_4, R.raw.number_4
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_5,
        R.string.numeral_tamil_5,
        R.string.number_written_tamil_5,
        R.string.number_written_eng_5,
        R.string.number_transcription_tamil_5, R.raw.number_5
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_6,
        R.string.numeral_tamil_6,
        R.string.number_written_tamil_6,
        R.string.number_written_eng_6,
        R.string.number_transcription_tamil_6, R.raw.number_6
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_7,
        R.string.numeral_tamil_7,
        R.string.number_written_tamil_7,
        R.string.number_written_eng_7,
        R.string.number_transcription_tamil_7, R.raw.number_7
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_8,
        R.string.numeral_tamil_8,
        R.string.number_written_tamil_8,
        R.string.number_written_eng_8,
        R.string.number_transcription_tamil_8, R.raw.number_8
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_9,
        R.string.numeral_tamil_9,
        R.string.number_written_tamil_9,
        R.string.number_written_eng_9,
        R.string.number_transcription_tamil_9, R.raw.number_9
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_10,
        R.string.numeral_tamil_10,
        R.string.number_written_tamil_10,
        R.string.number_written_eng_10,
        R.string.number_transcription_tamil_10, R.raw.number_10
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_11,
        R.string.numeral_tamil_11,
        R.string.number_written_tamil_11,
        R.string.number_written_eng_11,
        R.string.number_transcription_tamil_11, R.raw.number_11
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_12,
        R.string.numeral_tamil_12,
        R.string.number_written_tamil_12,
        R.string.number_written_eng_12,
        R.string.number_transcription_tamil_12, R.raw.number_12
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_13,
        R.string.numeral_tamil_13,
        R.string.number_written_tamil_13,
        R.string.number_written_eng_13,
        R.string.number_transcription_tamil_13, R.raw.number_13
      )
    );
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_14,
        R.string.numeral_tamil_14,
        R.string.number_written_tamil_14,
        R.string.number_written_eng_14,
        R.string.number_transcription_tamil_14, R.raw.number_14
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_15,
        R.string.numeral_tamil_15,
        R.string.number_written_tamil_15,
        R.string.number_written_eng_15,
        R.string.number_transcription_tamil_15, R.raw.number_15
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_16,
        R.string.numeral_tamil_16,
        R.string.number_written_tamil_16,
        R.string.number_written_eng_16,
        R.string.number_transcription_tamil_16, R.raw.number_16
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_17,
        R.string.numeral_tamil_17,
        R.string.number_written_tamil_17,
        R.string.number_written_eng_17,
        R.string.number_transcription_tamil_17, R.raw.number_17
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_18,
        R.string.numeral_tamil_18,
        R.string.number_written_tamil_18,
        R.string.number_written_eng_18,
        R.string.number_transcription_tamil_18, R.raw.number_18
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_19,
        R.string.numeral_tamil_19,
        R.string.number_written_tamil_19,
        R.string.number_written_eng_19,
        R.string.number_transcription_tamil_19, R.raw.number_19
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_20,
        R.string.numeral_tamil_20,
        R.string.number_written_tamil_20,
        R.string.number_written_eng_20,
        R.string.number_transcription_tamil_20, R.raw.number_20
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_21,
        R.string.numeral_tamil_21,
        R.string.number_written_tamil_21,
        R.string.number_written_eng_21,
        R.string.number_transcription_tamil_21, R.raw.number_21
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_22,
        R.string.numeral_tamil_22,
        R.string.number_written_tamil_22,
        R.string.number_written_eng_22,
        R.string.number_transcription_tamil_22, R.raw.number_22
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_23,
        R.string.numeral_tamil_23,
        R.string.number_written_tamil_23,
        R.string.number_written_eng_23,
        R.string.number_transcription_tamil_23, R.raw.number_23
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_24,
        R.string.numeral_tamil_24,
        R.string.number_written_tamil_24,
        R.string.number_written_eng_24,
        R.string.number_transcription_tamil_24, R.raw.number_24
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_25,
        R.string.numeral_tamil_25,
        R.string.number_written_tamil_25,
        R.string.number_written_eng_25,
        R.string.number_transcription_tamil_25, R.raw.number_25
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_26,
        R.string.numeral_tamil_26,
        R.string.number_written_tamil_26,
        R.string.number_written_eng_26,
        R.string.number_transcription_tamil_26, R.raw.number_26
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_27,
        R.string.numeral_tamil_27,
        R.string.number_written_tamil_27,
        R.string.number_written_eng_27,
        R.string.number_transcription_tamil_27, R.raw.number_27
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_28,
        R.string.numeral_tamil_28,
        R.string.number_written_tamil_28,
        R.string.number_written_eng_28,
        R.string.number_transcription_tamil_28, R.raw.number_28
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_29,
        R.string.numeral_tamil_29,
        R.string.number_written_tamil_29,
        R.string.number_written_eng_29,
        R.string.number_transcription_tamil_29, R.raw.number_29
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_30,
        R.string.numeral_tamil_30,
        R.string.number_written_tamil_30,
        R.string.number_written_eng_30,
        R.string.number_transcription_tamil_30, R.raw.number_30
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_31,
        R.string.numeral_tamil_31,
        R.string.number_written_tamil_31,
        R.string.number_written_eng_31,
        R.string.number_transcription_tamil_31, R.raw.number_31
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_32,
        R.string.numeral_tamil_32,
        R.string.number_written_tamil_32,
        R.string.number_written_eng_32,
        R.string.number_transcription_tamil_32, R.raw.number_32
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_33,
        R.string.numeral_tamil_33,
        R.string.number_written_tamil_33,
        R.string.number_written_eng_33,
        R.string.number_transcription_tamil_33, R.raw.number_33
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_34,
        R.string.numeral_tamil_34,
        R.string.number_written_tamil_34,
        R.string.number_written_eng_34,
        R.string.number_transcription_tamil_34, R.raw.number_34
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_35,
        R.string.numeral_tamil_35,
        R.string.number_written_tamil_35,
        R.string.number_written_eng_35,
        R.string.number_transcription_tamil_35, R.raw.number_35
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_36,
        R.string.numeral_tamil_36,
        R.string.number_written_tamil_36,
        R.string.number_written_eng_36,
        R.string.number_transcription_tamil_36, R.raw.number_36
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_37,
        R.string.numeral_tamil_37,
        R.string.number_written_tamil_37,
        R.string.number_written_eng_37,
        R.string.number_transcription_tamil_37, R.raw.number_37
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_38,
        R.string.numeral_tamil_38,
        R.string.number_written_tamil_38,
        R.string.number_written_eng_38,
        R.string.number_transcription_tamil_38, R.raw.number_38
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_39,
        R.string.numeral_tamil_39,
        R.string.number_written_tamil_39,
        R.string.number_written_eng_39,
        R.string.number_transcription_tamil_39, R.raw.number_39
      )
    );

    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_40,
        R.string.numeral_tamil_40,
        R.string.number_written_tamil_40,
        R.string.number_written_eng_40,
        R.string.number_transcription_tamil_40, R.raw.number_40
      )
    );

    // Final entry, index 41. Adding a number means adding string and raw resources under the same
    // index-based names and appending here, since list order is display order.
    numeralItems.add(
      new NumberChart(
        R.string.numeral_eng_41,
        R.string.numeral_tamil_41,
        R.string.number_written_tamil_41,
        R.string.number_written_eng_41,
        R.string.number_transcription_tamil_41, R.raw.number_41
      )
    );
  }

  /**
   * Create the list of time chart.
   */
  private void populateTimes() {
    // The list gets 21 entries, indices 0 to 20. TimeDateChart takes the Tamil text first, then
    // English, then transcription, then raw audio, so the language order differs from NumberChart,
    // which starts with the English numeral.
    timeItems.clear();
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_0,
        R.string.time_eng_0,
        R.string.time_transcription_0,
        R.raw.time_0
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_1,
        R.string.time_eng_1,
        R.string.time_transcription_1,
        R.raw.time_1
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_2,
        R.string.time_eng_2,
        R.string.time_transcription_2,
        R.raw.time_2
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_3,
        R.string.time_eng_3,
        R.string.time_transcription_3,
        R.raw.time_3
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_4,
        R.string.time_eng_4,
        R.string.time_transcription_4,
        R.raw.time_4
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_5,
        R.string.time_eng_5,
        R.string.time_transcription_5,
        R.raw.time_5
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_6,
        R.string.time_eng_6,
        R.string.time_transcription_6,
        R.raw.time_6
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_7,
        R.string.time_eng_7,
        R.string.time_transcription_7,
        R.raw.time_7
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_8,
        R.string.time_eng_8,
        R.string.time_transcription_8,
        R.raw.time_8
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_9,
        R.string.time_eng_9,
        R.string.time_transcription_9,
        R.raw.time_9
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_10,
        R.string.time_eng_10,
        R.string.time_transcription_10,
        R.raw.time_10
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_11,
        R.string.time_eng_11,
        R.string.time_transcription_11,
        R.raw.time_11
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_12,
        R.string.time_eng_12,
        R.string.time_transcription_12,
        R.raw.time_12
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_13,
        R.string.time_eng_13,
        R.string.time_transcription_13,
        R.raw.time_13
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_14,
        R.string.time_eng_14,
        R.string.time_transcription_14,
        R.raw.time_14
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_15,
        R.string.time_eng_15,
        R.string.time_transcription_15,
        R.raw.time_15
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_16,
        R.string.time_eng_16,
        R.string.time_transcription_16,
        R.raw.time_16
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_17,
        R.string.time_eng_17,
        R.string.time_transcription_17,
        R.raw.time_17
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_18,
        R.string.time_eng_18,
        R.string.time_transcription_18,
        R.raw.time_18
      )
    );
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_19,
        R.string.time_eng_19,
        R.string.time_transcription_19,
        R.raw.time_19
      )
    );
    // Final entry, index 20; the tab shows the entries in the order they are added.
    timeItems.add(
      new TimeDateChart(
        R.string.time_tamil_20,
        R.string.time_eng_20,
        R.string.time_transcription_20,
        R.raw.time_20
      )
    );
  }

  /**
   * Configure the view pager.
   * @param viewPager -- view pager
   */
  private void setupViewPager(ViewPager viewPager) {
    // The adapter is built on the activity's support fragment manager.
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(fragmentManager);

    // FACTORY.newInstance returns a value cast to Fragment here, so the cast fails at runtime if a
    // factory returns any other type. The order of addFragment calls sets the tab order: vowels,
    // consonants, numbers, then date and time.
    Fragment vowels = (Fragment) LetterChartFragment.FACTORY.newInstance(vowelItems);
    // Tab titles are string resources resolved now, in the activity's current configuration.
    String vowelString = getString(R.string.vowel);
    adapter.addFragment(vowels, vowelString);

    Fragment consonants = (Fragment) LetterChartFragment.FACTORY.newInstance(consonantItems);
    String consonantString = getString(R.string.consonant);
    adapter.addFragment(consonants, consonantString);

    // Third tab: the NumberChart list goes to VowelChartFragment and is titled with the number
    // string.
    Fragment numerals = (Fragment) VowelChartFragment.FACTORY.newInstance(numeralItems);
    String numbersString = getString(R.string.number);
    adapter.addFragment(numerals, numbersString);

    // Fourth tab: the TimeDateChart list goes to MatraChartFragment under the datetime title.
    Fragment matras = (Fragment) MatraChartFragment.FACTORY.newInstance(timeItems);
    String datetimes = getString(R.string.datetime);
    adapter.addFragment(matras, datetimes);

    // The adapter is attached only after all four fragments are added, so it already holds every
    // page when the pager starts using it.
    viewPager.setAdapter(adapter);
  }

  /**
   * Raw map from Integer view ID to the View found for that ID. Only findCachedView fills it, and
   * it stays null until the first lookup.
   */
  private HashMap viewCache;

  /**
   * Returns the view for id, calling findViewById only on the first request and serving later
   * requests from viewCache. A null lookup result is stored too, but get then returns null again,
   * so a missing view is searched for on every call instead of being remembered.
   */
  @Override
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // The int id is autoboxed to an Integer key, matching the key used by put below.
    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }


  /**
   * Plays the given sound and shows the interstitial once the counter reaches 15.
   */
  @Override
  public void onPlaySound(int soundResId) {
    // A call within 400 ms of the last accepted call returns at once, so rapid repeat taps neither
    // play nor count toward the ad threshold. Example: with a call accepted at 10,000 ms, a call
    // at 10,300 ms is dropped and one at 10,450 ms goes through. Only accepted calls update the
    // stored time, through the lastAdTime accessors.
    if (SystemClock.elapsedRealtime() - getLastAdTime() < 400) return;
    setLastAdTime(SystemClock.elapsedRealtime());

    // Load the sound if it hasn't been already.  It will be played in
    // this.onLoadComplete().
    if
      (getStreamIds().containsKey(soundResId))
    {
      // The map holds the sample ID that load returned for this raw resource, so a later tap
      // replays that sample at the inherited volume on both channels, priority 1, no loop and
      // normal rate.
      Integer id = getStreamIds().get(soundResId);
      if (id != null) {
        getSoundPool().play(id, getVolumeLevel(), getVolumeLevel(), 1, 0, 1f);
      }
    } else {
      // First request for this resource: this branch only starts the asynchronous load and stores
      // its sample ID, and nothing plays here; the sound starts in onLoadComplete. Because the key
      // is stored at once, a tap that arrives before loading finishes takes the replay branch with
      // that ID.
      getStreamIds().put(soundResId, getSoundPool().load(this, soundResId, 1));

    }

    // Each accepted call counts once, whether it replayed or only started a load. The counter is
    // read and written through static accessors on AlphabetResources, so page changes in this
    // activity add to the same count.
    AlphabetResources.setSelectedIndex(AlphabetResources.getSelectedIndex() + 1);

    // The ad appears only when the counter is at least 15, an interstitial exists and it reports
    // being loaded. Otherwise the count keeps rising and the check repeats on the next call.
    // Example: after the fifteenth counted tap or page change since the last reset, the counter
    // reads 15 and a loaded ad is shown. The counter is reset only in onAdClosed, never here.
    if (AlphabetResources.getSelectedIndex() >= 15 && getInterstitialAd() != null) {
      Boolean isLoaded = null;
      InterstitialAd inter = getInterstitialAd();
      if (inter != null) {
        isLoaded = inter.isLoaded();
      }

      if (isLoaded) {
        InterstitialAd inter1 = getInterstitialAd();
        if (inter1 != null) {
          inter1.show();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set first, because every later findCachedView lookup searches it.
    this.setContentView(R.layout.activity_reference_chart);
    // The four lists are filled here, before setupViewPager hands them to the fragments.
    this.populateVowels();
    this.populateConsonants();
    this.populateNumerals();
    this.populateTimes();
    // The toolbar becomes the support action bar. The three calls below each fetch it again and
    // skip their setting when it is null.
    this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
    android.support.v7.app.ActionBar titleBar = this.getSupportActionBar();
    if(titleBar != null) {
      titleBar.setTitle(R.string.reference_chart);
    }

    // Showing home and enabling the up arrow give the toolbar a navigation icon, and its click
    // listener below goes back.
    android.support.v7.app.ActionBar homeBar = this.getSupportActionBar();
    if(homeBar != null) {
      homeBar.setDisplayShowHomeEnabled(true);
    }

    android.support.v7.app.ActionBar upBar = this.getSupportActionBar();
    if(upBar != null) {
      upBar.setDisplayHomeAsUpEnabled(true);
    }

    ((Toolbar)this.findCachedView(R.id.toolbar)).setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // A click on the navigation icon behaves like the back key.
        ReferenceChartActivity.this.onBackPressed();
      }
    }));
    // The interstitial listener further down is attached only if getInterstitialAd returns
    // non-null at that point, so it depends on what these calls set up.
    loadBannerAd();
    loadInterstitialAd();
    // The adapter is attached before the page listener and the tab setup below. TabLayout builds
    // its tabs from the adapter's page titles, so the adapter must be in place first.
    ViewPager pager = (ViewPager)this.findCachedView(R.id.viewpager);
    this.setupViewPager(pager);
    ((ViewPager)this.findCachedView(R.id.viewpager)).addOnPageChangeListener((ViewPager.OnPageChangeListener)(new ViewPager.OnPageChangeListener() {
      // Only page selection matters here; the scroll callbacks do nothing.
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int position) {
      }

      @Override
      public void onPageSelected(int position) {
        // Every tab change counts like a sound request and uses the same threshold of 15 and the
        // same check for a loaded ad. This path has no 400 ms guard, so quick swipes across tabs
        // each count.
        AlphabetResources.setSelectedIndex(AlphabetResources.getSelectedIndex() + 1);

        if (AlphabetResources.getSelectedIndex() >= 15 && getInterstitialAd() != null) {
          Boolean isLoaded = null;
          InterstitialAd inter = getInterstitialAd();
          if (inter != null) {
            isLoaded = inter.isLoaded();
          }

          if (isLoaded) {
            InterstitialAd inter1 = getInterstitialAd();
            if (inter1 != null) {
              inter1.show();
            }
          }
        }
      }
    }));
    ((TabLayout)this.findCachedView(R.id.tabs)).setupWithViewPager((ViewPager)this.findCachedView(R.id.viewpager));
    // While this activity is in front, the hardware volume keys adjust audio stream 3.
    this.setVolumeControlStream(3);
    // The sound pool comes from one of two inherited initialisers, chosen by API level, with
    // Lollipop as the dividing line.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      initSoundPool();
    } else {
      initLegacySoundPool();
    }
    // Registered right after the pool exists and before any sound can be requested. onPlaySound
    // only starts loads and relies on this callback to play them, so without it a first tap on an
    // item would load silently.
    getSoundPool().setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener)this);

    InterstitialAd inter = getInterstitialAd();
    if (inter != null) {
      // Closing the ad resets the shared counter to 0 and calls requestInterstitial, so another 15
      // counted events are needed before an ad shows again. No listener is set when there is no
      // interstitial at this point.
      inter.setAdListener((AdListener) new AdListener() {
        @Override
        public void onAdClosed() {
          super.onAdClosed();
          AlphabetResources.setSelectedIndex(0);
          requestInterstitial();
        }
      });
    }

  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    // Status 0 means the load succeeded, and only then is the sample played, with the same volume
    // and parameters as a replay. A failed load plays nothing, but its ID stays in the map, so
    // later taps on that item take the replay branch with that ID.
    if (status == 0) {
      getSoundPool().play(sampleId, getVolumeLevel(), getVolumeLevel(), 1, 0, 1f);
    }
  }

}
