/*
 * Draws picture captchas. createBitmap picks a new 4-character code with the singleton's Random
 * and stores it. It then paints the code with random colours and skew, plus three random lines, on
 * a 200x80 bitmap. getCode returns whatever the last createBitmap stored, so input should be
 * compared only after a draw.
 */
package com.bradenor.loanmoney.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：createBitmap 画出新的 4 位随机码，getCode 返回最近画出的码
 */
public class PicCodeUtils {

    /**
     * 去掉了易混淆的 0/O、1/I/l
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 3;

    /**
     * Created lazily under the class lock; code lives on this one instance, so every caller shares
     * the last drawn code.
     */
    private static PicCodeUtils instance;

    private final Random random = new Random();
    private String code = "";

    private PicCodeUtils() {}

    public static synchronized PicCodeUtils getInstance() {
        if (instance == null) {
            instance = new PicCodeUtils();
        }
        return instance;
    }

    /**
     * 生成新的验证码并画在 bgColor 底色上
     */
    public Bitmap createBitmap(int bgColor) {
        StringBuilder sb = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // code is replaced before drawing, so getCode matches the bitmap being returned.
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // The width is split into CODE_LENGTH + 1 slots of 40 px. Character i starts at 40*i + 20
        // plus 0 to 19 px of jitter, so x runs from 20 for the first to 159 for the last, leaving
        // room on the right for the glyph.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // Skew is drawn at random from [-0.5, 0.5) for each character.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // Baseline is 40 + 16.7 + (0 to 12) - 6.7, so y falls between about 50 and 62 for the
            // 50 px text.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 6) - HEIGHT / 12f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setTextSkewX(0);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    /**
     * 偏深的随机色，浅色底上看得清
     */
    private int randomColor() {
        // Each channel ranges over 0 to 159.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
