/*
 * Shows one multiple-choice question from a parcelled Quiz: four answer buttons, each labelled
 * with a string resource whose id is also stored as the button's tag, plus a sound area that
 * replays the question audio. The Quiz comes from the fragment arguments in onCreate.
 * onViewCreated fills the buttons and works out which one holds the quiz letter, and onStart
 * attaches click handling. A click disables every answer button, cancels the host's countdown
 * timer and reports the result through StateListener. A shared zoom animation then shows right or
 * wrong feedback, and both paths finish with onReset on the listener.
 */
package tfe.mobilesoft.alphabet.tamil.fragment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import tfe.mobilesoft.alphabet.tamil.R
import tfe.mobilesoft.alphabet.tamil.activities.QuizActivity
import tfe.mobilesoft.alphabet.tamil.listener.DoneListener
import tfe.mobilesoft.alphabet.tamil.listener.StateListener
import tfe.mobilesoft.alphabet.tamil.model.Quiz
import tfe.mobilesoft.alphabet.tamil.util.Logger
import tfe.mobilesoft.alphabet.tamil.util.UiHelper

/**
 * A simple [Fragment] subclass.
 * Use the [QuizFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class QuizFragment : Fragment(), View.OnClickListener, DoneListener {
    /**
     * Prefix for the log line written from onViewCreated.
     */
    private val tag = "QuizFragment"
    /**
     * Set in onAttach only when the host implements StateListener and cleared in onDetach; while
     * it is null, every result, sound and reset call is skipped.
     */
    private var listener: StateListener? = null
    private var game: Quiz? = null
    /**
     * One Animation is shared by both feedback paths, and each path replaces its listener, so only
     * the callbacks of the most recent path run.
     */
    private var zoomAnimation: Animation? = null
    /**
     * Time of the last accepted answer click, from SystemClock.elapsedRealtime(). It starts at 0,
     * so the first click passes the 700 ms check.
     */
    private var lastClickTime: Long = 0
    /**
     * Position 0..3 of the button whose tag equals the quiz letter. It falls back to 3 when
     * buttons 0 to 2 do not match.
     */
    private var correctIndex = 0

    /**
     * Correct-answer feedback: zooms tvRight, makes it visible when the animation starts, and asks
     * the listener to reset when it ends.
     */
    private fun animateCorrect() {
        requireView().findViewById<TextView>(R.id.tvRight)
            .startAnimation(zoomAnimation)
        // The listener is attached after startAnimation, so a previous listener (for example the
        // wrong-answer one) is replaced before any callback of this run.
        zoomAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Visibility changes are posted to the UI thread; if the fragment is no longer
                // attached, activity is null and nothing is shown.
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvRight)
                        .visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                listener?.onReset()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Wrong-answer feedback: zooms tvWrong and also marks the button at correctIndex with the
     * correct-answer shape, so the player sees the right choice.
     */
    private fun animateWrong() {
        requireView().findViewById<TextView>(R.id.tvWrong)
            .startAnimation(zoomAnimation)
        zoomAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvWrong)
                        .visibility = View.VISIBLE
                    requireView().findViewById<Button>(
                        when (correctIndex) {
                            0 -> R.id.btnAnswer0
                            1 -> R.id.btnAnswer1
                            2 -> R.id.btnAnswer2
                            else -> R.id.btnAnswer3
                        }
                    ).setBackgroundResource(R.drawable.shape_rec_correct_answer)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Passes this fragment as the DoneListener after a 350 ms delay; onDone then calls
                // onReset, which gives the highlighted answer time to be seen.
                UiHelper.Instance.runAfterDelay(350, this@QuizFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StateListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the Quiz stored by newInstance; without arguments, game stays null and the
        // buttons keep their layout text.
        arguments?.apply {
            game = getParcelable(ARG_PARAM1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // choices is indexed 0..3, so it needs at least four entries. Each entry is a string
        // resource id used for both the label and the tag.
        game?.choices?.let { choices ->
            (requireView().findViewById<Button>(R.id.btnAnswer0)).let {
                it.text = getString(choices.get(0))
                it.tag = choices.get(0)
            }
            (requireView().findViewById<Button>(R.id.btnAnswer1)).let {
                it.text = getString(choices.get(1))
                it.tag = choices.get(1)
            }
            (requireView().findViewById<Button>(R.id.btnAnswer2)).let {
                it.text = getString(choices.get(2))
                it.tag = choices.get(2)
            }
            (requireView().findViewById<Button>(R.id.btnAnswer3)).let {
                it.text = getString(choices.get(3))
                it.tag = choices.get(3)
            }
        }
        // Loaded here, before any click can happen, because onStart attaches click handling only
        // after this method.
        zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_right_wrong)
        // The question sound plays once when the view is created; the sound area replays it on
        // click.
        game?.let { listener?.onPlaySound(it.sound) }
        // Compares each button tag with the quiz letter in order. For example, with choices [a, b,
        // c, d] and letter c, buttons 0 and 1 do not match and button 2 does, giving 2.
        correctIndex = game?.letter.let {
            when (requireView().findViewById<Button>(R.id.btnAnswer0).getTag()) {
                it -> {
                    0
                }
                else -> {
                    when (requireView().findViewById<Button>(R.id.btnAnswer1).getTag()) {
                        it -> {
                            1
                        }
                        else -> {
                            when (requireView().findViewById<Button>(R.id.btnAnswer2).getTag()) {
                                it -> {
                                    2
                                }
                                else -> {
                                    3
                                }
                            }
                        }
                    }
                }
            }
        }
        // game!! here assumes the arguments held a Quiz; the message shows the correct string and
        // its button position.
        Logger.Instance.log(
            "TAG:$tag", "correct answer : ${getString(game!!.letter)}" +
                    "button pos = $correctIndex"
        )


    }

    /**
     * Called back through UiHelper.runAfterDelay from the wrong-answer path.
     */
    override fun onDone() {
        listener?.onReset()
    }

    /**
     * Click listeners are attached here, after onViewCreated has filled the buttons and computed
     * correctIndex, and again on each return, since onStop removes them.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<Button>(R.id.btnAnswer0)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnAnswer1)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnAnswer2)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnAnswer3)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llSound)
            .setOnClickListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means no result or reset call reaches a host the fragment has
        // left.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each answer branch either returns after starting wrong feedback or breaks out of the when to
     * reach animateCorrect. The sound branch and unknown ids return without feedback.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAnswer0 -> {
                // Clicks less than 700 ms after the last accepted one are ignored. For example, an
                // accepted click at 10 000 ms blocks a second one at 10 400 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // All four buttons are made unclickable, so one question gets one answer. The cast
                // that follows requires the host to be QuizActivity, and its countdown timer is
                // cancelled.
                requireView().findViewById<Button>(R.id.btnAnswer0)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer1)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer2)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer3)
                    .isClickable = false
                (activity as QuizActivity).countDownTimer?.cancel()
                // game.isAnswered records whether the choice was correct, and onAnswered reports
                // the same value before any animation runs.
                if (correctIndex == 0) {
                    game?.isAnswered = true
                    listener?.onAnswered(true)
                } else {
                    game?.isAnswered = false
                    listener?.onAnswered(false)
                    animateWrong()
                    return
                }
            }
            R.id.btnAnswer1 -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                requireView().findViewById<Button>(R.id.btnAnswer0)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer1)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer2)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer3)
                    .isClickable = false
                (activity as QuizActivity).countDownTimer?.cancel()
                // Same steps as the first button, checked against position 1.
                if (correctIndex == 1) {
                    game?.isAnswered = true
                    listener?.onAnswered(true)
                } else {
                    game?.isAnswered = false
                    listener?.onAnswered(false)
                    animateWrong()
                    return
                }
            }
            R.id.btnAnswer2 -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                requireView().findViewById<Button>(R.id.btnAnswer0)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer1)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer2)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer3)
                    .isClickable = false
                (activity as QuizActivity).countDownTimer?.cancel()
                // Same steps as the first button, checked against position 2.
                if (correctIndex == 2) {
                    game?.isAnswered = true
                    listener?.onAnswered(true)
                } else {
                    game?.isAnswered = false
                    listener?.onAnswered(false)
                    animateWrong()
                    return
                }
            }
            R.id.btnAnswer3 -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                requireView().findViewById<Button>(R.id.btnAnswer0)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer1)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer2)
                    .isClickable = false
                requireView().findViewById<Button>(R.id.btnAnswer3)
                    .isClickable = false
                (activity as QuizActivity).countDownTimer?.cancel()
                // Same steps as the first button, checked against position 3.
                if (correctIndex == 3) {
                    game?.isAnswered = true
                    listener?.onAnswered(true)
                } else {
                    game?.isAnswered = false
                    listener?.onAnswered(false)
                    animateWrong()
                    return
                }
            }
            R.id.llSound -> {
                // Replays the sound only; it does not touch the debounce time or the buttons.
                game?.let { listener?.onPlaySound(it.sound) }
                return
            }
            else -> return
        }
        // Reached only from an answer branch whose position matched correctIndex.
        animateCorrect()
    }

    override fun onStop() {
        super.onStop()

        // requireView throws when there is no view; the catch keeps onStop from failing in that
        // case. Listeners are removed so no click or animation callback runs while stopped, and
        // onStart restores click handling.
        try {
            requireView().findViewById<Button>(R.id.btnAnswer0)
                .setOnClickListener(null)
            requireView().findViewById<Button>(R.id.btnAnswer1)
                .setOnClickListener(null)
            requireView().findViewById<Button>(R.id.btnAnswer2)
                .setOnClickListener(null)
            requireView().findViewById<Button>(R.id.btnAnswer3)
                .setOnClickListener(null)
            requireView().findViewById<TextView>(R.id.tvRight)
                .clearAnimation()
            requireView().findViewById<TextView>(R.id.tvWrong)
                .clearAnimation()
            // Detaching the listener stops a pending onAnimationEnd from calling onReset or
            // scheduling onDone after the fragment has stopped.
            zoomAnimation?.setAnimationListener(null)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        /**
         * Stores the Quiz in the fragment arguments under ARG_PARAM1, so it is restored with the
         * fragment and read back in onCreate.
         */
        fun newInstance(alphabetGame: Quiz): QuizFragment {
            val fragment = QuizFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM1, alphabetGame)
            fragment.arguments = args
            return fragment
        }
    }
}
