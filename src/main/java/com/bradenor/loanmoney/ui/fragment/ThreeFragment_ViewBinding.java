/*
 * Binds ThreeFragment's views from the inflated layout. It looks up each view by id, casts it into
 * the fragment's field where there is one, and gives the clickable views a listener that forwards
 * to onViewClicked. The clicked views are kept in fields so that unbind can detach their listeners
 * and clear the fragment's references.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131230882;

  private View view2131231222;

  private View view2131231002;

  private View view2131231053;

  private View view2131231054;

  private View view2131231050;

  private View view2131231018;

  private View view2131231000;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view2131230882 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAvatar and tvTel are bound without a click handler.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // These rows have no field in the fragment; only the listener is set.
    view = Utils.findRequiredView(source, R.id.rl_application, "method 'onViewClicked'");
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onViewClicked'");
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view2131231000 = view;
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
    // A second call throws, since target is nulled on the first. Afterwards the fragment's four
    // view fields are null, so any later use of them fails.
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.rlAvatar = null;
    target.tvName = null;
    target.tvTel = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
  }
}
