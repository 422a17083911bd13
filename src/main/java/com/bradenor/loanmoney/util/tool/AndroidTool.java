/*
 * Static helpers that query the device: one runs cat on the wlan0 address file and returns its
 * first output line, one returns Build.MANUFACTURER, and one looks for a package name among the
 * installed packages. The methods share no state and can be called in any order.
 */
package com.bradenor.loanmoney.util.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 集成Android原生代码, 注意兼容性
 *
 */
public class AndroidTool {

    /**
     * 读取wlan0网卡的MAC地址, 读取失败返回null
     */
    public static String getDeviceVendor() {
        String result = null;
        try {
            // Runs a separate process and keeps only its first line of output, trimmed; if the
            // process prints nothing, or an IOException is thrown, the result stays null.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getPesudoUniqueID() {
        return Build.MANUFACTURER;
    }


    /**
     * 检测某包名apk是否安装
     *
     * @param context
     * @param packageName 要检测的apk包名
     * @return true存在 false未安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List listname = new ArrayList<String>();
        // A null package list leaves the name list empty, so the check returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                listname.add(pn);
            }

        }
        return listname.contains(packageName);
    }
}
