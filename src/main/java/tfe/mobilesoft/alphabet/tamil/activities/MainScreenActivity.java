/*
 * Runs the start screen of an alphabet trainer. Four checkboxes pick letter groups, one radio
 * group picks flashcard, quiz or freaking mode, and a second radio group picks a difficulty.
 * Pressing Play builds the chosen mode's list from the ticked groups and starts that mode's
 * activity, putting the list and either a shuffle flag or a difficulty value in the intent. A
 * floating button opens a four-item menu (about, rate, mail, remove ads). The fabMenuExpanded flag
 * is shared by the open and close animations, the back key and an animation callback. Every view
 * lookup goes through findCachedViewById, so lookups only find views after setContentView has run
 * in onCreate.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;
import tfe.mobilesoft.alphabet.tamil.model.Freaking;
import tfe.mobilesoft.alphabet.tamil.model.Quiz;
import tfe.mobilesoft.alphabet.tamil.dialog.AboutDialogFragment;
import tfe.mobilesoft.alphabet.tamil.util.Logger;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;
import tfe.mobilesoft.alphabet.tamil.util.billing.IabHelper;

/**
 * Ad and billing helpers come from the base class, including loadBannerAd, isSetupDone,
 * getBillingHelper, openPlayStore, showDialogFragment and the last-time getter and setter.
 * Implementing ConfirmListener makes onConfirm the callback that starts the in-app purchase flow.
 */
public final class MainScreenActivity
  extends BaseAdsActivity
  implements ConfirmListener
{
  /**
   * Log tag that onConfirm prefixes with "TAG:". The local variable of the same name in
   * showYesNoDialog hides this field inside that method.
   */
  private final String tag = "MainAtv";
  /**
   * Becomes true when expandFabMenu starts and false when collapseFabMenu starts, not when their
   * animations end. toggleFabMenu, onBackPressed and the collapse animation's end callback all
   * read it, so it must stay in step with what the user sees.
   */
  private boolean fabMenuExpanded;
  /**
   * These three lists are created once and then reused. On every Play tap the matching load method
   * clears and refills its own list, and the filled list is then passed to the next activity as an
   * intent extra.
   */
  private final ArrayList<Flashcard> flashcardItems;
  private final ArrayList<Quiz> quizItems;
  private final ArrayList<Freaking> freakingItems;
  /**
   * Raw map from a boxed Integer view id to its View. It stays null until the first
   * findCachedViewById call creates it.
   */
  private HashMap viewCache;
  
  /**
   * The lists are created here so the load methods can call clear on them with no null check.
   */
  public MainScreenActivity()
  {
    flashcardItems = new ArrayList<>();
    quizItems = new ArrayList<>();
    freakingItems = new ArrayList<>();
  }
  
  /**
   * Opens the menu. It first makes the four items and the backdrop VISIBLE (0) so they can be seen
   * while moving. It then turns the main button to 225 degrees and slides each item upward by the
   * value of its own dimension resource. Rotation and translation are absolute targets, so calling
   * this twice leaves the same final layout.
   */
  private final void expandFabMenu()
  {
    // Set before any animation starts. A collapse slide that is still running will then see true
    // when it ends and leave the items shown.
    fabMenuExpanded = true;
    LinearLayout llAboutUs = (LinearLayout)findCachedViewById(R.id.llAboutUs);
    llAboutUs.setVisibility(0);
    LinearLayout llRateApp = (LinearLayout)findCachedViewById(R.id.llRateApp);
    llRateApp.setVisibility(0);
    LinearLayout llSendApp = (LinearLayout)findCachedViewById(R.id.llSendMail);
    llSendApp.setVisibility(0);
    LinearLayout llRemoveAds = (LinearLayout)findCachedViewById(R.id.llRemoveAds);
    llRemoveAds.setVisibility(0);
    View fabBg = findCachedViewById(R.id.fabBg);
    // The backdrop appears at once, with no animation. Tapping it closes the menu, as wired in
    // onCreate.
    fabBg.setVisibility(0);
    ((FloatingActionButton)findCachedViewById(R.id.baseFab)).animate().rotation(225.0F);
    LinearLayout llAboutUs_inner = (LinearLayout)findCachedViewById(R.id.llAboutUs);
    // The minus sign turns the dimension into an upward move. Each item has its own dimension, so
    // the four items end at separate heights.
    llAboutUs_inner.animate().translationY(-getResources().getDimension(tfe.mobilesoft.alphabet.tamil.R.dimen.hei_standard_65dp));
    LinearLayout llRateApp_inner = (LinearLayout)findCachedViewById(R.id.llRateApp);
    llRateApp_inner.animate().translationY(-getResources().getDimension(tfe.mobilesoft.alphabet.tamil.R.dimen.hei_standard_120dp));
    LinearLayout llSendMail = (LinearLayout)findCachedViewById(R.id.llSendMail);
    llSendMail.animate().translationY(-getResources().getDimension(tfe.mobilesoft.alphabet.tamil.R.dimen.hei_standard_170dp));
    LinearLayout llRemoveAds_inner = (LinearLayout)findCachedViewById(R.id.llRemoveAds);
    llRemoveAds_inner.animate().translationY(-getResources().getDimension(tfe.mobilesoft.alphabet.tamil.R.dimen.hei_standard_220dp));
  }
  
  /**
   * Closes the menu. The backdrop goes GONE (8) at once, the button turns back to 0 degrees, and
   * all four items slide back to translation 0. The items are hidden only when the Remove ads
   * slide ends, so they stay visible while they move back.
   */
  private final void collapseFabMenu()
  {
    // Cleared before the animations start, so the end callback below can tell whether the menu was
    // reopened while the slide ran.
    fabMenuExpanded = false;
    View fabBg = findCachedViewById(R.id.fabBg);
    fabBg.setVisibility(8);
    ((FloatingActionButton)findCachedViewById(R.id.baseFab)).animate().rotation(0.0F);
    LinearLayout llAboutUs = (LinearLayout)findCachedViewById(R.id.llAboutUs);
    llAboutUs.animate().translationY(0.0F);
    LinearLayout llRateApp = (LinearLayout)findCachedViewById(R.id.llRateApp);
    llRateApp.animate().translationY(0.0F);
    LinearLayout llSendApp = (LinearLayout)findCachedViewById(R.id.llSendMail);
    llSendApp.animate().translationY(0.0F);
    LinearLayout llRemoveAds = (LinearLayout)findCachedViewById(R.id.llRemoveAds);
    // Only this item's animator gets the listener. Its end stands in for all four items, since
    // they start together and none sets its own duration. A ViewPropertyAnimator keeps its
    // listener for later animations on the same view, so this callback also fires when a later
    // expand slide ends; the flag check then keeps the items visible.
    llRemoveAds.animate().translationY(0.0F).setListener(new Animator.AnimatorListener()
    {
      @Override
      public void onAnimationStart(Animator animator)
      {
      }
      
      @Override
      public void onAnimationEnd(Animator animator)
      {
        // Hide the menu items only if the menu was not reopened meanwhile
        if (!fabMenuExpanded)
        {
          // All four items go GONE here, the one whose animation just ended included. Views that
          // are GONE take no touches, so a closed menu cannot be tapped.
          LinearLayout llAboutUs = (LinearLayout)findCachedViewById(R.id.llAboutUs);
          llAboutUs.setVisibility(8);
          LinearLayout llRateApp = (LinearLayout)findCachedViewById(R.id.llRateApp);
          llRateApp.setVisibility(8);
          LinearLayout llSendApp = (LinearLayout)findCachedViewById(R.id.llSendMail);
          llSendApp.setVisibility(8);
          LinearLayout llRemoveAds = (LinearLayout)findCachedViewById(R.id.llRemoveAds);
          llRemoveAds.setVisibility(8);
        }
      }
      
      @Override
      public void onAnimationCancel(Animator animator)
      {
      }
      
      @Override
      public void onAnimationRepeat(Animator animator)
      {
      }
    });
  }
  
  /**
   * Rebuilds quizItems from the four group checkboxes in a fixed order: consonants 1-9, consonants
   * 10-18, vowels 1-6, vowels 7-13. Each Quiz gets the letter's string id, its raw sound id, and 1
   * for a consonant or 0 for a vowel. Ticking only the first consonant box and the second vowel
   * box gives 9 + 7 = 16 entries. Ticking all four gives 31, and ticking none leaves the list
   * empty, which startSelectedMode turns into a snackbar.
   */
  private final void loadQuizItems()
  {
    ArrayList<Quiz> list = quizItems;
    // Clearing first stops repeated Play taps from adding the same letters again.
    list.clear();
    CheckBox cbConsonant1 = (CheckBox)findCachedViewById(R.id.cbConsonant1);
    // The groups are separate if statements, not else-if, so any mix of ticked boxes adds
    // together. Consonants always come before vowels, whatever order the boxes were ticked in.
    if (cbConsonant1.isChecked())
    {
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_1, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_1, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_2, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_2, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_3, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_3, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_4, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_4, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_5, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_5, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_6, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_6, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_7, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_7, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_8, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_8, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_9, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_9, 1));
    }
    CheckBox cbConsonant2 = (CheckBox)findCachedViewById(R.id.cbConsonant2);
    if (cbConsonant2.isChecked())
    {
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_10, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_10, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_11, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_11, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_12, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_12, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_13, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_13, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_14, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_14, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_15, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_15, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_16, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_16, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_17, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_17, 1));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.consonant_18, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_18, 1));
    }
    CheckBox cbVowel1 = (CheckBox)findCachedViewById(R.id.cbVowel1);
    if (cbVowel1.isChecked())
    {
      // Vowel entries pass 0 as the third argument instead of the consonants' 1.
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_1, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_1, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_2, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_2, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_3, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_3, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_4, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_4, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_5, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_5, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_6, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_6, 0));
    }
    CheckBox cbVowel2 = (CheckBox)findCachedViewById(R.id.cbVowel2);
    if (cbVowel2.isChecked())
    {
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_7, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_7, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_8, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_8, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_9, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_9, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_10, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_10, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_11, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_11, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_12, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_12, 0));
      list.add(new Quiz(tfe.mobilesoft.alphabet.tamil.R.string.vowel_13, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_13, 0));
    }
  }
  
  /**
   * Uses the same groups, order and 1/0 consonant and vowel values as loadQuizItems, but fills
   * freakingItems with Freaking entries. Change both methods together so that both modes offer the
   * same letters for the same boxes.
   */
  private final void loadFreakingItems()
  {
    ArrayList<Freaking> list = freakingItems;
    // Cleared for the same reason as quizItems: each Play tap builds the list again from scratch.
    list.clear();
    CheckBox cbConsonant1 = (CheckBox)findCachedViewById(R.id.cbConsonant1);
    if (cbConsonant1.isChecked())
    {
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_1, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_1, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_2, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_2, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_3, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_3, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_4, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_4, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_5, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_5, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_6, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_6, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_7, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_7, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_8, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_8, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_9, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_9, 1));
    }
    CheckBox cbConsonant2 = (CheckBox)findCachedViewById(R.id.cbConsonant2);
    if (cbConsonant2.isChecked())
    {
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_10, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_10, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_11, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_11, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_12, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_12, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_13, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_13, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_14, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_14, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_15, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_15, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_16, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_16, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_17, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_17, 1));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.consonant_18, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_18, 1));
    }
    CheckBox cbVowel1 = (CheckBox)findCachedViewById(R.id.cbVowel1);
    if (cbVowel1.isChecked())
    {
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_1, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_1, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_2, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_2, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_3, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_3, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_4, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_4, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_5, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_5, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_6, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_6, 0));
    }
    CheckBox cbVowel2 = (CheckBox)findCachedViewById(R.id.cbVowel2);
    if (cbVowel2.isChecked())
    {
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_7, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_7, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_8, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_8, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_9, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_9, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_10, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_10, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_11, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_11, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_12, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_12, 0));
      list.add(new Freaking(tfe.mobilesoft.alphabet.tamil.R.string.vowel_13, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_13, 0));
    }
  }
  
  /**
   * Builds flashcardItems from the same four checkboxes, in the same order, as the other two
   * loaders. Each Flashcard takes seven resource ids named for the letter, its word, the word's
   * English and IPA text, a drawable, and raw sounds for the letter and the word. All seven ids
   * for one entry use the same index; for example, the first entry uses index 1 for every one.
   */
  private final void loadFlashcardItems()
  {
    ArrayList<Flashcard> list = flashcardItems;
    // Cleared so that a second tap after changing the boxes keeps no letters from the first tap.
    list.clear();
    CheckBox cbConsonant1 = (CheckBox)findCachedViewById(R.id.cbConsonant1);
    if (cbConsonant1.isChecked())
    {
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_1, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_1, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_1, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_1, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_1, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_1, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_1));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_2, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_2, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_2, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_2, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_2, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_2, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_2));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_3, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_3, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_3, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_3, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_3, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_3, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_3));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_4, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_4, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_4, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_4, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_4, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_4, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_4));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_5, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_5, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_5, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_5, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_5, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_5, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_5));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_6, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_6, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_6, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_6, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_6, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_6, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_6));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_7, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_7, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_7, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_7, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_7, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_7, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_7));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_8, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_8, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_8, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_8, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_8, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_8, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_8));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_9, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_9, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_9, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_9, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_9, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_9, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_9));
    }
    CheckBox cbConsonant2 = (CheckBox)findCachedViewById(R.id.cbConsonant2);
    if (cbConsonant2.isChecked())
    {
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_10, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_10, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_10, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_10, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_10, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_10, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_10));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_11, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_11, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_11, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_11, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_11, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_11, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_11));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_12, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_12, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_12, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_12, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_12, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_12, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_12));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_13, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_13, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_13, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_13, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_13, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_13, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_13));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_14, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_14, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_14, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_14, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_14, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_14, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_14));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_15, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_15, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_15, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_15, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_15, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_15, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_15));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_16, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_16, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_16, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_16, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_16, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_16, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_16));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_17, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_17, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_17, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_17, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_17, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_17, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_17));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.consonant_18, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_18, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_eng_18, tfe.mobilesoft.alphabet.tamil.R.string.consonant_word_IPA_18, tfe.mobilesoft.alphabet.tamil.R.drawable.consonant_18, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_18, tfe.mobilesoft.alphabet.tamil.R.raw.consonant_word_18));
    }
    CheckBox cbVowel1 = (CheckBox)findCachedViewById(R.id.cbVowel1);
    if (cbVowel1.isChecked())
    {
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_1, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_1, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_1, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_1, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_1, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_1, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_1));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_2, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_2, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_2, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_2, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_2, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_2, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_2));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_3, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_3, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_3, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_3, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_3, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_3, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_3));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_4, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_4, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_4, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_4, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_4, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_4, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_4));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_5, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_5, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_5, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_5, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_5, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_5, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_5));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_6, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_6, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_6, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_6, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_6, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_6, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_6));
    }
    CheckBox cbVowel2 = (CheckBox)findCachedViewById(R.id.cbVowel2);
    if (cbVowel2.isChecked())
    {
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_7, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_7, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_7, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_7, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_7, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_7, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_7));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_8, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_8, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_8, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_8, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_8, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_8, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_8));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_9, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_9, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_9, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_9, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_9, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_9, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_9));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_10, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_10, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_10, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_10, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_10, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_10, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_10));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_11, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_11, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_11, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_11, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_11, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_11, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_11));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_12, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_12, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_12, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_12, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_12, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_12, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_12));
      list.add(new Flashcard(tfe.mobilesoft.alphabet.tamil.R.string.vowel_13, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_13, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_eng_13, tfe.mobilesoft.alphabet.tamil.R.string.vowel_word_IPA_13, tfe.mobilesoft.alphabet.tamil.R.drawable.vowel_13, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_13, tfe.mobilesoft.alphabet.tamil.R.raw.vowel_word_13));
    }
  }
  
  /**
   * Starts the flashcard screen. The keys listAlphabetFlashcard and isShuffle must match the keys
   * FlashcardActivity reads. putParcelableArrayListExtra accepts only Parcelable elements, so
   * Flashcard has to stay Parcelable.
   */
  private final void startFlashcard(boolean isShuffleOn)
  {
    Intent i = new Intent(this, FlashcardActivity.class);
    i.putParcelableArrayListExtra("listAlphabetFlashcard", flashcardItems);
    i.putExtra("isShuffle", isShuffleOn);
    startActivity(i);
    // Called right after startActivity so that this screen change uses the slide pair.
    overridePendingTransition(tfe.mobilesoft.alphabet.tamil.R.anim.slide_in_left, tfe.mobilesoft.alphabet.tamil.R.anim.slide_out_right);
  }
  
  /**
   * Starts the quiz with quizItems under listAlphabetQuiz and the time value under difficulty. The
   * value is a long, so the receiving side has to read it as a long extra.
   */
  private final void startQuiz(long timeLimit)
  {
    Intent i = new Intent(this, QuizActivity.class);
    i.putParcelableArrayListExtra("listAlphabetQuiz", quizItems);
    i.putExtra("difficulty", timeLimit);
    startActivity(i);
    overridePendingTransition(tfe.mobilesoft.alphabet.tamil.R.anim.slide_in_left, tfe.mobilesoft.alphabet.tamil.R.anim.slide_out_right);
  }
  
  /**
   * Built like startQuiz, but with its own list key and FreakingActivity as the target. The
   * difficulty key is the same one the quiz uses.
   */
  private final void startFreaking(long timeLimit)
  {
    Intent i = new Intent(this, FreakingActivity.class);
    i.putParcelableArrayListExtra("listAlphabetFreaking", freakingItems);
    i.putExtra("difficulty", timeLimit);
    startActivity(i);
    overridePendingTransition(tfe.mobilesoft.alphabet.tamil.R.anim.slide_in_left, tfe.mobilesoft.alphabet.tamil.R.anim.slide_out_right);
  }
  
  /**
   * Starts the purchase when this ConfirmListener callback fires. If billing setup is not done, or
   * there is no helper, nothing happens. If launchPurchaseFlow throws IabHelper.IabException, the
   * exception is caught and the method just ends, so no purchase screen appears.
   */
  @Override
  public void onConfirm()
  {
    Logger.Instance.log("TAG:" + tag, "onClickYes yesnodialogfragment");
    try
    {
      if (isSetupDone())
      {
        IabHelper tempHelper = getBillingHelper();
        if (tempHelper != null) {
          // The sku, request code and purchase listener all come from the base class, so the
          // purchase result reaches the listener defined there.
          tempHelper.launchPurchaseFlow(this, getPremiumSku(), getRequestCode(), getPurchaseListener(), "");
        }
      }
      return;
    }
    catch (IabHelper.IabException e) {}
  }
  
  /**
   * Shows AboutDialogFragment, using its class name as the fragment tag. If a copy is already
   * added under that tag, it is removed in the same transaction that show commits, so it is
   * replaced rather than stacked.
   */
  private final void showYesNoDialog()
  {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    String tag = AboutDialogFragment.class.getName();
    Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
    if (prev != null) {
      ft.remove(prev);
    }
    AboutDialogFragment.factory.newInstance().show(ft, tag);
  }
  
  private final void sendEmail()
  {
    // ACTION_SEND with type message/rfc822 limits the chooser to apps that handle that mail type.
    // The recipient and subject come from string resources.
    Intent send = new Intent("android.intent.action.SEND");
    send.setType("message/rfc822");
    send.putExtra("android.intent.extra.EMAIL", new String[] { getString(tfe.mobilesoft.alphabet.tamil.R.string.mail) });
    send.putExtra("android.intent.extra.SUBJECT", getString(tfe.mobilesoft.alphabet.tamil.R.string.send_mail_subject));
    try
    {
      // Never runs; it only makes the checked catch clause below legal
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // The chooser title is a fixed English string, not a string resource, so it is not
      // translated with the rest of the screen.
      startActivity(Intent.createChooser(send, "Send Email using:"));
    }
    catch (ClassNotFoundException ex) {}
  }
  
  /**
   * Opens a closed menu or closes an open one. The 400 ms is measured from the last accepted tap,
   * because a dropped tap returns before the stored time is updated. The time is kept through the
   * base class's last-time getter and setter.
   */
  private final void toggleFabMenu()
  {
    // Ignore taps that come within 400 ms of the previous one
    if (SystemClock.elapsedRealtime() - getLastAdTime() < 400L) {
      return;
    }
    setLastAdTime(SystemClock.elapsedRealtime());
    if (!fabMenuExpanded) {
      expandFabMenu();
    } else {
      collapseFabMenu();
    }
  }
  
  /**
   * Reads the mode radio group, then either starts a mode or shows the choose-letters snackbar.
   * Each mode case loads its list first. A non-empty list starts the activity and returns; an
   * empty list breaks out to the snackbar. The default case returns with no message, which covers
   * a group with no checked button (id -1). Example: freaking mode, Medium, and only the first
   * vowel box ticked gives 6 items and calls startFreaking(8000).
   */
  private final void startSelectedMode()
  {
    RadioGroup radioGroupQuizOrFlashcardFreaking = (RadioGroup)findCachedViewById(R.id.radioGroupQuizOrFlashcardOrFreaking);
    switch (radioGroupQuizOrFlashcardFreaking.getCheckedRadioButtonId())
    {
    case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonQuiz: 
      loadQuizItems();
      // Checking for an empty list after loading is the only test that at least one letter box was
      // ticked.
      if (!quizItems.isEmpty())
      {
        RadioGroup radioGroupDifficulty = (RadioGroup)findCachedViewById(R.id.radioGroupDifficulty);
        switch (radioGroupDifficulty.getCheckedRadioButtonId())
        {
        // Easy maps to 12000 and Medium to 8000. The default branch gives 4000 for any other
        // checked button, and also when none is checked.
        case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonEasy: 
          startQuiz(12000L);
          return;
        case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonMedium: 
          startQuiz(8000L);
          return;
        default: 
          startQuiz(4000L);
          return;
        }
      }
      break;
    case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonFlashcard: 
      loadFlashcardItems();
      if (!flashcardItems.isEmpty())
      {
        // The shuffle box is read only here, as a plain boolean. It is visible only while
        // flashcard mode is picked, as set by the mode listener in onCreate.
        CheckBox cbShuffle = (CheckBox)findCachedViewById(R.id.cbShuffle);
        startFlashcard(cbShuffle.isChecked());
        return;
      }
      break;
    case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonFreaking: 
      loadFreakingItems();
      if (!freakingItems.isEmpty())
      {
        RadioGroup radioGroupDifficulty = (RadioGroup)findCachedViewById(R.id.radioGroupDifficulty);
        switch (radioGroupDifficulty.getCheckedRadioButtonId())
        {
        // Uses the same difficulty table as the quiz case, so the two must be edited together.
        case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonEasy: 
          startFreaking(12000L);
          return;
        case tfe.mobilesoft.alphabet.tamil.R.id.radioButtonMedium: 
          startFreaking(8000L);
          return;
        default: 
          startFreaking(4000L);
          return;
        }
      }
      break;
    // Any other id, including -1 for no checked mode, returns without showing a message.
    default: 
      return;
    }
    // Nothing was selected to practise
    UiHelper.Instance.showSnackbar((RelativeLayout)findCachedViewById(R.id.activityMain), R.string.message_choose_alphabet, -1);
  }
  
  // Looks a view up once and caches it by its id
  public View findCachedViewById(int id)
  {
    // The map is created on the first lookup. The first request for an id uses findViewById, and
    // later requests return the stored View. A null result is stored too, but get then returns
    // null, so the next call searches again; a lookup made before setContentView therefore does
    // not stay null. Found views stay in the map for as long as the activity exists.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // The int id is boxed to an Integer, so get and put match keys by value.
    View view = (View)viewCache.get(id);
    if (view == null)
    {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
  
  @Override
  public void onBackPressed()
  {
    // Back first closes an open menu. Only when the menu is closed does it leave the screen
    // through the base behaviour.
    if (!fabMenuExpanded)
    {
      super.onBackPressed();
    }
    else
    {
      collapseFabMenu();
    }
  }
  
  /**
   * Wires up the screen. setContentView must come before any findCachedViewById call, or the
   * lookups find nothing. Quiz and Easy are checked by default, so Play works without touching
   * either group. Both checks run before the mode listener is set, so the listener is not called
   * for them; the difficulty and shuffle views keep their layout visibility until the user changes
   * the mode.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(tfe.mobilesoft.alphabet.tamil.R.layout.activity_main);
    // The banner request goes through the base class, after the layout exists.
    loadBannerAd();
    ((RadioGroup)findCachedViewById(R.id.radioGroupQuizOrFlashcardOrFreaking)).check(R.id.radioButtonQuiz);
    ((RadioGroup)findCachedViewById(R.id.radioGroupDifficulty)).check(R.id.radioButtonEasy);
    ((Button)findCachedViewById(R.id.btnPlay)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        startSelectedMode();
      }
    });
    ((FrameLayout)findCachedViewById(R.id.tvReference)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        UiHelper.Instance.startActivityWithTransition(MainScreenActivity.this, ReferenceChartActivity.class, true, false);
      }
    });
    // Tapping the backdrop that expandFabMenu shows closes the menu.
    findCachedViewById(R.id.fabBg).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        collapseFabMenu();
      }
    });
    ((FloatingActionButton)findCachedViewById(R.id.baseFab)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        toggleFabMenu();
      }
    });
    ((LinearLayout)findCachedViewById(R.id.llRateApp)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        // Each menu item closes the menu before its action, so the menu is not left open behind
        // the next screen or dialog.
        collapseFabMenu();
        // openPlayStore receives this app's own package name.
        String packageName = getPackageName();
        openPlayStore(packageName);
      }
    });
    ((LinearLayout)findCachedViewById(R.id.llAboutUs)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        collapseFabMenu();
        showYesNoDialog();
      }
    });
    ((LinearLayout)findCachedViewById(R.id.llSendMail)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        collapseFabMenu();
        sendEmail();
      }
    });
    ((LinearLayout)findCachedViewById(R.id.llRemoveAds)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        collapseFabMenu();
        // Asks through a base-class dialog built from the main_upgrade string. The purchase flow
        // itself is in onConfirm.
        showDialogFragment(tfe.mobilesoft.alphabet.tamil.R.string.main_upgrade);
      }
    });
    ((RadioGroup)findCachedViewById(R.id.radioGroupQuizOrFlashcardOrFreaking)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      @Override
      public final void onCheckedChanged(RadioGroup group, int id)
      {
        // Flashcard mode sends no difficulty, so it hides the difficulty title and group and shows
        // the shuffle box. Any other id, quiz or freaking, does the reverse.
        switch (id)
        {
        case R.id.radioButtonFlashcard: 
          TextView titleDifficulty = (TextView)findCachedViewById(R.id.titleDifficulty);
          titleDifficulty.setVisibility(8);
          RadioGroup radioGroupDifficulty = (RadioGroup)findCachedViewById(R.id.radioGroupDifficulty);
          radioGroupDifficulty.setVisibility(8);
          CheckBox cbShuffle = (CheckBox)findCachedViewById(R.id.cbShuffle);
          cbShuffle.setVisibility(0);
          break;
        // Quiz and freaking both need a time value, so the difficulty views come back and the
        // shuffle box goes GONE.
        default: 
          TextView titleDifficulty_inner = (TextView)findCachedViewById(R.id.titleDifficulty);
          titleDifficulty_inner.setVisibility(0);
          RadioGroup radioGroupDifficulty_inner = (RadioGroup)findCachedViewById(R.id.radioGroupDifficulty);
          radioGroupDifficulty_inner.setVisibility(0);
          CheckBox cbShuffle_inner = (CheckBox)findCachedViewById(R.id.cbShuffle);
          cbShuffle_inner.setVisibility(8);
        }
      }
    });
  }
}
