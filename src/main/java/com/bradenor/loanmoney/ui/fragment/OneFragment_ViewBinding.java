/*
 * Binds OneFragment's three view fields to views found by id in the inflated layout and routes
 * taps on the apply image to onViewClicked through a debouncing listener. unbind reverses this and
 * can run only once.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bradenor.loanmoney.R;

public class OneFragment_ViewBinding implements Unbinder {
    private OneFragment target;

    private View tvApplyLoanView;

    @UiThread
    public OneFragment_ViewBinding(final OneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the layout has no view with
        // this id, so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_apply_loan, "field 'tvApplyLoan' and method 'onViewClicked'");
        target.tvApplyLoan = Utils.castView(view, R.id.tv_apply_loan, "field 'tvApplyLoan'", ImageView.class);
        // Kept so that unbind can remove the click listener.
        tvApplyLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tsAuto = Utils.findRequiredViewAsType(source, R.id.ts_auto, "field 'tsAuto'", TextSwitcher.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneFragment target = this.target;
        // target is set to null right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApplyLoan = null;
        target.tsAuto = null;
        target.banner2 = null;

        tvApplyLoanView.setOnClickListener(null);
        tvApplyLoanView = null;
    }
}
