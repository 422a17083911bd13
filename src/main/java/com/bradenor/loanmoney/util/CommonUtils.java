/*
 * Collects three stateless helpers: a random 32-character alphanumeric string, a mainland
 * mobile-number check, and an animation of the activity window's alpha.
 */
package com.bradenor.loanmoney.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtils {

    private static final String NONCE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * One shared SecureRandom serves every getNonceStr call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private CommonUtils() {}

    /**
     * 请求用的随机串，32 位字母数字
     */
    public static String getNonceStr() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            // Each position is picked uniformly from the 62 characters, so one string carries
            // about 190 bits of randomness.
            sb.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 是否为大陆手机号
     */
    public static boolean isvalidmobileno(String mobile) {
        // matches requires the whole string to fit, so "+8613912345678" or a 12-digit number
        // fails; null returns false instead of throwing.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 在 duration 毫秒内把窗口透明度从 from 渐变到 to（弹出窗口时压暗背后的页面，关闭时复原）
     */
    public static void light(Activity activity, float from, float to, int duration) {
        final Window window = activity.getWindow();
        // Each animation frame reads the window's current attributes, changes only alpha and
        // writes them back, so other params changed meanwhile are kept.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        animator.start();
    }
}
