/*
 * Looks up the three TextViews of an ApplyDetailAdapter row inside the given item view and stores
 * them in the holder's fields. Each lookup throws when its id is absent or is not a TextView.
 * unbind nulls the fields and drops the holder, and calling it a second time throws
 * IllegalStateException.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class ApplyDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyDetailAdapter.MyViewHolder target;

  @UiThread
  public ApplyDetailAdapter$MyViewHolder_ViewBinding(ApplyDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAccNum = Utils.findRequiredViewAsType(source, R.id.tv_acc_nums, "field 'tvAccNum'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccNum = null;
    target.tvLimitNum = null;
    target.tvTime = null;
  }
}
