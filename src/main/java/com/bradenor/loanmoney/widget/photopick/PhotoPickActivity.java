/*
 * Runs a single pick-and-crop round. onCreate reads the target size and launches an image chooser;
 * onActivityResult takes the chosen Uri and passes it to cropAndSave, which writes a JPEG to the
 * cache directory and returns its path for the result intent. A missing chooser, a cancel or a
 * read error all end with RESULT_CANCELED, and every branch that handles REQUEST_PICK finishes the
 * activity. The only state is width and height, which are set in onCreate and read by the crop.
 */
package com.bradenor.loanmoney.widget.photopick;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选一张图片并裁成指定大小：交给系统图片选择器选图，按 WIDTH_FLAG×HEIGHT_FLAG 居中裁剪，
 * 存成 JPEG 放在应用缓存目录，路径放在 "cropPhoto" 里以 RESULT_OK 返回；没选图则 RESULT_CANCELED。
 * 调用方目前只有头像：EXTRA_MODE 11（单选并裁剪）、EXTRA_MAX 1，本页只做这一种。
 */
public class PhotoPickActivity extends Activity {

    /** 选择模式（头像传 11：单选并裁剪） */
    public static final String EXTRA_MODE = "EXTRA_MODE";
    /** 最多选几张（头像传 1） */
    public static final String EXTRA_MAX = "EXTRA_MAX";
    /** 裁剪宽度（像素） */
    public static final String WIDTH_FLAG = "WIDTH_FLAG";
    /** 裁剪高度（像素） */
    public static final String HEIGHT_FLAG = "HEIGHT_FLAG";
    /** 返回的裁剪结果文件路径 */
    public static final String EXTRA_CROP_PHOTO = "cropPhoto";

    /**
     * Tells this pick apart from other results arriving in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Applies to either side the caller leaves out, so with no extras the crop is 200×200.
     */
    private static final int DEFAULT_SIZE = 200;

    private int width;
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = getIntent().getIntExtra(WIDTH_FLAG, DEFAULT_SIZE);
        height = getIntent().getIntExtra(HEIGHT_FLAG, DEFAULT_SIZE);
        // Runs only on a fresh start. After recreation, the chooser launched earlier is still
        // pending and its result still arrives in onActivityResult, so picking again would open a
        // second chooser.
        if (savedInstanceState == null) {
            pick();
        }
    }

    private void pick() {
        // CATEGORY_OPENABLE asks for content that openInputStream can read. If nothing handles
        // GET_CONTENT, ACTION_PICK on the media store is tried, and if that fails too the activity
        // ends canceled.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        .setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored, and the activity does not finish.
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // A missing Intent or Uri counts as a cancel, the same as the user backing out.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String path = cropAndSave(data.getData());
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_CROP_PHOTO, path));
            } catch (IOException e) {
                MyLogTool.d(e.getMessage());
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * 解码所选图片（按目标大小先采样），居中裁剪缩放到 width×height，存为缓存目录里的 JPEG
     *
     * @return 文件绝对路径
     */
    private String cropAndSave(Uri uri) throws IOException {
        // The first pass decodes only the dimensions, so no pixel memory is allocated. The stream
        // is consumed by this pass, so it is closed here and opened again for the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法打开 " + uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        // If the decoder cannot parse the data, the sizes stay at zero or below, and that is
        // reported as an IOException.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("不是图片: " + uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers the target on both sides, so
        // the decode is no smaller than width×height unless the source is. Example: a 4000×3000
        // photo for 200×200 goes 1→2→4→8; at 16 the height would be 187 (below 200), so it stops
        // at 8 and decodes about 500×375.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap source;
        in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法打开 " + uri);
        try {
            source = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // The second pass signals failure by returning null rather than throwing.
        if (source == null) throw new IOException("解码失败: " + uri);

        // 等比缩放到刚好盖住目标区域，再取中间部分
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centers the scaled image. For example, 500×375 into 200×200 gives scale max(0.4, 0.533)
        // = 0.533, a 266.7×200 image and an x shift of (200-266.7)/2 = -33.3, so about 33 px are
        // cut from each side.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The filter flag smooths the scaling. source is recycled right after drawing because only
        // cropped is used from here on.
        new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();

        // A millisecond timestamp names the file, so successive picks normally write separate
        // files in the cache directory.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            // JPEG at quality 90. The finally block closes the stream and frees cropped even if
            // compress throws.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            cropped.recycle();
        }
        return file.getAbsolutePath();
    }
}
