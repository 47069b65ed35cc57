/*
 * Shows the end-of-round result in a dialog that cannot be cancelled. It displays the score as
 * score, separator, total, along with a rating bar and animated Exit and Retake buttons. The
 * factory puts both numbers in the arguments, onCreate copies them into fields, and onViewCreated
 * fills the inflated layout through findCachedView, which memoizes view lookups until
 * onDestroyView clears the cache. Either button reports to the attached ResultListener and then
 * dismisses the dialog, so the buttons are the only way out.
 */
package tfe.mobilesoft.alphabet.tamil.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.ResultListener;
import tfe.mobilesoft.alphabet.tamil.util.Logger;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

public final class ResultDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * A single animation instance, started on both buttons in onViewCreated; onDestroy detaches
     * its listener.
     */
    private Animation animation;
    private ResultListener listener;
    /**
     * Copied from the totalScore argument in onCreate, or 0 when there are no arguments.
     */
    private int score = 0;
    /**
     * Copied from the totalAlphabet argument; it is the number shown after the separator.
     */
    private int totalAlphabet = 0;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_dialog_result, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a ResultListener leaves listener null, and the buttons then only
        // dismiss.
        if (context instanceof ResultListener) {
            this.listener = (ResultListener) context;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        this.score = bundle2 != null ? bundle2.getInt("totalScore") : 0;
        bundle2 = this.getArguments();
        this.totalAlphabet = bundle2 != null ? bundle2.getInt("totalAlphabet") : 0;
        // Style 1 is STYLE_NO_TITLE, with the same ResultDialog theme that onCreateDialog passes
        // to AppCompatDialog.
        this.setStyle(1, R.style.ResultDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The back button and touches outside no longer dismiss, so the result stays until a
        // button is pressed.
        this.setCancelable(false);
        Logger.Instance.log("TAG:ResultDialogFrag", "onViewCreated");
        Dialog dialog = this.getDialog();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.ResultDialog;
            }
        }

        TextView text = (TextView) this.findCachedView(R.id.tvScoreValue);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "tvScoreValue");
        StringBuilder stringBuilder = new StringBuilder();
        // With score 7 and total 10, the text reads 7, then the separator string, then 10.
        stringBuilder.append(this.score).append(this.getString(R.string.separator)).append(this.totalAlphabet);
        text.setText(stringBuilder);
        RatingBar ratingBar = (RatingBar) this.findCachedView(R.id.ratingBar);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ratingBar, "ratingBar");
        // calculateRating gets the same two numbers that the text shows.
        ratingBar.setRating(UiHelper.Instance.calculateRating(this.score, this.totalAlphabet));
        // One Animation object drives both buttons, so they animate together.
        this.animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.result_btn_go_alpha);
        Button exit = (Button) this.findCachedView(R.id.btnExit);
        exit.startAnimation(this.animation);
        Button retake = (Button) this.findCachedView(R.id.btnRetake);
        retake.startAnimation(this.animation);
        ((Button) this.findCachedView(R.id.btnExit)).setOnClickListener((View.OnClickListener) this);
        ((Button) this.findCachedView(R.id.btnRetake)).setOnClickListener((View.OnClickListener) this);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Builds an AppCompatDialog with the ResultDialog theme; the layout from onCreateView
        // becomes its content.
        return (Dialog) (new AppCompatDialog(this.getContext(), R.style.ResultDialog));
    }

    /**
     * Returns the view with the given id under the fragment's root. It searches once per id and
     * answers later calls from viewCache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            // Created lazily, so the first lookup after construction or after onDestroyView starts
            // from an empty map.
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            // There is no root before onCreateView returns or after the view is destroyed, so null
            // is returned and nothing is cached.
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            // A failed findViewById stores null, which the next get cannot tell apart from a miss,
            // so that id is searched again on each call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = (ResultListener) null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any exception in this cleanup is caught and ignored, so it does not interrupt onDestroy.
        try {
            RatingBar ratingBar = (RatingBar) this.findCachedView(R.id.ratingBar);
            ratingBar.clearAnimation();
            Animation animation = this.animation;
            if (animation != null) {
                // Removes the animation's listener so no callback stays attached to it once the
                // fragment is gone.
                animation.setAnimationListener(null);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old hierarchy, so clearing the cache makes findCachedView
        // search the next view afresh.
        this.clearViewCache();
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which falls through to the early return like any unknown
        // id.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.btnExit) {
            if (this.listener != null) {
                ResultListener resultListener = this.listener;
                if (resultListener != null) {
                    resultListener.onExit();
                }
            }
        } else if (id != null && id == R.id.btnRetake) {
            if (this.listener != null) {
                ResultListener resultListener = this.listener;
                if (resultListener != null) {
                    resultListener.onRetake();
                }
            }
        } else {
            // Clicks from views other than the two buttons return here without dismissing.
            return;
        }

        // Reached after Exit or Retake, even when no listener is attached.
        this.dismiss();
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ResultDialogFragment newInstance(int totalScore, int totalAlphabet) {
            ResultDialogFragment resultDialog = new ResultDialogFragment();
            Bundle bundle = new Bundle();
            // These keys match the ones read in onCreate. setArguments keeps both numbers when the
            // fragment is recreated.
            bundle.putInt("totalScore", totalScore);
            bundle.putInt("totalAlphabet", totalAlphabet);
            resultDialog.setArguments(bundle);
            return resultDialog;
        }
    }

    public static final Factory factory = new Factory(null);

}
