/*
 * Shows a swipeable deck of flashcards taken from the launching intent, optionally shuffled, with
 * a "current of total" counter kept in step with the pager's selected page. Sounds requested
 * through onPlaySound are loaded lazily into the inherited SoundPool, played when loading
 * completes, and later replayed from the cached sample id. Leaving through the system back key
 * takes two presses within two seconds and then a confirmation in a dialog. Confirming shows a
 * loaded interstitial ad, whose closing finishes the activity, or else goes back at once.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.adapter.ChartPagerAdapter;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;
import tfe.mobilesoft.alphabet.tamil.listener.ScoreListener;
import tfe.mobilesoft.alphabet.tamil.model.Flashcard;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

public final class FlashcardActivity extends SoundActivity implements SoundPool.OnLoadCompleteListener, View.OnClickListener, ConfirmListener, ScoreListener {
    /**
     * Cards from the "listAlphabetFlashcard" extra; stays null when the extra or intent is
     * missing, and each reader here checks for that.
     */
    private ArrayList<Flashcard> flashcards;

    /**
     * True for two seconds after a first back press; a second press inside that window opens the
     * exit dialog instead of the toast.
     */
    private boolean backPressed;

    /**
     * If an interstitial exists and has loaded, it is shown and leaving is left to the onAdClosed
     * listener set in onCreate, which finishes the activity; otherwise the activity goes back at
     * once via the superclass, skipping this class's double-press override.
     */
    @Override
    public void onConfirm() {
        InterstitialAd mInterstitial;
        Boolean loaded;
        if (getInterstitialAd() != null) {
            mInterstitial = getInterstitialAd();
            loaded = mInterstitial != null ? Boolean.valueOf(mInterstitial.isLoaded()) : null;
            if (loaded == null) {
                Intrinsics.throwNpe();
            }
            if (loaded.booleanValue()) {
                mInterstitial = getInterstitialAd();
                if (mInterstitial != null) {
                    mInterstitial.show();
                    return;
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Lazily created map from view id to the view found for it, so repeated lookups skip
     * findViewById.
     */
    private HashMap viewCache;

    /**
     * A view missing from the layout is stored as null, and since a null hit counts as a miss it
     * is searched for again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_flashcard);
        Intent intent = getIntent();
        this.flashcards = intent != null ? intent.getParcelableArrayListExtra("listAlphabetFlashcard") : null;
        // Shuffling happens in place before the adapter is built, so the pager shows cards in the
        // shuffled order.
        if (getIntent().getBooleanExtra("isShuffle", false)) {
            List arrayList = this.flashcards;
            if (arrayList != null) {
                Collections.shuffle(arrayList);
            }
        }
        loadBannerAd();
        loadInterstitialAd();
        // The counter starts at 1 because the pager opens on page 0; with 20 cards it reads 1, the
        // separator string, then 20.
        TextView textView = (TextView) findCachedView(R.id.tvProgress);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append(getString(R.string.separator));
        List arrayList2 = this.flashcards;
        stringBuilder.append(arrayList2 != null ? Integer.valueOf(arrayList2.size()) : null);
        textView.setText(stringBuilder);
        View[] views = new View[1];
        FrameLayout backArrow = (FrameLayout) findCachedView(R.id.llBackArrow);
        views[0] = (View) backArrow;
        setClickListener(this, views);
        PagerAdapter chartPagerAdapter;
        ArrayList<Flashcard> arrayList3 = this.flashcards;
        if (arrayList3 != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            chartPagerAdapter = new ChartPagerAdapter(supportFragmentManager, arrayList3);
        } else {
            chartPagerAdapter = null;
        }
        PagerAdapter pagerAdapter = (PagerAdapter) chartPagerAdapter;
        ViewPager viewPager = (ViewPager) findCachedView(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so nearby cards are not rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TextView progressView = (TextView) FlashcardActivity.this.findCachedView(R.id.tvProgress);
                StringBuilder builder = new StringBuilder();
                // position is zero-based, so the fourth card (position 3) of 20 shows 4, the
                // separator, then 20.
                builder.append(position + 1);
                builder.append(FlashcardActivity.this.getString(R.string.separator));
                ArrayList list = FlashcardActivity.access$getFlashcards$FlashcardActivity$p(FlashcardActivity.this);
                builder.append(list != null ? Integer.valueOf(list.size()) : null);
                progressView.setText(builder);
            }
        });
        // 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume while
        // this screen is showing.
        setVolumeControlStream(3);
        // Chooses between the two inherited pool initializers at API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            initSoundPool();
        } else {
            initLegacySoundPool();
        }
        getSoundPool().setOnLoadCompleteListener(this);
        InterstitialAd mInterstitial = getInterstitialAd();
        if (mInterstitial != null) {
            // The interstitial is shown only from onConfirm, so closing it always means the user
            // chose to leave and the activity finishes.
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    FlashcardActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded; each sample is played as soon as it finishes loading,
        // which completes the first onPlaySound request for it. Arguments: equal left and right
        // volume, priority 1, no loop, normal rate 1.0.
        if (status == 0) {
            getSoundPool().play(sampleId, getVolumeLevel(), getVolumeLevel(), 1, 0, 1.0f);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.backPressed) {
            showDialogFragment((int) R.string.exit_flashcard);
        } else {
            UiHelper.Instance.showToastResource(this, R.string.double_click_back, 0);
            this.backPressed = true;
            // Clears the flag after 2000 ms so a later single press shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FlashcardActivity.access$setBackPressed$p(FlashcardActivity.this, false);
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null) {
            return;
        }
        if (valueOf.intValue() == R.id.llBackArrow) {
            // The on-screen back arrow leaves immediately through the superclass, without the
            // double press, dialog or ad.
            super.onBackPressed();
        }
    }

    @Override
    public void onPlaySound(int soundResId) {
        int intValue;
        // The first request for a resource only loads it and stores the returned sample id, and
        // onLoadComplete plays it; later requests play the cached id directly, and a key mapped to
        // null plays nothing.
        if (getStreamIds().containsKey(Integer.valueOf(soundResId))) {
            Integer num = (Integer) getStreamIds().get(Integer.valueOf(soundResId));
            if (num != null) {
                SoundPool soundPool = getSoundPool();
                intValue = num.intValue();
                float volumeLevel = getVolumeLevel();
                soundPool.play(intValue, volumeLevel, volumeLevel, 1, 0, 1.0f);
                return;
            }
            return;
        }
        getStreamIds().put(Integer.valueOf(soundResId), Integer.valueOf(getSoundPool().load(this, soundResId, 1)));
    }

    /**
     * Static helpers that the anonymous page listener and runnable use to read the cards and reset
     * the back-press flag.
     */
    public static final ArrayList access$getFlashcards$FlashcardActivity$p(FlashcardActivity flashcardActivity) {
        return flashcardActivity.flashcards;
    }

    public static final void access$setBackPressed$p(FlashcardActivity flashcardActivity, boolean z) {
        flashcardActivity.backPressed = z;
    }
}
