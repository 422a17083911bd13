/*
 * Hides the soft keyboard for an activity by asking the input method manager to close input tied
 * to the focused view's window.
 */
package com.bradenor.loanmoney.util.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardTool {
    // 收起软键盘
    public static void hideKeyboard(Activity act) {
        View view = act.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token instead.
        if (view == null) {
            view = act.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
