// Stand-in for the maker's pay SDK (com.linghit.pay): list of pay channels with one selected row.
package com.linghit.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.linghit.pay.model.PayChannelModel;

import java.util.List;

public class PayListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public interface OnPosSelectCallback {
        void onPosSelected(int position);
    }

    private final Context context;
    private final List<PayChannelModel> channels;
    private int selected;
    public OnPosSelectCallback itemClickListener;
    private OnPosSelectCallback dataSelectListener;

    public PayListAdapter(Context context, List<PayChannelModel> channels) {
        this.context = context;
        this.channels = channels;
    }

    public void setDataSelectListener(OnPosSelectCallback listener) {
        this.dataSelectListener = listener;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public PayChannelModel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : new CheckedTextView(context);
        view.setCheckMarkDrawable(android.R.drawable.btn_radio);
        view.setPadding(32, 32, 32, 32);
        view.setText(getItem(position).getName());
        view.setChecked(position == selected);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = parent instanceof ListView ? position - ((ListView) parent).getHeaderViewsCount() : position;
        if (index < 0 || index >= getCount()) {
            return;
        }
        selected = index;
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onPosSelected(index);
        }
        if (dataSelectListener != null) {
            dataSelectListener.onPosSelected(index);
        }
    }
}
