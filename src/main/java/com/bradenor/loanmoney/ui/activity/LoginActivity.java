/*
 * Signs a user in with a phone number and password, or opens RegisterActivity to register or reset
 * the password. A tap on tv_login runs checkInfo, then doLogin builds the form, shows the progress
 * dialog and hands the request to the presenter. The presenter answers through loginResult,
 * loginError or httpError, and each of these dismisses that dialog. On login success, or when
 * registration returns RESULT_OK, the activity finishes with RESULT_OK so its caller can treat the
 * user as logged in.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.contract.LoginContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.LoginpersenterImpl;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.widget.CustomProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面：手机号 + 密码；可去注册或找回密码
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView<LoginContract.LoginPersenter> {

    /** 去注册 */
    private static final int REQUEST_REGISTER = 1;
    /** 去找回密码 */
    private static final int REQUEST_FORGET_PSW = 2;

    @BindView(R.id.edt_phone_)
    EditText edtPhone;
    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Assigned in this class only by setPresenter; doLogin calls it with no null check, so the
     * presenter must have registered itself before the first login tap.
     */
    LoginContract.LoginPersenter loginPersenter;
    private CustomProgress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initTile();
        new LoginpersenterImpl(this);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_psw, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register://注册
                // Both links open RegisterActivity; the TYPE extra picks the mode, and the request
                // code tells onActivityResult which result to expect.
                startActivityForResult(new Intent(mContext, RegisterActivity.class)
                        .putExtra(RegisterActivity.TYPE, RegisterActivity.TYPE_REGISTER), REQUEST_REGISTER);
                break;
            case R.id.tv_forget_psw://忘记密码
                startActivityForResult(new Intent(mContext, RegisterActivity.class)
                        .putExtra(RegisterActivity.TYPE, RegisterActivity.TYPE_FORGET_PSW), REQUEST_FORGET_PSW);
                break;
            case R.id.tv_login://登录
                if (checkInfo()) {
                    doLogin();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty phone,
     * then a phone that fails CommonUtils.isvalidmobileno (e.g. "12345678901" fails because its
     * second digit is 2), then an empty password. The password is not trimmed, so a password of
     * only spaces passes.
     */
    private boolean checkInfo() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_hint1));
            return false;
        }
        if (!CommonUtils.isvalidmobileno(phone)) {
            showToast(getString(R.string.login_hint2));
            return false;
        }
        if (TextUtils.isEmpty(edtPsw.getText().toString())) {
            showToast(getString(R.string.login_hint3));
            return false;
        }
        return true;
    }

    /**
     * 执行登录（密码与注册时一样传 MD5）
     */
    private void doLogin() {
        // The phone is trimmed as in checkInfo; the password is sent only as its MD5 hex, together
        // with deviceNumber.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", edtPhone.getText().toString().trim());
        params.put("password", MD5.md5(edtPsw.getText().toString()));
        params.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        // The dialog is shown before the request so that every callback path can dismiss it with
        // end().
        start();
        loginPersenter.login(ConfigNet.LOGIN, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration result only counts with RESULT_OK (-1), while a password reset is
        // signalled with resultCode 1 and needs data carrying "phone". After a reset the password
        // box is cleared so the new password must be typed.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            // 注册成功时用户已保存，等同于登录成功
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_FORGET_PSW && resultCode == 1 && data != null) {
            // 重置密码后带回手机号
            edtPhone.setText(data.getStringExtra("phone"));
            edtPsw.setText("");
        }
    }

    /**
     * 登录成功：用户已由 LoginpersenterImpl 用 UserUtil.parseUser 保存
     */
    @Override
    public void loginResult(String result) {
        // Dismiss first, then show the server's message, then close with RESULT_OK.
        end();
        showToast(result);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loginError(String error) {
        end();
        showToast(error);
    }

    @Override
    public void setPresenter(LoginContract.LoginPersenter presenter) {
        this.loginPersenter = presenter;
    }

    @Override
    public void start() {
        // Each call replaces the dialog field, so end() only dismisses the most recent dialog.
        dialog = CustomProgress.show(mContext, "登录中...", true, null);
    }

    @Override
    public void end() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void httpError(String errorMsg) {
        // errorMsg is ignored; the user always sees the same fixed network message.
        end();
        showToast("网络连接失败，请稍后再试");
    }
}
