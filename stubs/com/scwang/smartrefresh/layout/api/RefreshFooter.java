package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown while loading more. */
public interface RefreshFooter {
    View getView();
}
