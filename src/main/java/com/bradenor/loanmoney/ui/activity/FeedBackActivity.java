/*
 * Collects a feedback text and posts it through the signed request helper, closing the screen once
 * the server accepts it. send checks the input in a fixed order: first empty text, then login, and
 * only then the request.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.util.SignaUtils;

import java.util.Map;

/**
 * 意见反馈：写下意见，签名后提交
 */
public class FeedBackActivity extends BaseActivity {

    EditText edtFeedback;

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
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected
        // with a toast.
        String content = edtFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_hint_empty));
            return;
        }
        // Unlike the progress screen, this does not finish, so the typed text is still here when
        // the user comes back from login.
        if (MyApplication.getInstance().getUser_2() == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String, String> map = SignaUtils.getMap();
        map.put("content", content);
        postSigned(ConfigNet.FEEDBACK, map, "提交中...", false, new SignedCallback() {
            @Override
            public void onSuccess(String response) {
                showToast(getString(R.string.feedback_success));
                // finish() runs only from onSuccess, so the screen and its text stay until a
                // success response arrives.
                finish();
            }
        });
    }
}
