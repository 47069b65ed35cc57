/*
 * Runs a timed quiz over the questions from the launching intent: each one is shown in a fragment
 * while a countdown fills a progress bar, and a timeout counts as a wrong answer. Answers and
 * timeouts both go through onReset, which moves mCount to the next question or, past the last one,
 * counts flagged questions and shows a result dialog, sometimes followed by a rating prompt. Exit,
 * confirmed back and retake all go through showInterstitialOrRun, which either shows a loaded ad
 * and leaves the chosen action in pendingAction for the ad-close listener, or runs it at once. The
 * timer is cancelled in onPause and restarted in onResume.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.fragment.AlphabetFragment;
import tfe.mobilesoft.alphabet.tamil.dialog.ResultDialogFragment;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;
import tfe.mobilesoft.alphabet.tamil.listener.ResultListener;
import tfe.mobilesoft.alphabet.tamil.listener.StateListener;
import tfe.mobilesoft.alphabet.tamil.model.Freaking;
import tfe.mobilesoft.alphabet.tamil.util.Logger;
import tfe.mobilesoft.alphabet.tamil.util.NetworkUtilsKt;
import tfe.mobilesoft.alphabet.tamil.util.SessionManager;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

public final class FreakingActivity extends SoundActivity implements SoundPool.OnLoadCompleteListener, View.OnClickListener, StateListener, ResultListener, ConfirmListener {
    /**
     * Prefixed with "TAG:" in every Logger call here.
     */
    private final String tag = "FreakingActivity";
    /**
     * Alpha animation loaded once in startProgressAnimation and replayed on the progress bar for
     * each new question.
     */
    private Animation animation;

    /**
     * Built in onCreate with difficultyMillis as its length; start() restarts it from the full
     * length, so each question and each resume gets a fresh countdown.
     */
    private CountDownTimer countDownTimer;

    private boolean backPressed;
    /**
     * Milliseconds allowed per question, replaced by the "difficulty" extra; also used as the
     * progress bar's maximum.
     */
    private long difficultyMillis = 12000;
    /**
     * Elapsed milliseconds from the latest tick, or -1 before the first tick.
     */
    private int progress = -1;
    /**
     * Action to carry out when the interstitial closes; onExit, onRetake and onConfirm set it
     * before calling showInterstitialOrRun.
     */
    private QuizActivity.ExitAction pendingAction;
    private ArrayList<Freaking> questions;
    /**
     * Zero-based index of the current question; after the last answer it equals the question
     * count.
     */
    private int mCount;

    @Override
    public void onConfirm() {
        String str;

        // With the result dialog on screen, confirmation is taken as agreeing to rate: the choice
        // is saved so the rating prompt is not offered again, and openPlayStore gets this package
        // name. Otherwise it confirms leaving the quiz.
        if (getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName()) != null) {
            Logger.Instance.log("TAG:" + this.tag, "onClickYes: .findFragmentByTag(ResultDialogFragment != null");

            SessionManager sessionManager = getPrefs();
            if (sessionManager != null) {
                sessionManager.setClickRateApp(true);
            }
            str = getPackageName();
            openPlayStore(str);
            return;
        }

        // This must be set before showInterstitialOrRun, because the ad-close listener from onCreate
        // reads pendingAction to know what to do once the interstitial is dismissed.
        this.pendingAction = QuizActivity.ExitAction.ClickBackSystem;
        showInterstitialOrRun(QuizActivity.ExitAction.ClickBackSystem);
    }

    /**
     * With a loaded ad, shows it and returns, leaving the action to onAdClosed. Without one, the
     * action runs now: a retake restarts the round and calls requestInterstitial, and back or exit
     * goes back through the superclass, bypassing this class's double-press override.
     */
    private final void showInterstitialOrRun(QuizActivity.ExitAction action) {
        if (getInterstitialAd() != null) {
            InterstitialAd mInterstitial;
            Boolean loaded = null;
            mInterstitial = getInterstitialAd();
            if (mInterstitial != null) {
                loaded = Boolean.valueOf(mInterstitial.isLoaded());
            }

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

        switch (action) {
            case ClickRetakeGame:
                restartQuiz();
                requestInterstitial();
                break;
            case ClickBackSystem:
            case ClickExitGame:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the container's fragment with one built for questions[mCount], animated in and out;
     * uses plain commit, as it runs from onCreate before any state is saved.
     */
    private final void showQuestion() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(AlphabetFragment.class.getName());
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out);
        ArrayList<Freaking> arrayList = this.questions;
        Freaking question;
        AlphabetFragment fragment;
        if (arrayList != null && (question = arrayList.get(this.mCount)) != null) {
            fragment = AlphabetFragment.Companion.newInstance(question);
        } else {
            fragment = null;
        }
        transaction.replace(R.id.frameLayoutContainer, (Fragment) fragment);
        transaction.commit();
    }

    /**
     * Same as showQuestion but with commitAllowingStateLoss, because it runs from timer and ad
     * callbacks that can fire after the state is saved, when commit would throw
     * IllegalStateException.
     */
    private final void showQuestionAllowingStateLoss() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(AlphabetFragment.class.getName());
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out);
        ArrayList<Freaking> arrayList = this.questions;
        Freaking question;
        AlphabetFragment fragment;
        if (arrayList != null && (question = arrayList.get(this.mCount)) != null) {
            fragment = AlphabetFragment.Companion.newInstance(question);
        } else {
            fragment = null;
        }
        transaction.replace(R.id.frameLayoutContainer, (Fragment) fragment);
        transaction.commitAllowingStateLoss();
    }

    private final void startProgressAnimation() {
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
        // The bar's range equals the countdown length, so onTick can set elapsed milliseconds as
        // the progress value directly.
        progressBar.setMax((int) this.difficultyMillis);
        this.animation = AnimationUtils.loadAnimation(this, R.anim.result_btn_go_alpha);
        ((ProgressBar) findCachedView(R.id.progressBar)).startAnimation(this.animation);
    }

    /**
     * The questions are reshuffled, their earlier answers cleared, and the round starts again from
     * the first question with a fresh countdown.
     */
    private final void restartQuiz() {
        ArrayList arrayList = this.questions;
        if (arrayList != null) {
            Collections.shuffle(arrayList);
            for (Freaking freaking : this.questions) {
                freaking.setFlagged(false);
            }
        }
        // mCount is reset before showQuestionAllowingStateLoss reads it, so the first question of
        // the reshuffled list is shown.
        this.mCount = 0;
        ((ProgressBar) findCachedView(R.id.progressBar)).startAnimation(this.animation);
        showQuestionAllowingStateLoss();
        updateProgressText(this.mCount + 1);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Removes any earlier result dialog before showing a new one under the same tag, which
     * onResume and onConfirm test for.
     */
    private final void showResultDialog(int correct, int wrong) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName());
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }

        ResultDialogFragment.factory.newInstance(correct, wrong).show(beginTransaction, ResultDialogFragment.class.getName());
    }

    /**
     * position is one-based; the third question of 20 reads 3, the separator, then 20.
     */
    private final void updateProgressText(int position) {
        TextView textView = (TextView) findCachedView(R.id.tvProgress);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(position);
        stringBuilder.append(getString(R.string.separator));
        ArrayList<Freaking> arrayList = this.questions;
        stringBuilder.append(arrayList != null ? Integer.valueOf(arrayList.size()) : null);
        textView.setText(stringBuilder);
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    /**
     * Runs after each answer and on timeout. With 20 questions, answering the last raises mCount
     * from 19 to 20, which reaches the size, so results are shown; any earlier answer shows
     * questions[mCount] and restarts the bar animation and countdown.
     */
    @Override
    public void onReset() {
        this.mCount++;
        Logger.Instance.log("TAG:" + this.tag, "clickSelectAnswerAndGoToNextQuestion mCount " + this.mCount);
        int count = this.mCount;
        ArrayList<Freaking> current = this.questions;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        if (count >= current.size()) {
            ArrayList<Freaking> arrayList = this.questions;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }

            Iterable<Freaking> iterable = arrayList;
            boolean z = iterable instanceof Collection;
            int correct = 0;

            // Each flagged question counts as correct; the dialog gets that count and mCount,
            // which here equals the number of questions.
            if (!z || !((Collection) iterable).isEmpty()) {
                for (Freaking freaking : iterable) {
                    if (freaking.isFlagged()) {
                        correct++;
                    }
                }
            }

            showResultDialog(correct, this.mCount);

            // The rating prompt appears only when online, when preferences exist, when the user
            // has not already chosen to rate, and when at least 18 answers were flagged.
            if (NetworkUtilsKt.isNetworkConnected(this)) {
                SessionManager sessionManager = getPrefs();
                if (!(sessionManager == null || sessionManager.isClickRateApp() || (correct < 18))) {
                    showDialogFragment((int) R.string.rate_us_dialog);
                }
            }
        } else {
            showQuestionAllowingStateLoss();
            updateProgressText(this.mCount + 1);
            ((ProgressBar) findCachedView(R.id.progressBar)).startAnimation(this.animation);
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Both this and onRetake record the action before showInterstitialOrRun, so the ad-close
     * listener knows what to do.
     */
    @Override
    public void onExit() {
        this.pendingAction = QuizActivity.ExitAction.ClickExitGame;
        showInterstitialOrRun(QuizActivity.ExitAction.ClickExitGame);
    }

    @Override
    public void onRetake() {
        this.pendingAction = QuizActivity.ExitAction.ClickRetakeGame;
        showInterstitialOrRun(QuizActivity.ExitAction.ClickRetakeGame);
    }

    /**
     * Cache of views by id, filled on first lookup.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Plays the correct or wrong sound with lazy loading: the first call for a sound only loads it
     * and onLoadComplete plays it, while later calls play the stored sample id.
     */
    @Override
    public void onAnswered(boolean isRight) {

        int intValue;
        if (isRight) {
            if (getStreamIds().containsKey(Integer.valueOf(R.raw.correct))) {
                Integer num = (Integer) getStreamIds().get(Integer.valueOf(R.raw.correct));
                if (num != null) {
                    SoundPool soundPool = getSoundPool();
                    intValue = num.intValue();
                    float volumeLevel = getVolumeLevel();
                    soundPool.play(intValue, volumeLevel, volumeLevel, 1, 0, 1.0f);
                    return;
                }
                return;
            }
            getStreamIds().put(Integer.valueOf(R.raw.correct), Integer.valueOf(getSoundPool().load(this, R.raw.correct, 1)));
        } else if (!isRight) {
            if (getStreamIds().containsKey(Integer.valueOf(R.raw.wrong))) {
                Integer num = (Integer) getStreamIds().get(Integer.valueOf(R.raw.wrong));
                if (num != null) {
                    SoundPool soundPool2 = getSoundPool();
                    intValue = num.intValue();
                    float volumeLevel2 = getVolumeLevel();
                    soundPool2.play(intValue, volumeLevel2, volumeLevel2, 1, 0, 1.0f);
                    return;
                }
                return;
            }
            getStreamIds().put(Integer.valueOf(R.raw.wrong), Integer.valueOf(getSoundPool().load(this, R.raw.wrong, 1)));
        }

    }

    /**
     * soundResId is a raw resource id for SoundPool.load. The caching is the same as in
     * onAnswered.
     */
    @Override
    public void onPlaySound(int soundResId) {
        int intValue;
        if (getStreamIds().containsKey(Integer.valueOf(soundResId))) {
            Integer soundId = (Integer) getStreamIds().get(Integer.valueOf(soundResId));
            if (soundId != null) {
                SoundPool soundPool = getSoundPool();
                intValue = soundId.intValue();
                float volumeLevel = getVolumeLevel();
                soundPool.play(intValue, volumeLevel, volumeLevel, 1, 0, 1.0f);
                return;
            }
            return;
        }
        getStreamIds().put(Integer.valueOf(soundResId), Integer.valueOf(getSoundPool().load(this, soundResId, 1)));
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms open the exit dialog; the first shows a toast and sets the
        // flag, which the delayed runnable clears.
        if (this.backPressed) {
            showDialogFragment((int) R.string.exit_freaking);
        } else {
            UiHelper.Instance.showToastResource(this, R.string.double_click_back, 0);
            this.backPressed = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FreakingActivity.access$setBackPressed$p(FreakingActivity.this, false);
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

        // The back arrow opens the exit dialog at once, without the double-press step.
        if (valueOf.intValue() == R.id.llBackArrow) {
            showDialogFragment((int) R.string.exit_freaking);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_quiz);

        this.questions = getIntent().getParcelableArrayListExtra("listAlphabetFreaking");
        // Falls back to 12000 ms when the extra is absent.
        long longExtra = getIntent().getLongExtra("difficulty", 12000);
        this.difficultyMillis = longExtra;

        Logger.Instance.log("TAG:" + this.tag, "mDifficulty = " + this.difficultyMillis);
        ArrayList arrayList = this.questions;
        // Shuffled before the first question is shown, so the order differs per session.
        if (arrayList != null) {
            Collections.shuffle(arrayList);
        }

        // Must run before any question changes, since onReset and restartQuiz replay the animation
        // it loads.
        startProgressAnimation();

        loadBannerAd();
        loadInterstitialAd();

        ((FrameLayout) findCachedView(R.id.llBackArrow)).setOnClickListener(this);
        updateProgressText(this.mCount + 1);
        showQuestion();

        // 3 is AudioManager.STREAM_MUSIC, so the volume keys control media volume here.
        setVolumeControlStream(3);
        if (Build.VERSION.SDK_INT >= 21) {
            initSoundPool();
        } else {
            initLegacySoundPool();
        }

        getSoundPool().setOnLoadCompleteListener(this);

        // Each tick stores the elapsed time and shows it on the progress bar
        this.countDownTimer = new CountDownTimer(this.difficultyMillis, 50) {
            @Override
            public void onFinish() {
                // A timeout plays the wrong sound, then moves on exactly as a given answer would.
                FreakingActivity.this.onAnswered(false);
                FreakingActivity.this.onReset();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive every 50 ms; with difficulty 12000 and 9000 ms left, progress is
                // 3000, a quarter of the bar.
                FreakingActivity.access$setProgress$FreakingActivity$p(FreakingActivity.this,
                        (int) FreakingActivity.access$getDifficultyMillis$FreakingActivity$p(FreakingActivity.this) - (int) millisUntilFinished);
                ProgressBar progressBar = (ProgressBar) FreakingActivity.this.findCachedView(R.id.progressBar);
                progressBar.setProgress(FreakingActivity.access$getProgress$FreakingActivity$p(FreakingActivity.this));
            }
        };
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }

        InterstitialAd mInterstitial = getInterstitialAd();
        if (mInterstitial != null) {
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    QuizActivity.ExitAction action = FreakingActivity.access$getPendingAction$p(FreakingActivity.this);
                    // Exit and back finish the activity; a retake restarts the round and calls
                    // requestInterstitial.
                    switch (action) {
                        case ClickExitGame:
                        case ClickBackSystem:
                            FreakingActivity.this.finish();
                            return;
                        case ClickRetakeGame:
                            FreakingActivity.access$restartQuiz(FreakingActivity.this);
                            FreakingActivity.this.requestInterstitial();
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes the bar animation and drops the timer reference; the timer's ticking is stopped
        // in onPause. Any exception here is ignored.
        try {
            ((ProgressBar) findCachedView(R.id.progressBar)).clearAnimation();
            this.countDownTimer = null;
        } catch (Exception unused) {
        }

    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded, so the sample that was only loaded on its first
        // request is played now.
        if (status == 0) {
            getSoundPool().play(sampleId, getVolumeLevel(), getVolumeLevel(), 1, 0, 1.0f);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.Instance.log("TAG:" + this.tag, "onPause");
        CountDownTimer countDownTimer = this.countDownTimer;
        // Stops ticking so no timeout fires while the screen is hidden.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.Instance.log("TAG:" + this.tag, "onResume");
        // While the result dialog is open the round is over, so the timer stays stopped.
        if (getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName()) != null) {
            Logger.Instance.log("TAG:" + this.tag, "onResume: .findFragmentByTag(ResultDialogFragment != null");
            return;
        }
        // The -1 check skips the onResume that follows onCreate, where the timer was just started;
        // after a pause the countdown restarts from its full length, not where it stopped.
        if (this.progress != -1) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Static helpers that give the anonymous timer, runnable and ad listener access to private
     * fields and restartQuiz.
     */
    public static final void access$setProgress$FreakingActivity$p(FreakingActivity freakingActivity, int i) {
        freakingActivity.progress = i;
    }

    public static final long access$getDifficultyMillis$FreakingActivity$p(FreakingActivity freakingActivity) {
        long j = freakingActivity.difficultyMillis;
        return j;
    }

    public static final int access$getProgress$FreakingActivity$p(FreakingActivity freakingActivity) {
        int progress = freakingActivity.progress;
        return progress;
    }

    public static final void access$setBackPressed$p(FreakingActivity freakingActivity, boolean z) {
        freakingActivity.backPressed = z;
    }

    public static final QuizActivity.ExitAction access$getPendingAction$p(FreakingActivity freakingActivity) {
        QuizActivity.ExitAction exitAction = freakingActivity.pendingAction;
        return exitAction;
    }

    public static final void access$restartQuiz(FreakingActivity freakingActivity) {
        freakingActivity.restartQuiz();
    }
}
