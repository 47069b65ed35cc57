/*
 * Shows one letter from a Freaking game passed in the arguments, plays its sound through the host
 * StateListener and takes a true or false answer. newInstance stores the game, onCreate reads it
 * back, and onViewCreated shows the letter, plays the sound and sets answerIndex. A click on the
 * true or false frame is compared with answerIndex, sets isFlagged, reports onAnswered and runs
 * the right or wrong animation, whose end leads to the listener's onReset. Views come from a cache
 * that onDestroyView empties.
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
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.HashMap
import tfe.mobilesoft.alphabet.tamil.R
import tfe.mobilesoft.alphabet.tamil.activities.FreakingActivity
import tfe.mobilesoft.alphabet.tamil.listener.DoneListener
import tfe.mobilesoft.alphabet.tamil.listener.StateListener
import tfe.mobilesoft.alphabet.tamil.model.Freaking
import tfe.mobilesoft.alphabet.tamil.util.UiHelper

class AlphabetFragment : Fragment(), View.OnClickListener, DoneListener {

    /**
     * Maps view ids to looked-up views; created on first lookup and emptied in onDestroyView so no
     * views of a destroyed layout are kept.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * One animation instance is shared by right and wrong feedback, so each use replaces the
     * listener set by the other.
     */
    private var feedbackAnimation: Animation? = null
    private var answerIndex = 0
    /**
     * Time of the last accepted answer click on the elapsedRealtime clock, used to ignore clicks
     * that come within 700 ms.
     */
    private var lastClickTime = 0L
    /**
     * Host activity when it implements StateListener, cleared in onDetach; every call goes through
     * ?. so a detached fragment silently skips them.
     */
    private var listener: StateListener? = null
    private var game: Freaking? = null
    private val tag = "FreakingFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_freaking, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is StateListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Game stays null when no arguments were set; later code checks for null before each use.
        game = arguments?.getParcelable("param1")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_letter)
        if (game != null) {
            // The answer field is used as a string resource id for the letter text.
            val letterResId = game!!.answer
            (findCachedView(R.id.tvLetter) as TextView).text = getString(letterResId)
        }
        (findCachedView(R.id.tvLetter) as TextView).startAnimation(zoomAnimation)
        feedbackAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.zoom_in_right_wrong
        )
        // Sound plays once when the view is created; a tap on the container replays it.
        if (game != null) {
            val audioResId = game!!.sound
            listener?.onPlaySound(audioResId)
        }
        // The correct answer is "true" (index 0) when the shown letter is the sounded one
        // (randomized) and "false" (index 1) for a decoy; both click handlers compare against it.
        answerIndex = if (game?.isRandomized == true) 0 else 1
    }

    /**
     * Called after the delay started in showWrongFeedback, so a wrong answer resets later than a
     * right one.
     */
    override fun onDone() {
        listener?.onReset()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns null without caching when the fragment has no view yet, e.g. before onCreateView or
     * after onDestroyView.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    // Set on each start, since onStop removes them.
    override fun onStart() {
        super.onStart()
        (findCachedView(R.id.frameLayoutBtnFalse) as FrameLayout).setOnClickListener(this)
        (findCachedView(R.id.frameLayoutBtnTrue) as FrameLayout).setOnClickListener( this)
        (findCachedView(R.id.frameLayoutContainer) as RelativeLayout).setOnClickListener(this)
    }

    override fun  onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.frameLayoutBtnFalse -> {
                // Debounce: with an accepted click at 1000 ms, a click at 1500 ms gives 500 < 700
                // and is ignored, while one at 1800 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
                lastClickTime = SystemClock.elapsedRealtime()

                (findCachedView(R.id.frameLayoutBtnFalse) as FrameLayout).isClickable = false
                (findCachedView(R.id.frameLayoutBtnTrue) as FrameLayout).isClickable = false

                // The cast requires the host to be FreakingActivity and throws ClassCastException
                // otherwise; the countdown is cancelled once an answer is given.
                val timer = (activity as FreakingActivity).getCountDownTimer()
                timer?.cancel()

                // With answerIndex 0, false is wrong, so it reports onAnswered(false); with 1,
                // false is right.
                if (answerIndex == 0){
                    game?.isFlagged = false
                    listener?.onAnswered(false)

                    showWrongFeedback()
                }else {
                    game?.isFlagged = true
                    listener?.onAnswered(true)

                    animateRightFeedback()
                }
            }
            R.id.frameLayoutBtnTrue -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
                lastClickTime = SystemClock.elapsedRealtime()

                (findCachedView(R.id.frameLayoutBtnFalse) as FrameLayout).isClickable = false
                (findCachedView(R.id.frameLayoutBtnTrue) as FrameLayout).isClickable = false

                val timer = (activity as FreakingActivity).getCountDownTimer()
                timer?.cancel()

                // Mirror of the false branch: true is right only when answerIndex is 0.
                if (answerIndex == 0){
                    game?.isFlagged = true
                    listener?.onAnswered(true)

                    animateRightFeedback()
                }else {
                    game?.isFlagged = false
                    listener?.onAnswered(false)

                    showWrongFeedback()
                }
            }
            // Replaying the sound is neither debounced nor blocked by the disabled answer buttons.
            R.id.frameLayoutContainer -> {
                if (game != null) {
                    val audioResId = game!!.sound
                    listener?.onPlaySound(audioResId)
                }
            }
        }
    }

    /**
     * Shows tvRight when the animation starts and calls onReset as soon as it ends, with no extra
     * delay.
     */
    private fun animateRightFeedback() {
        (findCachedView(R.id.tvRight) as TextView).startAnimation(feedbackAnimation)
        feedbackAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    (findCachedView(R.id.tvRight) as TextView).visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                listener?.onReset()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * Shows tvWrong and highlights the right button when the animation starts, then at the end
     * hands this fragment, as DoneListener, to a 350 ms delay that ends in onDone and onReset.
     */
    private fun showWrongFeedback() {
        (findCachedView(R.id.tvWrong) as TextView).startAnimation(feedbackAnimation)
        feedbackAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    (findCachedView(R.id.tvWrong) as TextView).visibility = View.VISIBLE
                    // This highlights the button that would have been right: the false frame for a
                    // nonzero answerIndex, the true frame otherwise.
                    if (answerIndex != 0){
                        (findCachedView(R.id.frameLayoutBtnFalse) as FrameLayout).setBackgroundResource(R.drawable.shape_circle_correct_answer)
                    }else {
                        (findCachedView(R.id.frameLayoutBtnTrue) as FrameLayout).setBackgroundResource(R.drawable.shape_circle_correct_answer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                UiHelper.Instance.runAfterDelay(350, this@AlphabetFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * Drops click listeners, running animations and the animation listener so no feedback callback
     * reaches onReset after the fragment stops; any exception, such as a cast of a null view, is
     * swallowed.
     */
    override fun onStop() {
        super.onStop()
        try {
            (findCachedView(R.id.frameLayoutBtnFalse) as FrameLayout).setOnClickListener(null)
            (findCachedView(R.id.frameLayoutBtnTrue) as FrameLayout).setOnClickListener(null)
            (findCachedView(R.id.frameLayoutContainer) as RelativeLayout).setOnClickListener(null)

            (findCachedView(R.id.tvLetter) as TextView).clearAnimation()
            (findCachedView(R.id.tvRight) as TextView).clearAnimation()
            (findCachedView(R.id.tvWrong) as TextView).clearAnimation()
            feedbackAnimation?.setAnimationListener(null)
        } catch (e: Exception) {}
    }

    companion object {
        /**
         * Stores the game under "param1", the same key onCreate reads.
         */
        fun newInstance(alphabetGame: Freaking) =
            AlphabetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", alphabetGame)
                }
            }
    }
}
