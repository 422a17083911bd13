/*
 * Holds one static helper that shows a short Toast with the given text in the given context; the
 * private constructor prevents instances.
 */
package com.bradenor.loanmoney.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Android 常用操作
 */
public class AndTools {

    private AndTools() {}

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
