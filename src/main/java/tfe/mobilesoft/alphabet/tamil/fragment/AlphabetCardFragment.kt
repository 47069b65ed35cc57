package tfe.mobilesoft.alphabet.tamil.fragment

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import tfe.mobilesoft.alphabet.tamil.R
import tfe.mobilesoft.alphabet.tamil.listener.ScoreListener
import tfe.mobilesoft.alphabet.tamil.model.Flashcard

/**
 * Shows one flashcard with a front (letter) and back (word, image, IPA) that flip in place; only
 * the card faces and the sound icon react to clicks.
 */
class AlphabetCardFragment : Fragment(), View.OnClickListener {
    private var flashcard: Flashcard? = null
    private var listener: ScoreListener? = null
    private var lastClickTime: Long = 0

    private var inAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null
    private var isShowingBack = false

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The listener is taken only from a host that implements ScoreListener; otherwise it stays
        // null and sound clicks do nothing.
        if (context is ScoreListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            flashcard = it.getParcelable("param1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flashcard?.letter?.let { letter ->
            // letter
            val frontLetter = findCachedView(R.id.tvLetter) as TextView
            frontLetter.text = getString(letter)

            // handwriting representation
            val backLetter = findCachedView(R.id.tvLetterHandwritting) as TextView
            backLetter.text = getString(letter)
        }

        Glide.with(this).load(flashcard?.image).into(findCachedView(R.id.imageBack) as ImageView)
        flashcard?.wordEng?.let { wordEnglish ->
            val tv = findCachedView(R.id.tvWordEng) as TextView
            tv.text = getString(wordEnglish)
        }
        flashcard?.wordTamil?.let { wordTamil ->
            val tv = findCachedView(R.id.tvWordTamil) as TextView
            tv.text = getString(wordTamil)
        }
        flashcard?.wordIpa?.let { wordIpa ->
            val tv = findCachedView(R.id.tvIPA) as TextView
            tv.text = getString(wordIpa)
        }
        (findCachedView(R.id.cardBack) as CardView).setOnClickListener(
            this
        )
        (findCachedView(R.id.cardFront) as CardView).setOnClickListener(
            this
        )
        val imageView = findCachedView(R.id.imgSound) as ImageView
        imageView.setOnClickListener(this)

        // load animators after views are bound
        loadAnimators()
        // use correct camera distance
        updateCameraDistance()
    }

    /**
     * The function to update the camera distance on the screen
     */
    private fun updateCameraDistance() {
        // Camera distance is in pixels, so it is scaled by density; for example at density 2.0 it
        // becomes 24000, which keeps the 3D flip from clipping close to the screen.
        val distance = 12000
        val scale: Float = resources.displayMetrics.density * distance
        val view = findCachedView(R.id.cardFront)
        (view as CardView).cameraDistance = scale
        (findCachedView(R.id.cardBack) as CardView).cameraDistance = scale
    }

    /**
     * The function to load animation sets from the animator xml files
     */
    private fun loadAnimators() {
        // targets are set when the card is flipped
        outAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        // Loaded once per view; the same sets are retargeted on each flip rather than inflated
        // again.
        inAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference keeps the detached fragment from holding on to the activity.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy; clearing keeps a recreated view
        // from being served stale references.
        clearViewCache()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgSound -> {
                // Clicks on the sound icon within 700 ms of the last accepted one are dropped, so
                // repeated taps do not stack sounds.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 700) {
                    return  // skip rapid clicking
                }
                lastClickTime = SystemClock.elapsedRealtime()

                // The side shown decides the sound: the word sound for the back, the letter sound
                // for the front. Assumes a flashcard was passed in arguments.
                if (isShowingBack) {
                    // back of the card shown - play word sound; ignore if listener is gone
                    listener?.onPlaySound(flashcard!!.soundWord)
                } else {
                    // front of the card shown - play letter sound; ignore if listener is gone
                    listener?.onPlaySound(flashcard!!.soundLetter)
                }
            }

            R.id.cardBack, R.id.cardFront -> {
                flipCard()
            }
        }
    }

    /**
     * The function to flip the card to back or front based on current side
     */
    private fun flipCard() {
        // Both sets get new targets on every flip: the visible face animates out while the hidden
        // face animates in, then the flag records the new side.
        if (isShowingBack) {
            outAnimatorSet?.setTarget(findCachedView(R.id.cardBack) as CardView?)
            inAnimatorSet?.setTarget(findCachedView(R.id.cardFront) as CardView?)

            outAnimatorSet?.start()
            inAnimatorSet?.start()
            isShowingBack = false
        } else {
            outAnimatorSet?.setTarget(findCachedView(R.id.cardFront) as CardView?)
            inAnimatorSet?.setTarget(findCachedView(R.id.cardBack) as CardView?)

            outAnimatorSet?.start()
            inAnimatorSet?.start()
            isShowingBack = true
        }
    }

    /**
     * Finds a view that was identified by the id attribute from the XML
     * that was processed in [onViewCreated].
     *
     * @return The view if found or null otherwise.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null entry is treated as a miss, so ids not found are looked up again on every call
        // instead of being cached as null.
        var cachedVal = viewCache?.get(viewId)
        if (cachedVal == null) {
            // Before onCreateView or after the view is gone there is nothing to search, so null is
            // returned and nothing is cached.
            val view = view ?: return null
            cachedVal = view.findViewById(viewId)
            viewCache?.set(viewId, cachedVal)
        }

        return cachedVal
    }

    /**
     * Clears any cached views when the fragment's view is destroyed.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        /**
         * Creates a fragment showing the given flashcard.
         */
        fun newInstance(alphabetFlashcard: Flashcard) =
            AlphabetCardFragment().apply {
                // The flashcard travels as an argument so it is restored by onCreate when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putParcelable("param1", alphabetFlashcard)
                }
            }
    }
}
