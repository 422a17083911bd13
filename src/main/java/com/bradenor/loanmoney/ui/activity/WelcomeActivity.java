/*
 * Splash screen that asks for phone-state and storage permissions and then routes the user. After
 * the permission listener reports success, or the user declines in the follow-up dialog, goTo
 * reads a first-launch flag from the "first_pref" preferences. The first launch clears the flag
 * and opens GuideActivity. Later launches run a countdown on a Timer, whose ticks reach the main
 * thread through the Handler, which updates the skip label and opens MainActivity at zero. Tapping
 * the label skips the wait, and onDestroy stops both the timer and any pending messages.
 */
package com.bradenor.loanmoney.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.util.PermissionListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements PermissionListener{
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Holds a copy of the stored flag and is rewritten on every goTo call.
     */
    boolean mStartFirst = false;
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String SHARED_PREFERENCES_NAME = "first_pref";
    private static final String START_FIRST = "startFirst";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        initTile();
        ButterKnife.bind(this);
        // goTo is reached only through onSuccess or the dialog's decline button, never directly
        // from here.
        requestRunTimePermission(permissions,this);

    }

    private void goTo(){
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mStartFirst = sharedPreferences.getBoolean(START_FIRST, true);
        if (mStartFirst){
            // The flag is saved as false before leaving, so the guide opens only until the app's
            // preferences are cleared.
            sharedPreferences.edit().putBoolean(START_FIRST,false).apply();
            //如果没有启动过，跳转到GuideActivity
            startActivity(new Intent(mContext,GuideActivity.class));
            finish();
        }else {
            timer = new Timer();

            // The counter starts at 5, and the task fires at once and then every 1000 ms. It sends
            // 5, 4, 3, 2, 1, 0, which is six messages, so MainActivity opens about five seconds
            // after the countdown starts.
            TimerTask task = new TimerTask() {
                int i = 5;
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the value is handed to the
                    // Handler instead of touching the label here.
                    Message msg = new Message();
                    msg.what = i--;
                    handler.sendMessage(msg);
                }
            };
            timer.schedule(task,0,1000);
        }
    }

    Timer timer;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, message 3 shows "3S跳过", while message 0 cancels the timer, hides the
            // label and opens MainActivity.
            if (msg.what > 0) {
                tv.setText(msg.what + "S跳过");
            } else {
                timer.cancel();
                tv.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Leaving during the countdown ends it, so MainActivity does not open afterwards.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.tv)
    public void onViewClicked() {
        // Cancelling first stops later ticks from opening MainActivity a second time.
        timer.cancel();
        startActivity(new Intent(mContext,MainActivity.class));
        finish();
    }

    @Override
    public void onSuccess() {
        goTo();
    }

    @Override
    public void onFail(List<String> deniedList) {
        // The "去授权" button opens the app's settings and closes this screen. The "不授权" button
        // carries on without the permissions through goTo.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("很抱歉，您未授权!");
        alertDialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.startAppSettings(WelcomeActivity.this);
                finish();
            }
        });
        alertDialog.setNegativeButton("不授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goTo();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onGranted(List<String> grantedList) {

    }
}
