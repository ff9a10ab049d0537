// Stand-in for the maker's share SDK (com.mmc.core.share.adapter): wraps a platform adapter and adds a
// trailing "more" item.
package com.mmc.core.share.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ShareMoreDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickMorePlatformItemListener {
        void onClickMorePlatformClick(View v, int position);
    }

    private static final int TYPE_MORE = Integer.MIN_VALUE;

    private final Context context;
    private final RecyclerView.Adapter inner;
    public OnClickMorePlatformItemListener onMoreClickListener;

    public ShareMoreDecorateAdapter(Context context, RecyclerView.Adapter inner) {
        this.context = context;
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? TYPE_MORE : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_MORE) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        view.setText("更多");
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_MORE) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onClickMorePlatformClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
