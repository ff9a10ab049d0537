/*
 * Moves a TextView child so its bottom follows the Y of any NestedScrollView it depends on, using
 * its first-seen bottom as both height and lower limit. A child that is not a TextView fails the
 * cast in onDependentViewChanged.
 */
package oms.mmc.liba_name.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class TabLayoutMoveBehavior extends CoordinatorLayout.Behavior {

    public int anchorBottom = 0;

    public TabLayoutMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据当子View 是 ScrollView的时候，制定当前Behavior的功能
     */
    public boolean isNestedScrollView(View dependency) {
        return dependency instanceof NestedScrollView;
    }

    public boolean layoutTextViewBelowDependency(TextView tv, View dependency) {
        // Captured only while 0, so the first call's bottom is kept; a view whose bottom is 0 is
        // read again on each call.
        if (anchorBottom == 0) {
            anchorBottom = tv.getBottom();
        }

        int bottom = (int) (dependency.getY());
        // With anchorBottom 80 and a scroll view at Y 120, bottom rises to 160 and the text spans
        // 80 to 160; at Y 400 it spans 320 to 400.
        if (bottom <= anchorBottom * 2) {
            bottom = anchorBottom * 2;
        }
        //让文本框跟随依赖View的位置移动
        tv.layout(tv.getLeft(), bottom - anchorBottom, tv.getRight(), bottom);
        return true;
    }


    /**
     * 重写依赖布局的方式，来完成整体的布局
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isNestedScrollView(dependency);
    }

    /**
     * 根据 本Behavior的机制，根据被依赖是ScrollView滚动而动
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return layoutTextViewBelowDependency((TextView) child, dependency);
    }
}
