/*
 * Wires PersonInfoActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The constructor looks up each required view by id and assigns it to
 * its field. It gives the three clickable fields and the deadline row a DebouncingOnClickListener
 * that forwards to onViewClicked. Those four views are kept in fields so that unbind can remove
 * their listeners after clearing the target's references.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View submitClickView;
  private View purposeClickView;

  private View cityClickView;

  private View deadlineClickView;



  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.edtExpectedAmount = Utils.findRequiredViewAsType(source, R.id.edt_expected_amount, "field 'edtExpectedAmount'", EditText.class);
    target.tvExpectedDeadline = Utils.findRequiredViewAsType(source, R.id.tv_expected_deadline, "field 'tvExpectedDeadline'", TextView.class);
    target.tvLoanPurpose = Utils.findRequiredViewAsType(source, R.id.tv_loan_purpose, "field 'tvLoanPurpose'", TextView.class);
    target.tvLoanCity = Utils.findRequiredViewAsType(source, R.id.tv_loan_city, "field 'tvLoanCity'", TextView.class);
    // One lookup serves both the field and the click binding; the description string names both in
    // any lookup error.
    View view = Utils.findRequiredView(source, R.id.tv_person_submit, "field 'tvPersonSubmit' and method 'onViewClicked'");
    target.tvPersonSubmit = Utils.castView(view, R.id.tv_person_submit, "field 'tvPersonSubmit'", TextView.class);
    submitClickView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'edtRealName'", EditText.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'edtIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_purpose, "field 'rlLoanPurpose' and method 'onViewClicked'");
    target.rlLoanPurpose = Utils.castView(view, R.id.rl_loan_purpose, "field 'rlLoanPurpose'", RelativeLayout.class);
    purposeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNext3 = Utils.findRequiredViewAsType(source, R.id.img_next_3, "field 'imgNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_city, "field 'rlLoanCity' and method 'onViewClicked'");
    target.rlLoanCity = Utils.castView(view, R.id.rl_loan_city, "field 'rlLoanCity'", RelativeLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The deadline row has no field; it is looked up only for its click binding.
    view = Utils.findRequiredView(source, R.id.rl_expected_deadline, "method 'onViewClicked'");
    deadlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  /**
   * Works once: target is nulled first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtExpectedAmount = null;
    target.tvExpectedDeadline = null;
    target.tvLoanPurpose = null;
    target.tvLoanCity = null;
    target.tvPersonSubmit = null;
    target.edtRealName = null;
    target.edtIdNumber = null;
    target.rlLoanPurpose = null;
    target.imgNext3 = null;
    target.rlLoanCity = null;

    // Listeners are removed so these views no longer hold the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    purposeClickView.setOnClickListener(null);
    purposeClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    deadlineClickView.setOnClickListener(null);
    deadlineClickView = null;

  }
}
