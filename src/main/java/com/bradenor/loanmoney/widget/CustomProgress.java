/*
 * A borderless loading dialog. The static show builds it, fills it through setUp, displays it and
 * returns it so the caller can dismiss it later. setUp has to run before the dialog is shown,
 * because the no-title window feature can only be requested before any content is set.
 */
package com.bradenor.loanmoney.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bradenor.loanmoney.R;

/**
 * 加载中对话框：转圈加一行提示文字（布局 custom_progress）
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * 弹出一个加载框
     *
     * @param message        提示文字，空则只显示转圈
     * @param cancelable     返回键能否取消
     * @param cancelListener 取消时的回调，可为 null
     */
    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context);
        dialog.setUp(message, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }

    /** 装好内容与取消行为，show 之前调用 */
    protected void setUp(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress);
        TextView messageView = findViewById(R.id.tv_progress_message);
        // Uses GONE rather than INVISIBLE, so an absent message takes no room in the layout.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        setCancelable(cancelable);
        // Touching outside never dismisses the dialog, even when cancelable is true, so only the
        // back key can cancel it.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
        // The transparent window background leaves only the inflated layout visible, and a 0.2 dim
        // lightly darkens the screen behind it.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }
}
