/*
 * Shows a countdown in a text view that ticks once a second through a Handler. startCountDowmTime
 * builds a myHandler that holds the remaining seconds and sends it a message with what 1. Each
 * handled message redraws the text and, while time remains, posts the next one a second later. At
 * the end the view calls the ITimeOverL listener or shows 00:00:00, and clears the running flag;
 * stopping or detaching removes the pending tick.
 */
package com.bradenor.loanmoney.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * <p>Description: 倒计时器   </p>
 */
public class CountTimeDownTextView extends AppCompatTextView {
    /**
     * Optional; when set, it is called at the end instead of the view writing 00:00:00.
     */
    ITimeOverL iTimeOverL;
    /**
     * 倒计时使用工具类
     */
    private DecimalFormat mTimeStartWithZero = new DecimalFormat("00");
    /**
     * 时间显示
     */
    private StringBuffer mTimeStr = new StringBuffer();
    /**
     * 异步消息用于发动持续倒计时显示
     */
    private Handler mHandler;
    /**
     * 异步消息类实体
     */
    private Message message;
    /**
     * 是否开始倒计时
     */
    private boolean isStart = false;

    /**
     * Appended after the number only in seconds-only mode, e.g. 59 with unit "s" shows "59s".
     */
    private String unit = "";

    public CountTimeDownTextView(Context context) {
        this(context, null);
    }

    public void setiTimeOverL(ITimeOverL iTimeOverL) {
        this.iTimeOverL = iTimeOverL;
    }

    public CountTimeDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimeDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 开始倒计时，设置倒计时时间（单位：秒），设置是否只显示秒数
     *
     * @param timeDown
     * @param isOnlyShowSecond
     */
    public void startCountDowmTime(long timeDown, boolean isOnlyShowSecond) {
        // A second start while running is ignored, so the first count keeps going.
        if (isStart) {
            return;
        }
        // Zero or negative input schedules nothing and leaves the current text as it was.
        if (timeDown > 0) {
            isStart = true;
            // Each start gets a fresh handler holding its own remaining time; the Handler binds to
            // the calling thread's Looper, which must be the UI thread since ticks call setText.
            mHandler = new myHandler(timeDown, isOnlyShowSecond);
            message = mHandler.obtainMessage();
            message.what = 1;
            // The first tick is sent at once, so the start value appears immediately.
            mHandler.sendMessage(message);
        } else {
            isStart = false;
        }
    }

    /**
     * 判断是否正在倒计时
     *
     * @return
     */
    public boolean isStart() {
        return isStart;
    }

    /**
     * 设置倒计时状态
     */
    public void setStart(boolean start) {
        isStart = start;
    }

    /**
     * 停止计时
     */
    public void stopCountDownTime() {
        // Before any start mHandler is null, and the flag is then left untouched.
        if (mHandler != null) {
            // Removing what 1 drops the next scheduled tick, which ends the chain of self-posted
            // messages.
            mHandler.removeMessages(1);
            isStart = false;
        }
    }

    /**
     * A view taken off its window (its screen closed) stops counting.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopCountDownTime();
        super.onDetachedFromWindow();
    }

    /**
     * 内部时间显示类，用于显示倒计时显示
     */
    @SuppressLint("HandlerLeak")
    class myHandler extends Handler {

        /**
         * 天对应时间（秒）
         */
        private int mDay;
        /**
         * 小时对应时间（秒）
         */
        private int mHour;
        /**
         * 分钟对应时间（秒）
         */
        private int mMinute;
        /**
         * 秒对应时间（秒）
         */
        private int mSecond;
        /**
         * 倒计时时间（秒）
         */
        private Long mDownTime;
        /**
         * 是否只显示秒
         */
        private boolean mIsOnlyShowSecond;

        public myHandler(Long time, boolean isOnlyShowSecond) {
            mDownTime = time;
            mIsOnlyShowSecond = isOnlyShowSecond;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                formatTime(mIsOnlyShowSecond);
                // Shows the value first, then post-decrements. Starting at 3, the text reads 3, 2,
                // 1, 0 a second apart, and the tick that shows 0 finds 0 not above 0 and ends the
                // count.
                if (mDownTime-- > 0L) {
                    message = mHandler.obtainMessage();
                    message.what = 1;
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    isStart = false;
                    if (null != iTimeOverL) {
                        iTimeOverL.timeOver();
                    } else {
                        CountTimeDownTextView.this.setText("00:00:00");
                    }
                    // Clears any message with what 1 still queued on mHandler.
                    stopCountDownTime();
                }
            }

        }

        /**
         * 具体时间格式化，显示为 时:分:秒，例如：剩余一小时三十分五十秒，显示01:30:50
         * 如果为只显示秒则显示秒数加单位
         */
        @SuppressLint("SetTextI18n")
        private void formatTime(boolean isOnlyShowSecond) {
            if (isOnlyShowSecond) {
                CountTimeDownTextView.this.setText(mDownTime + unit);
            } else {
                // Hours are not capped at 24, so whole days fold into the hour field. 3725 s gives
                // 1 h, 2 min, 5 s and shows 01:02:05, while 90000 s shows 25:00:00.
                mSecond = (int) (mDownTime % 60);
                mHour = (int) (mDownTime / 3600);
                mMinute = (int) ((mDownTime % 3600) / 60);

                // The one StringBuffer is reused, so it is emptied before each rebuild.
                mTimeStr.setLength(0);
                mTimeStr.append(mTimeStartWithZero.format(mHour)).append(":").append(mTimeStartWithZero.format(mMinute)).append(":").append(mTimeStartWithZero.format(mSecond));
                CountTimeDownTextView.this.setText(mTimeStr);
            }
        }

    }

    public interface ITimeOverL {
        void timeOver();
    }
}
