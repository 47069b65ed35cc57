/*
 * Shows Tamil letters in a RecyclerView list. onCreateViewHolder inflates a letter row, and
 * onBindViewHolder looks up the chart at that position and lets the holder fill in its text and
 * attach gesture handlers. A tap asks the shared listener to play the letter's sound, and a long
 * press asks it to copy the letter. The listener may be null, and then a tap does nothing and a
 * long press is only consumed.
 */
package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

// Null checks: checkParameterIsNotNull for parameters, checkExpressionValueIsNotNull for values
import kotlin.jvm.internal.Intrinsics;
import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.PositionListener;
import tfe.mobilesoft.alphabet.tamil.model.LetterChart;

public final class LetterChartAdapter extends RecyclerView.Adapter<LetterChartAdapter.LetterViewHolder> {

    private final ArrayList<LetterChart> items;

    /**
     * Unlike the other chart adapters, this listener is not null-checked in the constructor, so
     * both handlers test it on each gesture.
     */
    private final PositionListener listener;

    public LetterChartAdapter(ArrayList<LetterChart> mLists, PositionListener listener) {
        Intrinsics.checkParameterIsNotNull(mLists, "mLists");
        this.items = mLists;
        this.listener = listener;
    }

    @Override
    public LetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LetterViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final LetterViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        LetterChart list = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(list, "mLists[position]");
        holder.bind(list);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * that the layout's params are resolved against it.
     */
    public LetterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.letter_chart_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new LetterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final PositionListener getListener() {
        return listener;
    }

    public final class LetterViewHolder extends RecyclerView.ViewHolder {
        public LetterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * getLetter returns a string resource id, which is resolved here for display; the same id,
         * not the resolved text, is passed to onCopyText. Listeners are set again on each bind, so
         * a recycled row reports the chart it now holds.
         */
        public final View bind(final LetterChart chart) {
            Intrinsics.checkParameterIsNotNull(chart, "list");
            View itemView = this.itemView;

            TextView defaultE = (TextView) itemView.findViewById(R.id.tvLetter);

            Intrinsics.checkExpressionValueIsNotNull(defaultE, "tvLetter");
            defaultE.setText(itemView.getResources().getString(chart.getLetter()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // -1 is RecyclerView.NO_POSITION, which is seen while a row is being removed
                    // or is not yet laid out; the tap is then ignored.
                    if (getAdapterPosition() == -1) return;
                    PositionListener listener = getListener();
                    if (listener != null)
                    listener.onPlaySound(chart.getSound());

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {

                    PositionListener listener = getListener();
                    if (listener != null)
                        listener.onCopyText(chart.getLetter());
                    // Returning true consumes the long press, so the plain tap handler does not
                    // also fire.
                    return true;
                }
            });

            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            return view;
        }
    }
}
