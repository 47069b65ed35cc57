/*
 * Lists numbers in a RecyclerView. Each row shows an English numeral and word, a Tamil numeral and
 * word, and a pronunciation. onCreateViewHolder inflates the row, and onBindViewHolder passes the
 * chart at that position to the holder. The holder fills in every text, then uses the row's
 * adapter position to choose text sizes and which of two layouts shows the Tamil word and
 * pronunciation. A row's look therefore depends on where it sits in the list, not on its data. A
 * tap asks the listener to play the row's sound, and a long press asks it to copy the Tamil word.
 */
package tfe.mobilesoft.alphabet.tamil.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// Null checks: checkParameterIsNotNull for parameters, checkExpressionValueIsNotNull for values
import kotlin.jvm.internal.Intrinsics;
import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.listener.PositionListener;
import tfe.mobilesoft.alphabet.tamil.model.NumberChart;

public final class NumberChartAdapter extends RecyclerView.Adapter<NumberChartAdapter.NumberViewHolder> {

    /**
     * bind styles rows only by their index in this list, so reordering or inserting items moves
     * them into different style ranges. The list is stored as given, not copied.
     */
    private final ArrayList<NumberChart> items;
    /**
     * Both gesture handlers call this without a null test; the constructor's check is what makes
     * that hold.
     */
    private final PositionListener listener;

    /**
     * Both arguments must be non-null; a null throws here at construction, so no bound row can
     * later meet a missing listener.
     */
    public NumberChartAdapter(ArrayList<NumberChart> mLists, PositionListener mIAdapter) {
        Intrinsics.checkParameterIsNotNull(mLists, "mLists");
        Intrinsics.checkParameterIsNotNull(mIAdapter, "mIAdapter");
        this.items = mLists;
        this.listener = mIAdapter;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(NumberViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position comes from RecyclerView within 0 to getItemCount()-1; if the list shrinks
        // without the adapter being told, get throws IndexOutOfBoundsException.
        NumberChart list = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(list, "mLists[position]");
        holder.bind(list);
    }

    public NumberViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated against parent only for its layout params and is not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.number_chart_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new NumberViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class NumberViewHolder extends RecyclerView.ViewHolder {

        public NumberViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * All texts are set first, and the position branch then only resizes views and shows or
         * hides them, never changing content. Every branch sets all three sizes and all three
         * visibilities, which a recycled holder needs. For example, a row bound at position 3 and
         * rebound at position 15 must have its IPA container hidden again and tvIPA2 shown.
         */
        public final View bind(final NumberChart chart) {
            Intrinsics.checkParameterIsNotNull(chart, "list");
            View itemView = this.itemView;

            // Each chart getter returns a string resource id, resolved here through the row's
            // resources.
            TextView defaultE = (TextView) itemView.findViewById(R.id.tvNumeralEng);
            Intrinsics.checkExpressionValueIsNotNull(defaultE, "tvNumeralEng");
            defaultE.setText(itemView.getResources().getString(chart.getNumeralEng()));

            // tvWrittenEng is resized below together with tvNumeralEng, and in every branch the
            // two get the same dimension.
            TextView numberPronThAy = (TextView) itemView.findViewById(R.id.tvWrittenEng);
            Intrinsics.checkExpressionValueIsNotNull(numberPronThAy, "tvWrittenEng");
            numberPronThAy.setText(itemView.getResources().getString(chart.getWrittenEng()));

            TextView numberTamil = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
            Intrinsics.checkExpressionValueIsNotNull(numberTamil, "tvNumeralTamil");
            numberTamil.setText(itemView.getResources().getString(chart.getNumeralTamil()));

            TextView numberPronThAyTA1 = (TextView) itemView.findViewById(R.id.tvWrittenTamil);
            Intrinsics.checkExpressionValueIsNotNull(numberPronThAyTA1, "tvWrittenTamil");
            numberPronThAyTA1.setText(itemView.getResources().getString(chart.getWrittenTamil()));

            // The Tamil word goes into two views; after the range branch, only one of the pair is
            // visible, so the text is ready whichever layout is chosen.
            TextView numberPronThAyTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
            Intrinsics.checkExpressionValueIsNotNull(numberPronThAyTA2, "tvWrittenTamil2");
            numberPronThAyTA2.setText(itemView.getResources().getString(chart.getWrittenTamil()));

            TextView pronIPA1 = (TextView) itemView.findViewById(R.id.tvIPA);
            Intrinsics.checkExpressionValueIsNotNull(pronIPA1, "tvIPA");
            pronIPA1.setText(itemView.getResources().getString(chart.getNumberIPA()));

            // Likewise the pronunciation is written to both tvIPA and tvIPA2; the branch decides
            // which one the user sees.
            TextView pronIPA2 = (TextView) itemView.findViewById(R.id.tvIPA2);
            Intrinsics.checkExpressionValueIsNotNull(pronIPA2, "tvIPA2");
            pronIPA2.setText(itemView.getResources().getString(chart.getNumberIPA()));

            // The position is read once and used for every range test below. The ranges are
            // inclusive at both ends, so 9 falls in the first range and 10 in the second. A holder
            // with no position (-1) matches no range and takes the final branch, like rows 40 and
            // above.
            int adapterPosition = this.getAdapterPosition();

            // Text sizes and the IPA layout depend on the row's range in the chart
            if (0 <= adapterPosition && 9 >= adapterPosition) {

                // Rows 0 to 9 show the English numeral and word at the 14sp dimension and the
                // pronunciation in the IPA container, with the second Tamil word and second IPA
                // view hidden; position 4, for example, lands here.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                // getDimension returns pixels with the user's font scale already applied, and unit
                // 0 is TypedValue.COMPLEX_UNIT_PX, so the size is used as it is.
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                // Rows 0 to 9 give the Tamil numeral the largest size used in any range; the other
                // ranges step down to the 53sp or 45sp dimension.
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_60sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                // llContainerIPA and tvIPA2 act as alternatives: here the container is visible and
                // tvIPA2 is gone, and every other branch does the reverse.
                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.VISIBLE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.GONE);

                // tvWrittenTamil2 is always hidden or shown together with tvIPA2: both are gone
                // for rows 0 to 9 and both are visible in every other branch.
                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.GONE);

            } else if (10 <= adapterPosition && 19 >= adapterPosition) {

                // Rows 10 to 19 switch to the second layout: the IPA container is gone, tvIPA2 and
                // tvWrittenTamil2 are visible, and the English texts stay at 14sp. For example,
                // position 12 lands here, and rebinding that holder at position 5 flips all three
                // visibilities back.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                // The 53sp dimension is used for the Tamil numeral in every range except 0 to 9
                // (60sp) and 20 to 29 (45sp).
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_53sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.GONE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.VISIBLE);

                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.VISIBLE);

            } else if (20 <= adapterPosition && 29 >= adapterPosition) {

                // Rows 20 to 29 use the same layout and English sizes as rows 10 to 19 but give
                // the Tamil numeral the smallest size in the chart, the 45sp dimension.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_45sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.GONE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.VISIBLE);

                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.VISIBLE);

            } else if (30 <= adapterPosition && 35 >= adapterPosition) {

                // Rows 30 to 35 set exactly the sizes and visibilities that rows 10 to 19 set.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_14sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_53sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.GONE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.VISIBLE);

                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.VISIBLE);

            } else if (36 <= adapterPosition && 39 >= adapterPosition) {

                // Rows 36 to 39 keep the Tamil size and layout of rows 30 to 35 but lower the
                // English numeral and word to the 12sp dimension.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_12sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_12sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_53sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.GONE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.VISIBLE);

                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.VISIBLE);

            } else {

                // All other positions, 40 and above or -1, use the 10sp dimension for the English
                // texts, the smallest in the chart, with the Tamil numeral at 53sp and the second
                // layout. For example, position 57 and a holder with no position both end here.
                TextView numberEn = (TextView) itemView.findViewById(R.id.tvNumeralEng);
                float defaultESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_10sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberEn.setTextSize(0, defaultESize);

                TextView pronEn = (TextView) itemView.findViewById(R.id.tvWrittenEng);
                float pronESize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_10sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                pronEn.setTextSize(0, pronESize);

                TextView numberTA = (TextView) itemView.findViewById(R.id.tvNumeralTamil);
                float numberTASize = itemView.getContext().getResources().getDimension(R.dimen.hei_standard_53sp);
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext(), "context");
                Intrinsics.checkExpressionValueIsNotNull(itemView.getContext().getResources(), "context.resources");
                numberTA.setTextSize(0, numberTASize);

                LinearLayout containerLetterIPA = (LinearLayout) itemView.findViewById(R.id.llContainerIPA);
                Intrinsics.checkExpressionValueIsNotNull(containerLetterIPA, "llContainerIPA");
                containerLetterIPA.setVisibility(View.GONE);
                TextView pronIPA = (TextView) itemView.findViewById(R.id.tvIPA2);
                Intrinsics.checkExpressionValueIsNotNull(pronIPA, "tvIPA2");
                pronIPA.setVisibility(View.VISIBLE);

                TextView pronTA2 = (TextView) itemView.findViewById(R.id.tvWrittenTamil2);
                Intrinsics.checkExpressionValueIsNotNull(pronTA2, "tvWrittenTamil2");
                pronTA2.setVisibility(View.VISIBLE);

            }

            // Listeners are replaced on each bind, so a recycled row reports the chart it now
            // holds, which is captured through the final parameter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // -1 is RecyclerView.NO_POSITION; a tap on a row that is being removed or not
                    // yet laid out is dropped.
                    if (getAdapterPosition() == -1) return;
                    listener.onPlaySound(chart.getSound());

                }
            });

            // Passes the resource id of the Tamil written word, not the numeral or the English
            // text.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {

                    listener.onCopyText(chart.getWrittenTamil());
                    // Returning true consumes the long press, so the tap handler does not also
                    // play the sound.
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
