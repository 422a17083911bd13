/*
 * Binds ApplyProgressActivity's layout views into its fields and sends clicks on the tv_evaluation
 * text and the kefu view to the activity's single onViewClicked(View). unbind() undoes both: it
 * nulls the fields and removes the listeners.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class ApplyProgressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields receive the views. unbind() sets it to null, which is how a
   * second unbind() is detected.
   */
  private ApplyProgressActivity target;

  private View tvEvaluationBound;
  /**
   * This is the only reference to the kefu view, since the activity has no field for it. It is
   * kept so unbind() can remove its listener.
   */
  private View kefuBound;

  @UiThread
  public ApplyProgressActivity_ViewBinding(ApplyProgressActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    // Otherwise each required lookup below throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyProgressActivity_ViewBinding(final ApplyProgressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationBound = view;
    // The debouncing listener drops a second click delivered before the main thread re-enables
    // clicks. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    kefuBound = view;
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
    ApplyProgressActivity target = this.target;
    // Without this guard, a repeated unbind() would fail later with a NullPointerException on the
    // already-nulled bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluation = null;
    target.lvProgress = null;

    tvEvaluationBound.setOnClickListener(null);
    tvEvaluationBound = null;
    kefuBound.setOnClickListener(null);
    kefuBound = null;
  }
}
