/*
 * Base activity for every screen, giving each one a context, toasts, status-bar tint, exit on a
 * second back press and a runtime-permission flow. onCreate sets mContext, which showToast and
 * postSigned use, so subclasses call super.onCreate before them. requestRunTimePermission keeps
 * one pending listener, and onRequestPermissionsResult reads and clears it. postSigned adds the
 * logged-in user's id, a nonce, the device id and a signature to the caller's map. It then posts
 * the request behind a progress dialog and sends the JSON status to the callback, a forced logout
 * or a toast.
 */
package com.bradenor.loanmoney.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.PermissionListener;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.bradenor.loanmoney.widget.CustomProgress;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 所有页面的基类：上下文、吐司、标题栏、双击退出、运行时权限
 */
public class BaseActivity extends AppCompatActivity {

    /** 运行时权限的请求码 */
    private static final int REQUEST_PERMISSIONS = 1001;
    /** 两次返回键之间的最长间隔（毫秒） */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * Set to this in onCreate and null before that.
     */
    protected Context mContext;

    /**
     * Holds the listener of the latest request. It is cleared once a result is delivered, so a
     * repeated result callback does nothing.
     */
    private PermissionListener mPermissionListener;
    /** 上一次按返回键的时刻，0 表示还没按过 */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏（状态栏）设置：状态栏染成主题色。在 setContentView 之后调用。
     */
    protected void initTile() {
        // setStatusBarColor exists only from API 21; below that the status bar is left as the
        // theme draws it. The window flag is what lets the window paint the status bar colour at
        // all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * 标题栏返回键（布局里 android:onClick="onBacks"）：关闭页面。
     * 申请流程的各页面用自己的 onBacks 覆盖它。
     */
    public void onBacks(View view) {
        finish();
    }

    /**
     * 再按一次退出：两秒内第二次按返回键才关闭页面，第一次只提示。
     */
    public boolean exit(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling, so a subclass can return this method's
        // result straight from onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // elapsedRealtime does not move when the wall clock is changed. Example: a press at 10000
        // ms stores 10000 and toasts; a press at 11500 (gap 1500 ≤ 2000) finishes; a press at
        // 12500 instead (gap 2500 > 2000) toasts again and restarts the window.
        long now = SystemClock.elapsedRealtime();
        if (mExitTime == 0 || now - mExitTime > EXIT_INTERVAL) {
            mExitTime = now;
            showToast("再按一次退出程序");
        } else {
            finish();
        }
        // Back is consumed in both branches, so the default back handling never runs from here.
        return true;
    }

    /**
     * 申请运行时权限：全部已有时直接 onSuccess；否则只申请还没有的，结果在
     * onRequestPermissionsResult 里交给 listener。
     */
    public void requestRunTimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted go to the system dialog. Example: asking for camera and
        // storage with camera already granted requests storage alone.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // With nothing missing, onSuccess runs synchronously, before this method returns.
            listener.onSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * 全部同意 → onSuccess；有拒绝的 → 先把同意的交给 onGranted（若有），再把拒绝的交给 onFail。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results that arrive with no pending listener, are
        // ignored.
        if (requestCode != REQUEST_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // grantResults may be shorter than permissions, for example empty when the request is
            // interrupted; a missing entry counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The field is cleared before any callback runs, so a callback that starts a new request
        // keeps its own listener.
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        if (denied.isEmpty()) {
            listener.onSuccess();
        } else {
            // Example: camera granted and storage denied gives onGranted([camera]) then
            // onFail([storage]); onSuccess is not called.
            if (!granted.isEmpty()) {
                listener.onGranted(granted);
            }
            listener.onFail(denied);
        }
    }

    /**
     * 已登录用户的签名 POST：补上 userId、nonceStr、deviceNumber 和 sign，请求时显示进度框。
     * status 0 交给 callback，-3004 被迫下线，其余提示服务器的 errMsg，网络失败提示稍后再试。
     */
    protected void postSigned(String url, Map<String, String> map, String loading, boolean cancelable,
                              final SignedCallback callback) {
        // Needs a logged-in user, since getUser_2 is null when logged out. This writes into the
        // caller's map.
        map.put("userId", MyApplication.getInstance().getUser_2().getUserLoan().getId());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            // The sign is computed after userId, nonceStr and deviceNumber are added, so it covers
            // them. If signing throws, the request still goes out without a sign field.
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request, and each callback dismisses it first.
        final CustomProgress dialog = CustomProgress.show(mContext, loading, cancelable, null);
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(String msg) {
                dialog.dismiss();
                showToast("网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject ob = new JSONObject(response);
                    // optInt yields 0 when status is absent or not a number, so such a response
                    // takes the success branch.
                    int status = ob.optInt("status");
                    if (status == 0) {
                        callback.onSuccess(response);
                    } else if (status == -3004) {
                        UserUtil.userOffline(mContext);
                    } else {
                        Toast.makeText(mContext, ob.optString("errMsg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    MyLogTool.d(e.getMessage());
                }
            }
        }, map);
    }

    /**
     * postSigned 的成功回调（status 为 0 的应答）
     */
    protected interface SignedCallback {
        /**
         * Allowed to throw; postSigned catches the exception and logs its message.
         */
        void onSuccess(String response) throws Exception;
    }

    /**
     * 打开本应用的系统设置页（去授权）
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
