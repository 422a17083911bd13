package com.bradenor.loanmoney.util.tool;

import android.app.Activity;

/**
 * 软键盘工具
 */
public class KeyboardTool {
    // 空实现
    public static void hideKeyboard(Activity act) {}
}
