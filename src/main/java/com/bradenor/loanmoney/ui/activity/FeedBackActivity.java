package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.bradenor.loanmoney.widget.CustomProgress;

import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈：写下意见，签名后提交
 */
public class FeedBackActivity extends BaseActivity {

    EditText edtFeedback;
    private CustomProgress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTile();
        edtFeedback = findViewById(R.id.edt_feedback);
        findViewById(R.id.tv_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = edtFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_hint_empty));
            return;
        }
        User user = MyApplication.getInstance().getUser_2();
        if (user == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, String> map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("content", content);
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = CustomProgress.show(mContext, "提交中...", false, null);
        OkHttpClientManager.postAsyn(ConfigNet.FEEDBACK, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(String msg) {
                dialog.dismiss();
                showToast("网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject ob = new JSONObject(response);
                    int status = ob.optInt("status");
                    if (status == 0) {
                        showToast(getString(R.string.feedback_success));
                        finish();
                    } else if (status == -3004) {
                        UserUtil.userOffline(mContext);
                    } else {
                        Toast.makeText(mContext, ob.optString("errMsg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    MyLogTool.d(e.getMessage());
                }
            }
        }, map);
    }
}
