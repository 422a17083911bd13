/*
 * Exists only to host a SherDialog. onCreate sets no content view, shows the dialog, and ties the
 * activity's lifetime to it through a dismiss listener that calls finish.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.view.SherDialog;

/**
 * 分享：弹出底部分享框，分享框关闭即回到上一页
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SherDialog sherDialog = new SherDialog(this, this, new SherDialog.CallBack() {
            // The selection callback is empty, so this activity does nothing with the chosen
            // option.
            @Override
            public void select(String select) {
            }
        });
        // Without this listener the activity would stay open with no content after the dialog
        // closes.
        sherDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        sherDialog.show();
    }
}
