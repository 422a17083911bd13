/*
 * Sets StrategyFragment's refresh layout and recycler view from views found by id in the inflated
 * layout, and sets both back to null on unbind. A second unbind throws.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StrategyFragment_ViewBinding implements Unbinder {
    private StrategyFragment target;

    @UiThread
    public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call trips the check above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
