/*
 * Plain RecyclerView holder whose constructor hands the item view to the framework; it declares no
 * fields.
 */
package app.binding.core;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
        itemView.getContext();
        new SparseArray<>();

    }

}
