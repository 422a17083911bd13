/*
 * Writes debug and error messages to the Android log under the single tag LoanMoney;
 * String.valueOf turns a null message into the text "null" instead of passing null to Log.
 */
package com.bradenor.loanmoney.util.tool;

import android.util.Log;

/**
 * 日志；msg 可为 null（如 e.getMessage()）
 */
public class MyLogTool {

    private static final String TAG = "LoanMoney";

    private MyLogTool() {}

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
