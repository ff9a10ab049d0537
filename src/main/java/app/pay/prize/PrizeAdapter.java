/*
 * Backs a list view with prize rows: callers fill items, and getView reuses or inflates one row
 * per position and puts that prize's name in it.
 */
package app.pay.prize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the prizes by name, one row layout (a TextView) each.
 */
public class PrizeAdapter extends BaseAdapter {

    /**
     * Rows come from this list by position; getCount and getItem read it directly.
     */
    public final ArrayList<PrizeItem> items = new ArrayList<>();
    public final Context context;
    public final int layoutId;

    public PrizeAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PrizeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a prize's id changes when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The layout's root must be a TextView, since the row
        // is cast to one to set its text.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).prizeName);
        return convertView;
    }
}
