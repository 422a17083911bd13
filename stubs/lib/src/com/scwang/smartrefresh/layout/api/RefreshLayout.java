/*
 * Stand-in for the SmartRefreshLayout library's RefreshLayout interface (the library is not served
 * by any registry here); only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /** Header colours from resources: the first is the header background, the second its text. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refreshing state and hides the header. */
    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
