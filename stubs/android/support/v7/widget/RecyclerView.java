// Stand-in for the Android support library: hands on to android.widget.GridView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/** A grid whose columns come from a GridLayoutManager and whose cells come from an Adapter. */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        // A null manager throws here, while the support library accepts null.
        setNumColumns(layoutManager.getSpanCount());
    }

    /** Nothing to do: the grid sizes itself. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter == null ? null : bridge(adapter));
    }

    private static <VH extends ViewHolder> BaseAdapter bridge(final Adapter<VH> adapter) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /** A recycled cell keeps its holder on its tag and is bound again. */
            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = null;
                if (convertView != null && convertView.getTag() instanceof ViewHolder) {
                    holder = (VH) convertView.getTag();
                }
                if (holder == null) {
                    // The view type is always 0 here, where the support library asks the adapter's
                    // getItemViewType.
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holder.itemView.setTag(holder);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position of the item last bound, or -1 before the first bind. */
        public int getAdapterPosition() {
            return position;
        }
    }
}
