/*
 * Password change screen: a tap on confirm runs checkInfo, and only when every check passes does
 * doModify build a signed request for the presenter. The stored user is re-read on each resume;
 * without one, the request is replaced by a jump to LoginActivity. The presenter reports through
 * the callbacks below: start and end show and dismiss a progress dialog, success clears the local
 * user data and closes with RESULT_OK, and userOut puts the user offline.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.contract.ModifyPswActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.ModifyPswActivityPersenterImpl;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.widget.CustomProgress;

import java.util.Map;

/**
 * 修改密码界面
 *
 */
public class ModifyPswActivity extends BaseActivity implements ModifyPswActivityContract.ModifyPswActivityView<ModifyPswActivityContract.ModifyPswActivityPersenter> {

    /*旧密码*/
    @BindView(R.id.edt_old_psw)
    EditText edtOldPsw;
    /*新密码*/
    @BindView(R.id.edt_new_psw)
    EditText edtNewPsw;
    /*重复密码*/
    @BindView(R.id.edt_again_psw)
    EditText edtAgainPsw;
    /*确定*/
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    //dialog
    CustomProgress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        new ModifyPswActivityPersenterImpl(this);
        initTile();
    }
    //user
    User user;
    /**
     * Reading the user here rather than in onCreate picks up a login made in LoginActivity once
     * this screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        user = MyApplication.getInstance().getUser_2();
    }

    /**
     * 检测数据
     */
    private boolean checkInfo() {
        // Checks stop at the first failure and each shows its own message, in this order: empty
        // fields, new password format, old equal to repeat, repeat differing from new, then
        // length.
        if(TextUtils.isEmpty(edtOldPsw.getText().toString())){
            showToast(getString(R.string.modify_psw_hint1));
            return false;
        }
        if(TextUtils.isEmpty(edtNewPsw.getText().toString())){
            showToast(getString(R.string.modify_psw_hint2));
            return false;
        }
        if(TextUtils.isEmpty(edtAgainPsw.getText().toString())){
            showToast(getString(R.string.modify_psw_hint3));
            return false;
        }
        if (StringTool.isNotLetterDigit(edtNewPsw.getText().toString())) {
            Toast.makeText(mContext, "密码格式错误", Toast.LENGTH_LONG).show();
            return false;
        }
        // The old password is compared with the repeated one, which the next check requires to
        // equal the new password.
        if(edtOldPsw.getText().toString().equals(edtAgainPsw.getText().toString())){
            showToast("新旧密码不能一致");
            return false;
        }
        if (!edtAgainPsw.getText().toString().equals(edtNewPsw.getText().toString())) {
            showToast(getString(R.string.modify_psw_hint4));
            return false;
        }
        // Both bounds are exclusive, so only 7 to 19 characters pass: a 6-character password is
        // rejected and a 7-character one accepted. The repeat already matches the new password
        // here, so this limits the new one.
        if (edtAgainPsw.getText().toString().length() <= 6 || edtAgainPsw.getText().toString().length() >= 20) {
            showToast("密码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Assigned only in setPresenter.
     */
    ModifyPswActivityContract.ModifyPswActivityPersenter modifyPswActivityPersenter;

    /**
     * 执行修改密码
     */
    private void doModify() {
        if(user == null){
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, String> params = SignaUtils.getMap();
        params.put("userId", user.getUserLoan().getId());
        // Both passwords are sent as MD5 hashes rather than as the typed text.
        params.put("oldPassword", MD5.md5(edtOldPsw.getText().toString()));
        params.put("newPassword", MD5.md5(edtNewPsw.getText().toString()));
        params.put("nonceStr", CommonUtils.getNonceStr());
        params.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            // The signature covers the map as filled above; if signing throws, the trace is
            // printed and the request is still sent.
            params.put("sign", SignaUtils.signa(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        modifyPswActivityPersenter.userPawReset(ConfigNet.UPDATE_PSW,params);

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if(checkInfo()){
            doModify();
        }
    }
/*密码重设回调*/
    @Override
    public void getResult(String msg) {
        showToast(msg);
        // Local user data is cleared before finishing, and RESULT_OK lets the starting screen see
        // that the change succeeded.
        UserUtil.clearUserData();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userOut() {
        UserUtil.userOffline(mContext);
    }

    @Override
    public void error(String errorMsg) {
        Toast.makeText(mContext,errorMsg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void start() {
        dialog = CustomProgress.show(mContext,"修改密码中...",false,null);
    }

    @Override
    public void end() {
        // Dismisses the dialog created in start, so start must have run first.
        dialog.dismiss();
    }

    @Override
    public void setPresenter(ModifyPswActivityContract.ModifyPswActivityPersenter modifyPswActivityPersenter) {
        this.modifyPswActivityPersenter = modifyPswActivityPersenter;
    }

    @Override
    public void httpError(String errorMsg) {
        showToast("网络连接失败，请稍后再试");
    }

}
