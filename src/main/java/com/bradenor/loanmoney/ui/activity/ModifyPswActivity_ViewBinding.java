/*
 * Binds ModifyPswActivity's confirm text view and three password fields from a root view, routes
 * confirm clicks to the activity's no-argument onViewClicked, and clears them all in unbind. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {

    private ModifyPswActivity target;

    private View tvConfirmView;

    @UiThread
    public ModifyPswActivity_ViewBinding(ModifyPswActivity activity) {

        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at bind time, with the quoted field name
        // in the message.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.edtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_old_psw, "field 'edtOldPsw'", EditText.class);
        target.edtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'edtNewPsw'", EditText.class);
        target.edtAgainPsw = Utils.findRequiredViewAsType(source, R.id.edt_again_psw, "field 'edtAgainPsw'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPswActivity target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.edtOldPsw = null;
        target.edtNewPsw = null;
        target.edtAgainPsw = null;
        // Detaching the listener stops the confirm view from holding the activity through it.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }

}
