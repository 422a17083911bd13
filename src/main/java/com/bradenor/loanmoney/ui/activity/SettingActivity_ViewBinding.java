/*
 * Wires SettingActivity's views by resource id when constructed and tears the wiring down in
 * unbind, which may run only once. Each clickable view is also kept in its own field so unbind can
 * remove its listener after the target's fields have been nulled.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

/**
 * Binds SettingActivity's rows and texts, sends taps on the two rows and on tv_log_out to
 * onViewClicked, and undoes both in unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are still live.
   */
  private SettingActivity target;

  /**
   * The three view fields keep the clickable views apart from the target's fields, so their
   * listeners can still be removed once those fields are cleared.
   */
  private View viewRlModifyPsw;

  private View viewRlModifyCache;

  private View viewTvLogOut;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView throws if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_modify_psw, "field 'rlModifyPsw' and method 'onViewClicked'");
    target.rlModifyPsw = Utils.castView(view, R.id.rl_modify_psw, "field 'rlModifyPsw'", RelativeLayout.class);
    viewRlModifyPsw = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_cache, "field 'rlModifyCache' and method 'onViewClicked'");
    target.rlModifyCache = Utils.castView(view, R.id.rl_modify_cache, "field 'rlModifyCache'", RelativeLayout.class);
    viewRlModifyCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cache only shows the size and has no click handler.
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    viewTvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice is an error; target is cleared right after this check so a repeat call
    // is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlModifyPsw = null;
    target.rlModifyCache = null;
    target.cache = null;
    target.tvLogOut = null;

    // Listeners are removed through the saved views, since the target fields above are already
    // null.
    viewRlModifyPsw.setOnClickListener(null);
    viewRlModifyPsw = null;
    viewRlModifyCache.setOnClickListener(null);
    viewRlModifyCache = null;
    viewTvLogOut.setOnClickListener(null);
    viewTvLogOut = null;
  }
}
