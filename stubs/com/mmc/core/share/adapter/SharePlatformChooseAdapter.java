// Stand-in for the maker's share SDK (com.mmc.core.share.adapter): lists the visible share platforms.
package com.mmc.core.share.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launch.data.ShareOption;
import launch.data.SharePlatformItem;

public class SharePlatformChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onPlatformClickListener;
    /** All platforms; the visible ones are listed after notifyDataSetChanged(). */
    public List<ShareOption> platforms;
    /** The listed platforms, by position. */
    public List<SharePlatformItem> platformItems = new ArrayList<>();

    public SharePlatformChooseAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                platformItems.clear();
                if (platforms == null) {
                    return;
                }
                for (ShareOption option : platforms) {
                    if (option.visible) {
                        SharePlatformItem item = new SharePlatformItem();
                        item.platformType = option.platformType;
                        item.iconRes = option.iconRes;
                        item.text = String.valueOf(option.platformType);
                        platformItems.add(item);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return platformItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SharePlatformItem item = platformItems.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlatformClickListener != null) {
                    onPlatformClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
