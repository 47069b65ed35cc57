/*
 * Lists time and date expressions in a RecyclerView. Each row shows an English phrase, its Tamil
 * form and its pronunciation, all read as string resource ids from the chart at that position. The
 * holder's bind fills in the three texts and sets the English text's background by position. It
 * also sets a tap to play the row's sound and a long press to copy the Tamil text, both through
 * the listener given at construction.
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
import tfe.mobilesoft.alphabet.tamil.model.TimeDateChart;

public final class TimeDateChartAdapter extends RecyclerView.Adapter<TimeDateChartAdapter.TimeDateViewHolder> {

    private final ArrayList<TimeDateChart> items;
    /**
     * The constructor check guarantees this is non-null, which is why the handlers call it without
     * testing.
     */
    private final PositionListener listener;

    public TimeDateChartAdapter(ArrayList<TimeDateChart> mLists, PositionListener mIAdapter) {
        Intrinsics.checkParameterIsNotNull(mLists, "mLists");
        Intrinsics.checkParameterIsNotNull(mIAdapter, "mIAdapter");
        this.items = mLists;
        this.listener = mIAdapter;
    }

    @Override
    public TimeDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TimeDateViewHolder holder, int position) {

        bindItem(holder, position);
    }

    public void bindItem(TimeDateViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Throws IndexOutOfBoundsException if the list shrank without the adapter being told.
        TimeDateChart list = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(list, "mLists[position]");
        holder.bind(list);
    }

    public TimeDateViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated against the parent for its layout params but not attached; RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timedate_chart_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new TimeDateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TimeDateViewHolder extends RecyclerView.ViewHolder {

        public TimeDateViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final View bind(final TimeDateChart chart) {
            Intrinsics.checkParameterIsNotNull(chart, "list");

            View itemView = this.itemView;
            TextView timeDateEng = (TextView) itemView.findViewById(R.id.tvTimeDateEng);
            Intrinsics.checkExpressionValueIsNotNull(timeDateEng, "tvTimeDateEng");
            timeDateEng.setText(itemView.getResources().getString(chart.getWrittenEng()));

            TextView timeDateTamil = (TextView) itemView.findViewById(R.id.tvTimeDateTamil);
            Intrinsics.checkExpressionValueIsNotNull(timeDateTamil, "tvTimeDateTamil");
            timeDateTamil.setText(itemView.getResources().getString(chart.getWrittenTamil()));

            TextView timeDateIPA = (TextView) itemView.findViewById(R.id.tvTimeDateIPA);
            Intrinsics.checkExpressionValueIsNotNull(timeDateIPA, "tvTimeDateIPA");
            timeDateIPA.setText(itemView.getResources().getString(chart.getIpa()));

            // This is the same view as timeDateEng, looked up again, so the background below
            // applies to the English text.
            TextView timeDateEn1 = (TextView) itemView.findViewById(R.id.tvTimeDateEng);

            // Rows from position 9 to the last get bg_class_1, and the rest get bg_class_2. For
            // example, with 20 items, positions 9 to 19 get bg_class_1, positions 0 to 8 get
            // bg_class_2, and a holder with no position (-1) also gets bg_class_2. Both branches
            // set a background, so a recycled row never keeps the colour of its previous position.
            int letterChartSize = items.size();
            int itemPosition = getAdapterPosition();
            if (9 <= itemPosition && letterChartSize > itemPosition) {
                timeDateEn1.setBackgroundResource(R.drawable.bg_class_1);
            } else {
                timeDateEn1.setBackgroundResource(R.drawable.bg_class_2);
            }

            // Replaced on each bind so the handler uses the chart the row now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // -1 is RecyclerView.NO_POSITION, meaning the row is being removed or is not
                    // yet laid out; the tap is then ignored.
                    if (getAdapterPosition() == -1) return;
                    listener.onPlaySound(chart.getSound());

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {

                    // Passes the Tamil text's resource id; returning true consumes the press, so
                    // no tap sound follows.
                    listener.onCopyText(chart.getWrittenTamil());
                    return true;
                }
            });

            // bindItem discards this returned view.
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            return view;
        }
    }
}
