/*
 * Stand-in for the SmartRefreshLayout library's refresh listener (the library is not served by any
 * registry here).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a pull is released far enough; call finishRefresh when the load is done. */
    void onRefresh(RefreshLayout refreshlayout);
}
