package com.bradenor.loanmoney.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 加载中对话框的另一个名字（注册提交、首页申请用它），外观与行为同 CustomProgress
 */
public class CustomProgres extends CustomProgress {

    public CustomProgres(Context context) {
        super(context);
    }

    public static CustomProgres show(Context context, CharSequence message, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        CustomProgres dialog = new CustomProgres(context);
        dialog.setUp(message, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }
}
