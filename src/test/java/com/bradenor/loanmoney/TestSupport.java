package com.bradenor.loanmoney;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the tests: the backend stand-in, waiting for answers, screenshots. */
public final class TestSupport {

    private TestSupport() {}

    /** Starts a fresh backend stand-in on the port ConfigNet points at. */
    public static BackendServer startBackend() throws Exception {
        return new BackendServer().start(URI.create(ConfigNet.SERVER).getPort());
    }

    /** Registers the phone on the stand-in (password abc123) and keeps the user as a login does. */
    public static String register(BackendServer backend, String phone) throws Exception {
        post(ConfigNet.SENDREGISTERCODE + "?telephone=" + phone);
        String answer = post(ConfigNet.REGISTER, "telephone", phone, "password", MD5.md5("abc123"),
                "code", backend.lastCode(phone), "deviceNumber", "d", "deviceVendor", "v");
        UserUtil.parseUser(answer);
        return answer;
    }

    /** A request for the signed-in user, signed as the app signs it; its status must be 0. */
    public static String signedPost(String url, String... kv) throws Exception {
        Map<String, String> map = SignaUtils.getMap();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        map.put("userId", MyApplication.getInstance().getUser_2().getUserLoan().getId());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("sign", SignaUtils.signa(map));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        String answer = send(new Request.Builder().url(url).post(form.build()));
        assertEquals(answer, 0, new org.json.JSONObject(answer).getInt("status"));
        return answer;
    }

    /** A plain form POST to the stand-in. */
    public static String post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        return send(new Request.Builder().url(url).post(form.build()));
    }

    private static String send(Request.Builder request) throws Exception {
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets work in flight finish: runs the main looper for a while. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
