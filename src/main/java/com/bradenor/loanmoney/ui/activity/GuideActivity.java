/*
 * Leads from the guide screen to the main screen on one button tap. No state is read or written
 * here.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;

/**
 * 首次启动的引导页：一张引导图和“立即体验”按钮，点按钮进入首页。
 * 是否已看过引导由 WelcomeActivity 自己记在 first_pref 里，这里不用再记。
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initTile();
        findViewById(R.id.tv_experience).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MainActivity.class));
                // finish() drops the guide from the back stack, so pressing back in MainActivity
                // does not return to it.
                finish();
            }
        });
    }
}
