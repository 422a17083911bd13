/*
 * Wires the credit-information screen's views into CreditInfoActivity fields and routes their
 * clicks to its onViewClicked. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each id under the given root, stores the view in the
 * activity field where one exists, and for clickable views keeps its own reference so unbind can
 * later detach the listener. unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views of activity_creit_info to CreditInfoActivity; every clicked view goes to
 * onViewClicked, which switches on the view id.
 */
public class CreditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a non-null value is what marks the bindings as live.
   */
  private CreditInfoActivity target;

  /**
   * One reference for each view that got a click listener. These include the rl rows and check
   * buttons that have no activity field, so unbind can still clear their listeners.
   */
  private View tvCreditStatusBound;
  private View tvTimesBound;
  private View tvCreditLineBound;
  private View tvIsSuccessLoanBound;
  private View tvIsHaveWldBound;
  private View tvIsBorrowLoanBound;
  private View tvIsFlowerLoanBound;
  private View tvCreditSubmitBound;
  private View rlFlowerLineBound;
  private View tvIsHaveZmxyfBound;
  private View rlIsHaveZmyxfBound;
  private View rlIsBorrowLoanBound;
  private View edtBorrowLineBound;
  private View rlIsFlowerLoanBound;
  private View edtFlowerLineBound;
  private View rlCreditStatusBound;
  private View rlTimesBound;
  private View rlCreditLineBound;
  private View rlIsSuccessLoanBound;
  private View rlIsHaveWldBound;
  private View tvCheckWldBound;
  private View tvCheckZmxyfBound;

  @UiThread
  public CreditInfoActivity_ViewBinding(CreditInfoActivity target) {
    // Uses the decor view so ids anywhere in the window are found. The content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditInfoActivity_ViewBinding(final CreditInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_credit_status, "field 'tvCreditStatus' and method 'onViewClicked'");
    target.tvCreditStatus = Utils.castView(view, R.id.tv_credit_status, "field 'tvCreditStatus'", TextView.class);
    tvCreditStatusBound = view;
    // DebouncingOnClickListener passes the tapped view as p0, and onViewClicked tells views apart
    // by getId(). ButterKnife's debouncer shares one enabled flag across all its listeners, so a
    // second tap on any bound view is dropped until the main thread posts the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_times and the rl_times row bound further down both route to onViewClicked, so the handler
    // may see either id depending on where the user taps.
    view = Utils.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
    tvTimesBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_line, "field 'tvCreditLine' and method 'onViewClicked'");
    target.tvCreditLine = Utils.castView(view, R.id.tv_credit_line, "field 'tvCreditLine'", TextView.class);
    tvCreditLineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIsSuccessLoan, tvIsHaveWld, tvIsBorrowLoan and tvIsFlowerLoan are clickable text views,
    // and each has a matching clickable rl row bound elsewhere in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_is_success_loan, "field 'tvIsSuccessLoan' and method 'onViewClicked'");
    target.tvIsSuccessLoan = Utils.castView(view, R.id.tv_is_success_loan, "field 'tvIsSuccessLoan'", TextView.class);
    tvIsSuccessLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_have_wld, "field 'tvIsHaveWld' and method 'onViewClicked'");
    target.tvIsHaveWld = Utils.castView(view, R.id.tv_is_have_wld, "field 'tvIsHaveWld'", TextView.class);
    tvIsHaveWldBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_borrow_loan, "field 'tvIsBorrowLoan' and method 'onViewClicked'");
    target.tvIsBorrowLoan = Utils.castView(view, R.id.tv_is_borrow_loan, "field 'tvIsBorrowLoan'", TextView.class);
    tvIsBorrowLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_flower_loan, "field 'tvIsFlowerLoan' and method 'onViewClicked'");
    target.tvIsFlowerLoan = Utils.castView(view, R.id.tv_is_flower_loan, "field 'tvIsFlowerLoan'", TextView.class);
    tvIsFlowerLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes through the same onViewClicked as the other views; only its id tells
    // it apart.
    view = Utils.findRequiredView(source, R.id.tv_credit_submit, "field 'tvCreditSubmit' and method 'onViewClicked'");
    target.tvCreditSubmit = Utils.castView(view, R.id.tv_credit_submit, "field 'tvCreditSubmit'", TextView.class);
    tvCreditSubmitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to AutoRelativeLayout, as is rlIsFlowerLoan, unlike the plain RelativeLayout rows. If
    // the layout uses another class, the cast check fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_flower_line, "field 'rlFlowerLine' and method 'onViewClicked'");
    target.rlFlowerLine = Utils.castView(view, R.id.rl_flower_line, "field 'rlFlowerLine'", AutoRelativeLayout.class);
    rlFlowerLineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row bound next is also stored in an activity field, unlike the click-only rows bound at
    // the end.
    view = Utils.findRequiredView(source, R.id.tv_is_have_zmxyf, "field 'tvIsHaveZmxyf' and method 'onViewClicked'");
    target.tvIsHaveZmxyf = Utils.castView(view, R.id.tv_is_have_zmxyf, "field 'tvIsHaveZmxyf'", TextView.class);
    tvIsHaveZmxyfBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_have_zmyxf, "field 'rlIsHaveZmyxf' and method 'onViewClicked'");
    target.rlIsHaveZmyxf = Utils.castView(view, R.id.rl_is_have_zmyxf, "field 'rlIsHaveZmyxf'", RelativeLayout.class);
    rlIsHaveZmyxfBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up and typed in one step and get no listener, so taps on them
    // never reach onViewClicked.
    target.edtZmxyfLine = Utils.findRequiredViewAsType(source, R.id.edt_zmxyf_line, "field 'edtZmxyfLine'", EditText.class);
    target.rlZmxyfLine = Utils.findRequiredViewAsType(source, R.id.rl_zmxyf_line, "field 'rlZmxyfLine'", RelativeLayout.class);
    target.edtWldLine = Utils.findRequiredViewAsType(source, R.id.edt_wld_line, "field 'edtWldLine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_is_borrow_loan, "field 'rlIsBorrowLoan' and method 'onViewClicked'");
    target.rlIsBorrowLoan = Utils.castView(view, R.id.rl_is_borrow_loan, "field 'rlIsBorrowLoan'", RelativeLayout.class);
    rlIsBorrowLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a click listener on an EditText. While the field is focusable in touch mode, as
    // EditTexts are by default, the first tap only takes focus and onClick fires on a later tap.
    view = Utils.findRequiredView(source, R.id.edt_borrow_line, "field 'edtBorrowLine' and method 'onViewClicked'");
    target.edtBorrowLine = Utils.castView(view, R.id.edt_borrow_line, "field 'edtBorrowLine'", EditText.class);
    edtBorrowLineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBorrowLine is field-only, while the rl_is_borrow_loan row above is clickable.
    target.rlBorrowLine = Utils.findRequiredViewAsType(source, R.id.rl_borrow_line, "field 'rlBorrowLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_is_flower_loan, "field 'rlIsFlowerLoan' and method 'onViewClicked'");
    target.rlIsFlowerLoan = Utils.castView(view, R.id.rl_is_flower_loan, "field 'rlIsFlowerLoan'", AutoRelativeLayout.class);
    rlIsFlowerLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same focus-before-click rule as for edtBorrowLine applies to this field.
    view = Utils.findRequiredView(source, R.id.edt_flower_line, "field 'edtFlowerLine' and method 'onViewClicked'");
    target.edtFlowerLine = Utils.castView(view, R.id.edt_flower_line, "field 'edtFlowerLine'", EditText.class);
    edtFlowerLineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is applied here, so line holds whatever View the layout has under that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlWldLine = Utils.findRequiredViewAsType(source, R.id.rl_wld_line, "field 'rlWldLine'", RelativeLayout.class);
    // From here on the views are clickable but have no activity field; only the Bound reference
    // keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.rl_credit_status, "method 'onViewClicked'");
    rlCreditStatusBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_times, "method 'onViewClicked'");
    rlTimesBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit_line, "method 'onViewClicked'");
    rlCreditLineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_success_loan, "method 'onViewClicked'");
    rlIsSuccessLoanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_have_wld, "method 'onViewClicked'");
    rlIsHaveWldBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check buttons are bound last. A layout missing either of them still fails the whole
    // binding, since every lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_check_wld, "method 'onViewClicked'");
    tvCheckWldBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_zmxyf, "method 'onViewClicked'");
    tvCheckZmxyfBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice: target is cleared before anything else, so a repeated call hits the
   * null check instead of touching the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be collected. Any later use of them in the
    // activity throws NullPointerException.
    target.tvCreditStatus = null;
    target.tvTimes = null;
    target.tvCreditLine = null;
    target.tvIsSuccessLoan = null;
    target.tvIsHaveWld = null;
    target.tvIsBorrowLoan = null;
    target.tvIsFlowerLoan = null;
    target.tvCreditSubmit = null;
    target.rlFlowerLine = null;
    target.tvIsHaveZmxyf = null;
    target.rlIsHaveZmyxf = null;
    target.edtZmxyfLine = null;
    target.rlZmxyfLine = null;
    target.edtWldLine = null;
    target.rlIsBorrowLoan = null;
    target.edtBorrowLine = null;
    target.rlBorrowLine = null;
    target.rlIsFlowerLoan = null;
    target.edtFlowerLine = null;
    target.line = null;
    target.rlWldLine = null;

    // Each listener is removed before its reference is dropped, so a view still referenced
    // elsewhere no longer holds the activity through the anonymous listener or calls into it.
    tvCreditStatusBound.setOnClickListener(null);
    tvCreditStatusBound = null;
    tvTimesBound.setOnClickListener(null);
    tvTimesBound = null;
    tvCreditLineBound.setOnClickListener(null);
    tvCreditLineBound = null;
    tvIsSuccessLoanBound.setOnClickListener(null);
    tvIsSuccessLoanBound = null;
    tvIsHaveWldBound.setOnClickListener(null);
    tvIsHaveWldBound = null;
    tvIsBorrowLoanBound.setOnClickListener(null);
    tvIsBorrowLoanBound = null;
    tvIsFlowerLoanBound.setOnClickListener(null);
    tvIsFlowerLoanBound = null;
    tvCreditSubmitBound.setOnClickListener(null);
    tvCreditSubmitBound = null;
    rlFlowerLineBound.setOnClickListener(null);
    rlFlowerLineBound = null;
    tvIsHaveZmxyfBound.setOnClickListener(null);
    tvIsHaveZmxyfBound = null;
    rlIsHaveZmyxfBound.setOnClickListener(null);
    rlIsHaveZmyxfBound = null;
    rlIsBorrowLoanBound.setOnClickListener(null);
    rlIsBorrowLoanBound = null;
    edtBorrowLineBound.setOnClickListener(null);
    edtBorrowLineBound = null;
    rlIsFlowerLoanBound.setOnClickListener(null);
    rlIsFlowerLoanBound = null;
    edtFlowerLineBound.setOnClickListener(null);
    edtFlowerLineBound = null;
    // The click-only rows are detached the same way, even though the activity never had fields for
    // them.
    rlCreditStatusBound.setOnClickListener(null);
    rlCreditStatusBound = null;
    rlTimesBound.setOnClickListener(null);
    rlTimesBound = null;
    rlCreditLineBound.setOnClickListener(null);
    rlCreditLineBound = null;
    rlIsSuccessLoanBound.setOnClickListener(null);
    rlIsSuccessLoanBound = null;
    rlIsHaveWldBound.setOnClickListener(null);
    rlIsHaveWldBound = null;
    // The views cleared here match the Bound fields one for one, 22 in all.
    tvCheckWldBound.setOnClickListener(null);
    tvCheckWldBound = null;
    tvCheckZmxyfBound.setOnClickListener(null);
    tvCheckZmxyfBound = null;
  }
}
