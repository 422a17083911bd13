/*
 * Binds TwoFragment's tab layout and pager by id, failing if either id is missing; unbind clears
 * both fields and throws if it is called a second time.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    target.mTable = Utils.findRequiredViewAsType(source, R.id.mTable, "field 'mTable'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTable = null;
    target.pager = null;
  }
}
