/*
 * About screen that shows the app's version code from CurrentVersion and runs a manual update
 * check through NewVersion when the check-update row is tapped.
 */
package com.bradenor.loanmoney.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.util.CurrentVersion;
import com.bradenor.loanmoney.util.NewVersion;

/**
 * 关于我们：应用名、版本号，检查更新
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Called after setContentView, as initTile requires.
        initTile();
        TextView version = findViewById(R.id.tv_about_version);
        // about_version is a format string, and the version code fills its argument.
        version.setText(getString(R.string.about_version, CurrentVersion.getVersionCode(mContext)));
        findViewById(R.id.rl_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the check are only printed, so a check that fails shows the user
                // nothing.
                try {
                    // 非 1：点击检测，已是最新时也提示
                    new NewVersion(AboutActivity.this, 0).checkUpdateVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
