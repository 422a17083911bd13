/*
 * Settings screen offering password change, cache cleanup and logout. onCreate shows the current
 * cache size, and onResume re-reads the logged-in user from MyApplication and shows the logout
 * entry only when there is one. That stored user decides whether the password row opens
 * LoginActivity or ModifyPswActivity. Confirmed logout and a successful password change both close
 * this screen with RESULT_OK.
 */
package com.bradenor.loanmoney.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.util.CleanMessageUtil;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.view.HuanCunDialog;
import com.bradenor.loanmoney.view.OutDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_modify_psw)
    RelativeLayout rlModifyPsw;
    @BindView(R.id.rl_modify_cache)
    RelativeLayout rlModifyCache;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    /**
     * Refreshed in every onResume, so a login finished in LoginActivity is seen when the user
     * comes back here.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initTile();
        // If the size cannot be read, the error is logged and the label keeps its layout text.
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this);
            cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        user = MyApplication.getInstance().getUser_2();
        if (user == null) {
            tvLogOut.setVisibility(View.GONE);
        } else {
            tvLogOut.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_modify_psw, R.id.rl_modify_cache, R.id.tv_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without a user the login screen opens. Otherwise the password screen opens with
            // request code 1151, which onActivityResult checks.
            case R.id.rl_modify_psw://修改密码
                if (user == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivityForResult(new Intent(mContext, ModifyPswActivity.class), 1151);
                }

                break;
            case R.id.rl_modify_cache://清理缓存
                // Whenever the dialog calls this listener, all cache is cleared and the size is
                // read again. If that read throws, the label shows "0.00M".
                HuanCunDialog closeDialog = new HuanCunDialog(SettingActivity.this, R.style.custom_dialog, new HuanCunDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        CleanMessageUtil.clearAllCache(SettingActivity.this);
                        try {
                            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(SettingActivity.this);
                            cache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cache.setText("0.00M");
                        }
                    }
                });
                closeDialog.show();
                break;
            case R.id.tv_log_out://退出登录
                OutDialog closeDialog2 = new OutDialog(SettingActivity.this, R.style.custom_dialog, new OutDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Clears the stored user, ends the Umeng analytics profile session, and
                        // closes with RESULT_OK for the caller.
                        UserUtil.clearUserData();
                        MobclickAgent.onProfileSignOff(); //退出登录
                        setResult(RESULT_OK);
                        finish();

                    }
                });
                closeDialog2.show();
                break;
        }
    }

    /**
     * A RESULT_OK from the password screen (request 1151) closes settings with RESULT_OK as well;
     * any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1151 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
