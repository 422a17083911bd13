/*
 * Binds LoginActivity's two input fields and three clickable text views from a root view, sends
 * every click to the activity's single onViewClicked handler, and undoes all of it in unbind. The
 * two constructors differ only in the root: the one-argument form searches the window's decor
 * view. Each clickable view is kept in a private field so unbind can detach its listener after the
 * activity's own fields are cleared.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private LoginActivity target;

    private View tvRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity) {
        this(activity, activity.getWindow().getDecorView());

    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has another type, so a layout change shows up at
        // bind time.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_, "field 'edtPhone'", EditText.class);
        target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        // The debouncing listener drops rapid repeat clicks; the shared handler receives the
        // clicked view so it can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'");
        target.tvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
        tvForgetPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    private View tvForgetPswView;

    private View tvLoginView;

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edtPhone = null;
        target.edtPsw = null;
        target.tvRegister = null;
        target.tvForgetPsw = null;
        target.tvLogin = null;
        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetPswView.setOnClickListener(null);
        tvForgetPswView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;

    }
}
