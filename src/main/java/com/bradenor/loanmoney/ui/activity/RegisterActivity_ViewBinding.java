/*
 * Links RegisterActivity's annotated fields and its click handler to views found by id under a
 * root view, and undoes that link in unbind. Each required lookup names the field in its error if
 * the id is missing or the view has the wrong type. Five clickable views get
 * DebouncingOnClickListener instances that forward to onViewClicked. Those views are also kept in
 * fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.view.CountTimeDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; they are not otherwise
   * used here.
   */
  private View view2131231223;

  private View view2131230904;

  private View view2131231234;

  private View view2131231165;

  private View view2131231228;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPic = Utils.findRequiredViewAsType(source, R.id.edt_register_pic, "field 'edtPic'", EditText.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_register_msg, "field 'edtMsg'", EditText.class);
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_register_psw, "field 'edtPsw'", EditText.class);
    // tv_next is looked up once, used both for the tvNext field and for the click listener, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onViewClicked'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", CountTimeDownTextView.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_privacy has no field in the activity, so only its click listener is wired and kept.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field and removes each stored click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rlAgreement = null;
    target.edtPhone = null;
    target.edtPic = null;
    target.edtMsg = null;
    target.edtPsw = null;
    target.tvNext = null;
    target.cbAgreement = null;
    target.imgPic = null;
    target.tvSend = null;
    target.tvAgreement = null;

    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
