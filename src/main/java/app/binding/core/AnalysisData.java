package app.binding.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the analysis lists: every item gets left/top/right/bottom; in a vertical linear list
 * ("linear_vertical_type") the last item gets lastBottom as its bottom space.
 */
public class AnalysisData extends RecyclerView.ItemDecoration {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final String type;
    public final int lastBottom;

    public AnalysisData(int left, int top, int right, int bottom, String type, int lastBottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.type = type;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        if ("linear_vertical_type".equals(type)) {
            int position = parent.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
                outRect.bottom = lastBottom;
            }
        }
    }
}
