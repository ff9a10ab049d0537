/*
 * Lays out a NestedScrollView child in a CoordinatorLayout relative to an AppBarLayout sibling.
 * layoutDependsOn stores any AppBarLayout it is offered, and onLayoutChild places the child just
 * under that bar. onDependentViewChanged then moves the child into a band one action bar tall that
 * ends at the bar's Y. Any other child type fails the casts with ClassCastException.
 */
package oms.mmc.liba_name.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 内容区域，跟随AppBarLayout的位移而移动。
 * 通过重写{@link #layoutDependsOn(CoordinatorLayout, View, View)},{@link #onDependentViewChanged(CoordinatorLayout, View, View)}
 * 来，分别监听依赖的AppBarLayout及其位移。
 */
public class AnalysisContentViewMoveBehavior extends CoordinatorLayout.Behavior {
    public View appBarLayout;//需要跟随滚动的，依赖的View
    public int actionBarSize = 0; //工具条的默认高度

    public AnalysisContentViewMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取App默认的工具条高度
        TypedArray mTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The dimension is converted to pixels; if the theme gives no value it stays 0.
        actionBarSize = (int) mTypedArray.getDimension(0, 0);
        mTypedArray.recycle();
    }

    /**
     * 跟踪AppBarLayout
     */
    public boolean trackAppBarLayout(View dependency) {
        if (dependency instanceof AppBarLayout) {
            appBarLayout = dependency;
            return true;
        }
        return false;
    }

    /**
     * 依赖的View（即AppBarLayout发生位移的时候）
     */
    public boolean layoutScrollBelowDependency(NestedScrollView child, View dependency) {
        int bottom = (int) (dependency.getY());
        // The bottom never goes below twice actionBarSize: with 56 and a bar Y of 40 the child
        // spans 56 to 112, and at Y 300 it spans 244 to 300.
        if (bottom <= actionBarSize * 2) {
            bottom = actionBarSize * 2;
        }
        child.layout(child.getLeft(), bottom - actionBarSize, child.getRight(), bottom);
        return true;
    }

    /**
     * 放置View的方式
     */
    public boolean layoutScrollBelowAppBar(CoordinatorLayout parent, NestedScrollView child) {
        int top;
        // Until an AppBarLayout has been seen, the child starts at the parent's top.
        if (appBarLayout == null) {
            top = 0;
        } else {
            top = appBarLayout.getBottom();
        }
        child.layout(0, top, parent.getWidth(), top + child.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return trackAppBarLayout(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return layoutScrollBelowDependency((NestedScrollView) child, dependency);
    }

    /**
     * Returning true tells CoordinatorLayout that this behavior did the layout, so its default
     * child layout is skipped.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return layoutScrollBelowAppBar(parent, (NestedScrollView) child);
    }
}
