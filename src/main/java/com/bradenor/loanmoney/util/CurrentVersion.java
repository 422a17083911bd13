/*
 * Reads the installed versionCode of the app's own package from the PackageManager, returning 0 if
 * the lookup throws NameNotFoundException.
 */
package com.bradenor.loanmoney.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本
 */
public class CurrentVersion {

    private CurrentVersion() {}

    /**
     * 当前 versionCode；取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
