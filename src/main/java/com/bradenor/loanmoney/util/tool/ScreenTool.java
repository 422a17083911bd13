/*
 * Reads the screen height in pixels from a Context's display metrics, through a static helper that
 * cannot be instantiated.
 */
package com.bradenor.loanmoney.util.tool;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenTool {

    private ScreenTool() {}

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
