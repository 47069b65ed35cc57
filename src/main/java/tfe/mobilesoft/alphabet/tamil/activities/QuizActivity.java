/*
 * Runs a timed quiz screen. Questions come from the launching intent and are shuffled. Each one is
 * shown in a fragment while a countdown timer fills a progress bar. A timeout, or the
 * StateListener calls, advance the question index until a result dialog reports how many questions
 * were marked answered. Sounds load lazily into the inherited SoundPool and play once loading
 * completes. Exit and retake requests are stored in pendingAction: if an interstitial is loaded it
 * is shown and the action runs when it closes, otherwise the action runs at once.
 */
package tfe.mobilesoft.alphabet.tamil.activities;

import android.media.AudioManager;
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

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.dialog.ResultDialogFragment;
import tfe.mobilesoft.alphabet.tamil.fragment.QuizFragment;
import tfe.mobilesoft.alphabet.tamil.listener.ConfirmListener;
import tfe.mobilesoft.alphabet.tamil.listener.ResultListener;
import tfe.mobilesoft.alphabet.tamil.listener.StateListener;
import tfe.mobilesoft.alphabet.tamil.model.Quiz;
import tfe.mobilesoft.alphabet.tamil.util.Logger;
import tfe.mobilesoft.alphabet.tamil.util.NetworkUtilsKt;
import tfe.mobilesoft.alphabet.tamil.util.SessionManager;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

public final class QuizActivity extends SoundActivity implements SoundPool.OnLoadCompleteListener, View.OnClickListener, StateListener, ResultListener, ConfirmListener {

    /**
     * Action to carry out once the interstitial closes, or immediately when no ad is ready.
     */
    public enum ExitAction {
        ClickBackSystem, ClickExitGame, ClickRetakeGame
    }

    private ArrayList<Quiz> questions;
    /**
     * Zero-based position in questions; the progress text shows it plus one.
     */
    private int questionIndex;
    /**
     * True for two seconds after a first back press, so that a second press within that window
     * opens the exit dialog.
     */
    private boolean exitPending;
    /**
     * Milliseconds allowed per question; also used as the progress bar maximum, so elapsed
     * milliseconds map directly onto the bar.
     */
    private long difficulty = 12000L;
    /**
     * Elapsed milliseconds of the current countdown; stays -1 until the first tick, and onResume
     * only restarts the timer once it has changed.
     */
    private int progress = -1;
    private Animation progressAnimation;
    private CountDownTimer countDownTimer;
    /**
     * Written just before showInterstitialOrRun and read in onAdClosed, because the ad callback
     * receives no argument saying which action was requested.
     */
    private ExitAction pendingAction;
    private final String tag = "QuizAtv";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        questions = getIntent().getParcelableArrayListExtra("listAlphabetQuiz");
        // Falls back to 12000 ms when the intent carries no difficulty.
        difficulty = getIntent().getLongExtra("difficulty", 12000L);
        Logger.Instance.log("TAG:" + tag, "mDifficulty = " + difficulty);

        if (questions != null) {
            // Shuffles in place, so each launch asks the questions in a different order.
            Collections.shuffle(questions);
        }

        loadBannerAd();
        loadInterstitialAd();
        // Sets the bar maximum to difficulty before the timer starts ticking against it.
        startProgressAnimation();

        ((FrameLayout)findCachedView(R.id.llBackArrow)).setOnClickListener(this);
        // For example, index 0 with 20 questions shows "1", the separator string, then "20".
        updateProgressText(questionIndex + 1);
        showQuestionFragment();

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (Build.VERSION.SDK_INT >= 21) {
            this.initSoundPool();
        } else {
            this.initLegacySoundPool();
        }

        // Lets a sound play the first time it is requested: load() returns before the sample is
        // ready, so playback happens in onLoadComplete.
        this.getSoundPool().setOnLoadCompleteListener(this);
        // Ticks every 50 ms over the full difficulty period. Because start() always restarts from
        // the full duration, each question gets the whole time again.
        this.countDownTimer = new CountDownTimer(difficulty, 50L) {
            @Override public void onTick(long millisUntilFinished) {
                // Turns the time left into time elapsed: with difficulty 12000 and 9000 ms left,
                // progress is 3000, a quarter of the bar.
                QuizActivity.this.progress = (int)QuizActivity.this.difficulty - (int)millisUntilFinished;
                ((ProgressBar)QuizActivity.this.findCachedView(R.id.progressBar)).setProgress(QuizActivity.this.progress);
            }

            // Time is up: count the question as wrong and move on
            @Override public void onFinish() {
                // A timeout is scored as wrong (the wrong sound plays), and onReset then advances
                // just as an answer would.
                QuizActivity.this.onAnswered(false);
                QuizActivity.this.onReset();
            }
        }.start();

        InterstitialAd interstitialAd = this.getInterstitialAd();
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new AdListener() {
                @Override public void onAdClosed() {
                    super.onAdClosed();
                    // Carries out the deferred action recorded before the ad was shown.
                    switch (QuizActivity.this.pendingAction) {
                        case ClickExitGame:
                        case ClickBackSystem:
                            QuizActivity.this.finish();
                            break;
                        case ClickRetakeGame:
                            // A retake restarts the quiz, then requests a fresh interstitial so
                            // the next exit or retake can show one.
                            QuizActivity.this.resetQuiz();
                            QuizActivity.this.requestInterstitial();
                    }

                }
            });
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();

        try {
            ((ProgressBar)findCachedView(R.id.progressBar)).clearAnimation();
            this.countDownTimer = (CountDownTimer)null;
        } catch (Exception e) {
        }

    }

    @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // A status of 0 means the sample loaded successfully; other statuses are ignored, and
        // nothing plays.
        if (status == 0) {
            this.getSoundPool().play(sampleId, this.getVolumeLevel(), this.getVolumeLevel(), 1, 0, 1.0F);
        }

    }

    @Override protected void onPause() {
        super.onPause();

        Logger.Instance.log("TAG:" + tag, "onPause");

        // Stops the countdown while the screen is hidden, so a question cannot time out in the
        // background.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        Logger.Instance.log("TAG:" + tag, "onResume");


        // A result dialog means the quiz has ended, so the timer must stay stopped.
        if (this.getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName()) != null) {
            Logger.Instance.log("TAG:" + tag, "onResume: .findFragmentByTag(ResultDialogFragment != null");
            return;
        }

        // Restarts only after at least one tick has happened; the paused question then gets its
        // full time again.
        if (this.progress != -1 && this.countDownTimer != null) {
            this.countDownTimer.start();
        }

    }

    @Override public void onClick(View v) {
        Integer viewId;
         // A null view gives a null id and the click is ignored.
         viewId = v != null?Integer.valueOf(v.getId()):null;
        if (viewId == null) {
            return;
        }else if (viewId.intValue() == R.id.llBackArrow) {
            this.showDialogFragment(R.string.exit_quizzes);
        }
    }

    @Override public void onBackPressed() {
        if (exitPending) {
            showDialogFragment(R.string.exit_quizzes);
        } else {
            // The first press only shows a hint and opens the two-second window.
            UiHelper.Instance.showToastResource(this, R.string.double_click_back, 0);
            exitPending = true;
            // Clears the flag after 2000 ms, so a slower second press starts the hint cycle again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {

                    QuizActivity.this.exitPending = false;

                }
            }, 2000L);
        }
    }

    /**
     * The first request for a resource loads it and stores the id returned by load(), keyed by the
     * resource; onLoadComplete plays it. Later requests play the stored id directly.
     */
    @Override public void onPlaySound(int soundResId) {
        Integer sound;
        if (this.getStreamIds().containsKey(soundResId)) {
            sound = this.getStreamIds().get(soundResId);
            if (sound != null) {
                this.getSoundPool().play(sound.intValue(), this.getVolumeLevel(), this.getVolumeLevel(), 1, 0, 1.0F);
            }
        } else {
            sound = Integer.valueOf(this.getSoundPool().load(this, soundResId, 1));
            this.getStreamIds().put(soundResId, sound);
        }
    }

    /**
     * Plays only the correct or wrong sound, with the same load-once caching as onPlaySound. The
     * score comes from Quiz.isAnswered when the quiz ends, not from this call.
     */
    @Override public void onAnswered(boolean value) {

        if (value) {
            if (getStreamIds().containsKey(Integer.valueOf(R.raw.correct))) {
                Integer streamId = (Integer)this.getStreamIds().get(Integer.valueOf(R.raw.correct));
                if (streamId == null) {
                    return;
                }

                this.getSoundPool().play(streamId, this.getVolumeLevel(), this.getVolumeLevel(), 1, 0, 1.0F);
            } else {
                this.getStreamIds().put(R.raw.correct, this.getSoundPool().load(this, R.raw.correct, 1));
            }
        } else if (!value) {
            if (getStreamIds().containsKey(Integer.valueOf(R.raw.wrong))) {
                Integer streamId = (Integer)this.getStreamIds().get(Integer.valueOf(R.raw.wrong));
                if (streamId == null) {
                    return;
                }

                this.getSoundPool().play(streamId, this.getVolumeLevel(), this.getVolumeLevel(), 1, 0, 1.0F);
            } else {
                this.getStreamIds().put(R.raw.wrong, this.getSoundPool().load(this, R.raw.wrong, 1));
            }
        }

    }

    @Override public void onReset() {
        ++this.questionIndex;
        Logger.Instance.log("TAG:" + tag, "clickSelectAnswerAndGoToNextQuestion mCount " + this.questionIndex);
        // Once the index passes the last question, the quiz is over and the results are tallied
        // instead of showing another fragment.
        if (this.questionIndex >= this.questions.size()) {
            Iterable<Quiz> answeredQuestions = this.questions;
            int correctCount = 0;
            // Skips the loop for an empty collection; the count then stays 0.
            if (!(answeredQuestions instanceof Collection) || !((Collection)answeredQuestions).isEmpty()) {
                for (Quiz quiz : answeredQuestions) {
                    // Counts the questions flagged as answered; resetQuiz clears these flags for a
                    // retake.
                    if (quiz.isAnswered()) {
                        ++correctCount;
                    }
                }
            }

            // The index now equals the question count, so it is passed as the total.
            this.showResultDialog(correctCount, this.questionIndex);
            if (NetworkUtilsKt.isNetworkConnected(this)) {
                SessionManager manager = this.getPrefs();
                // Asks for a rating only when the device is online, the user has not already
                // chosen to rate, and at least 18 were correct. For example, 18 of 20 qualifies
                // and 17 does not.
                if (manager != null && !manager.isClickRateApp() && correctCount >= 18) {
                    this.showDialogFragment(R.string.rate_us_dialog);
                }
            }
        } else {
            // Uses the state-loss-tolerant commit because this path can run from a timer or dialog
            // callback after the activity state has been saved.
            this.showQuestionFragmentNow();
            this.updateProgressText(this.questionIndex + 1);

            ((ProgressBar)this.findCachedView(R.id.progressBar)).startAnimation(this.progressAnimation);

            if (this.countDownTimer != null) {
                this.countDownTimer.start();
            }

        }
    }

    @Override public void onConfirm() {
        // The same confirm callback serves two dialogs. While the result dialog exists, a confirm
        // is taken as agreeing to rate the app; otherwise it confirms leaving the quiz.
        if (this.getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName()) != null) {
            Logger.Instance.log("TAG:" + tag, "onClickYes: .findFragmentByTag(ResultDialogFragment != null");
            SessionManager sessionManager = this.getPrefs();
            if (sessionManager != null) {
                // Records the choice so that the rate prompt in onReset is not shown again.
                sessionManager.setClickRateApp(true);
            }

            String packageName = this.getPackageName();
            this.openPlayStore(packageName);
        } else {
            // Stored before the ad can show, since onAdClosed depends on it.
            this.pendingAction = ExitAction.ClickBackSystem;
            this.showInterstitialOrRun(ExitAction.ClickBackSystem);
        }

    }

    @Override public void onExit() {
        this.pendingAction = ExitAction.ClickExitGame;
        this.showInterstitialOrRun(ExitAction.ClickExitGame);
    }

    @Override public void onRetake() {
        this.pendingAction = ExitAction.ClickRetakeGame;
        this.showInterstitialOrRun(ExitAction.ClickRetakeGame);
    }

    public final CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Maps view ids to views, so findViewById runs once per id. A null lookup is stored too, but
     * it is looked up again on the next call.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    /**
     * Puts the fragment for questions[questionIndex] into the container with a plain commit; it is
     * only called from onCreate, before state can have been saved.
     */
    private final void showQuestionFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        Fragment existing = this.getSupportFragmentManager().findFragmentByTag(QuizFragment.class.getName());
        if (existing != null) {
            transaction.remove(existing);
        }

        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out);
        QuizFragment fragment = null;
        if (this.questions != null) {

            Quiz quiz = this.questions.get(questionIndex);
            if (quiz != null) {
                fragment = QuizFragment.Companion.newInstance(quiz);
            }
        }
        transaction.replace(R.id.frameLayoutContainer, fragment);
        transaction.commit();
    }

    /**
     * Same as showQuestionFragment but commits allowing state loss; it is used from timer, ad and
     * dialog callbacks.
     */
    private final void showQuestionFragmentNow() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        Fragment existing = this.getSupportFragmentManager().findFragmentByTag(QuizFragment.class.getName());
        if (existing != null) {
            transaction.remove(existing);
        }

        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out);
        QuizFragment fragment = null;
        if (this.questions != null) {

            Quiz quiz = this.questions.get(questionIndex);
            if (quiz != null) {
                fragment = QuizFragment.Companion.newInstance(quiz);
            }
        }
        transaction.replace(R.id.frameLayoutContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    private final void updateProgressText(int pos) {
        TextView progressView = (TextView) this.findCachedView(R.id.tvProgress);
        StringBuilder builder = new StringBuilder();
        builder.append(pos);
        builder.append(this.getString(R.string.separator));
        // Appends the question count, or the text "null" when no list was supplied.
        builder.append(this.questions != null?Integer.valueOf(this.questions.size()):null);
        String text = builder.toString();
        progressView.setText((CharSequence)text);
    }

    private final void startProgressAnimation() {

        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        // Makes the bar's scale equal the timer's milliseconds, so the bar is full exactly when
        // onFinish fires.
        progressBar.setMax((int)this.difficulty);

        this.progressAnimation = AnimationUtils.loadAnimation(this, R.anim.result_btn_go_alpha);

        ((ProgressBar)findCachedView(R.id.progressBar)).startAnimation(this.progressAnimation);
    }

    /**
     * Starts a retake from the first question in a new shuffled order with a fresh timer and no
     * answers counted yet.
     */
    private final void resetQuiz() {
        questionIndex = 0;
        if (this.questions != null) {
            Collections.shuffle(this.questions);
            for (Quiz quiz : this.questions) {
                // Clears the flags that onReset counts, so the next result starts from zero.
                quiz.setAnswered(false);
            }
        }

        ((ProgressBar)findCachedView(R.id.progressBar)).startAnimation(progressAnimation);

        // Shows the first question of the new order, then updates the text and restarts the timer.
        this.showQuestionFragmentNow();
        this.updateProgressText(questionIndex + 1);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }


    // Shows the interstitial if it is loaded; otherwise performs the action right away
    private final void showInterstitialOrRun(ExitAction action) {

        // Checks whether an interstitial exists and whether it has finished loading.
        if (this.getInterstitialAd() != null) {
            InterstitialAd interstitialAd = this.getInterstitialAd();
            Boolean loaded;
            if (interstitialAd != null) {
                loaded = Boolean.valueOf(interstitialAd.isLoaded());
            } else {
                loaded = null;
            }

            if (loaded.booleanValue()) {
                interstitialAd = this.getInterstitialAd();
                if (interstitialAd != null) {
                    // The requested action then runs in onAdClosed rather than here.
                    interstitialAd.show();
                }

                // The action is deferred to onAdClosed, which reads pendingAction.
                return;
            }
        }

        switch (action) {
            case ClickBackSystem:
            case ClickExitGame:
                // Goes to the superclass back handling, bypassing this class's double-press
                // prompt.
                super.onBackPressed();
                break;
            case ClickRetakeGame:
                this.resetQuiz();
                // Prepares another interstitial after a retake that ran without an ad.
                this.requestInterstitial();
        }
    }

    /**
     * Removes any earlier result dialog, then shows a new one under the class-name tag that
     * onResume and onConfirm look up.
     */
    private final void showResultDialog(int correctQuizzes, int questions) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Fragment existing = this.getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName());
        if (existing != null) {
            transaction.remove(existing);
        }

        ResultDialogFragment.factory.newInstance(correctQuizzes, questions).show(transaction, ResultDialogFragment.class.getName());
    }


}
