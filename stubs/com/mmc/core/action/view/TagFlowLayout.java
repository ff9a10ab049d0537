// Stand-in for the maker's action SDK (com.mmc.core.action.view): a FlowLayout of tags from a TagAdapter;
// tapping a tag toggles its selection and reports the tap.
package com.mmc.core.action.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(adapter.getCheckedPositions().contains(i));
                }
            }
        });
        final Set<Integer> selected = adapter.getCheckedPositions();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    tag.setSelected(selected.contains(position));
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            tag.setSelected(selected.contains(position));
            addView(tag);
        }
    }

    /** Positions of the selected tags, in ascending order. */
    public Set<Integer> getSelectedList() {
        return adapter == null ? new TreeSet<Integer>() : new TreeSet<Integer>(adapter.getCheckedPositions());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }
}
