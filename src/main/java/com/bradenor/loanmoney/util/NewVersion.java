/*
 * Checks a server endpoint for a newer app build and, if one exists, offers to download and
 * install it. checkUpdateVersion first tests connectivity, then fetches the version JSON
 * asynchronously. getServerVersion fills mVersion, whose code is compared with the installed
 * version code. Accepting the dialog creates the progress dialog and starts downloadApk. Its
 * callbacks write the bytes to an APK file on external storage, update the progress bar and, when
 * finished, hand the file to installNewApk. The mVersion, progress and file fields carry state
 * between these asynchronous steps, so progress must exist before any download callback runs.
 */
package com.bradenor.loanmoney.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.Version;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class NewVersion {

    private Context context;
    private String tag="Config";
    /**
     * Filled by getServerVersion and read by the dialog and the download; null until a response
     * with status 0 has been parsed.
     */
    private Version mVersion;
    private int flag; //1:开启软件检测，非1为点击检测
    /**
     * Created only when the user accepts the update, and used by every download callback.
     */
    private ProgressDialog progress;
    /**
     * Location of the downloaded APK, set in onSuccess and read by onFinish to choose between
     * installing and a failure toast.
     */
    private File file;

    public NewVersion(Context context,int flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * When offline this returns at once with a toast; otherwise the outcome arrives later on the
     * callback, so the caller learns nothing from the return.
     */
    public void checkUpdateVersion() throws Exception{
        if (!isNetworkAvailable()){
            AndTools.showToast(context,"网络不可用！请检查网络或稍后再试");
            return;
        }
        OkHttpClientManager.getAsyn(ConfigNet.NEW_VERSION, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(String error) {
                AndTools.showToast(context,"网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                // A false return has already shown the server message or logged a parse error, so
                // nothing more is shown here.
                if(getServerVersion(response)){
                    // mVersion can still be null when the result field did not map to a Version;
                    // that case is treated as up to date.
                    if (mVersion!=null){
                        int code = mVersion.getCode();
                        // Only a strictly higher server code counts as new: server 12 against
                        // installed 12 takes the up-to-date branch.
                        if (code > CurrentVersion.getVersionCode(context)){
                            try {
                                showUpdateDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The global flag records that an update exists even if showing the
                            // dialog threw.
                            MyApplication.getInstance().setNewVersion(true);
                        }else{
                            // With flag 1 (the startup check) the up-to-date case stays silent; a
                            // manual check confirms it with a toast.
                            if (flag != 1) {
                                AndTools.showToast(context,"当前已是最新版本");
                            }
                            MyApplication.getInstance().setNewVersion(false);
                        }
                    }else{
                        if (flag != 1) {
                            AndTools.showToast(context,"当前已是最新版本");
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取服务器版本号
     * @param string
     */
    private boolean getServerVersion(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // optInt yields 0 when status is missing, so a response without status is treated as
            // success.
            int status = jsonObject.optInt("status");
            String errMsg = jsonObject.optString("errMsg");
            if(status == 0){
                String result = jsonObject.optString("result");
                // The result field is JSON text mapped onto Version, replacing any earlier value.
                mVersion = JsonTool.stringToObject(result, Version.class);
            }else{
                AndTools.showToast(context,errMsg);
                return false;
            }
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 显示更新提示框
     */
    private void showUpdateDialog() {
        StringBuilder sb = new StringBuilder();
        // The message is the version name, a heading line and the change notes, each on its own
        // line.
        sb.append(mVersion.getName()).append("\n").append("更新信息:")
                .append("\n").append(mVersion.getContent()).append("\n");
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("软件更新");
        dialog.setMessage(sb);
        dialog.setPositiveButton("火速更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Built before downloadApk because onProgress and onFinish use it; it cannot be
                // cancelled, so the user waits until the download ends.
                progress = new ProgressDialog(context);
                progress.setCancelable(false);
                progress.setCanceledOnTouchOutside(false);
                progress.setTitle("正在下载...");
                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setProgress(0);
                progress.show();
                downloadApk(mVersion.getUrl());
            }
        });
        // Back and outside taps do nothing; the dialog closes only through a button, and the
        // negative button with a null listener just dismisses it.
        dialog.setCancelable(false);
        dialog.setNegativeButton("暂不更新", null);
        dialog.create().show();
    }

    /**
     * 下载新版本
     * @param url
     */
    private void downloadApk(String url) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // The whole body arrives in memory and is written in one call to a fixed name in
                // the external storage root, overwriting any earlier download.
                file = new File(Environment.getExternalStorageDirectory(),"new_mLoanMoney.apk");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(bytes, 0, bytes.length);
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                // Values are kilobytes from byteToKB, e.g. 3,145,728 of 6,291,456 bytes shows as
                // 3072 k/6144 k.
                progress.setProgressNumberFormat("%1d k/%2d k");
                progress.setMax(byteToKB(totalSize));
                progress.setProgress(byteToKB(bytesWritten));
            }

            @Override
            public void onFinish() {
                // onFinish runs after either success or failure, so the dialog is dismissed in
                // both cases.
                progress.dismiss();
                // file is null when the download or the write failed
                if (file != null) {
                    installNewApk();
                } else {
                    AndTools.showToast(context, "下载失败，请稍后再试");
                }
            }
        });
    }

    /**
     * 安装新版本
     */
    private void installNewApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//SDK 版本大于等于24，即 Android 7.0 及以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            //"com.bradenor.loanmoney.fileprovider"即是在清单文件中配置的authorities
            data = FileProvider.getUriForFile(context, "com.bradenor.loanmoney.fileprovider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {//SDK<24
            // Older versions accept a plain file URI to the downloaded APK.
            data = Uri.fromFile(file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");

        }
        context.startActivity(intent);
    }

    /**
     * 字节转兆字节（保留两位小数点）
     *
     * @param byteValue
     * @return
     */
    private float byteToMB(int byteValue) {
        // Rounds to two decimals by scaling: 1,572,864 bytes is 1.5 MB, times 100 is 150, rounded
        // and divided back gives 1.5.
        return (float) Math.round(((float) byteValue / (1024 * 1024)) * 100) / 100;
    }

    /**
     * 字节转千字节（取整）
     */
    private int byteToKB(int byteValue) {
        // byteValue / 1024 is integer division, so the remainder is dropped before rounding: 2047
        // bytes gives 1.
        return Math.round(byteValue / 1024);
    }

    /**
     * 检测网络是否可用
     *
     * @return
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo info = mgr.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }
}
