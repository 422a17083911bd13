/*
 * Connects SherDialog's cancel_txt view to its onViewClicked method and removes that link on
 * unbind. The one-argument constructor looks views up from the dialog's decor view, so the content
 * must already be set.
 */
package com.bradenor.loanmoney.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class SherDialog_ViewBinding implements Unbinder {
    private SherDialog target;

    private View view2131230779;

    @UiThread
    public SherDialog_ViewBinding(SherDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SherDialog_ViewBinding(final SherDialog target, View source) {
        this.target = target;

        View view;
        // Throws, with a message naming the method, if the layout lacks cancel_txt.
        view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onViewClicked'");
        view2131230779 = view;
        // The debouncing listener ignores clicks that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131230779.setOnClickListener(null);
        view2131230779 = null;
    }
}
