package com.bradenor.loanmoney;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the job tests: the backend stand-in, waiting for answers, screenshots. */
public final class TestSupport {

    private TestSupport() {}

    /** Starts a fresh backend stand-in on the port ConfigNet points at. */
    public static BackendServer startBackend() throws Exception {
        return new BackendServer().start(URI.create(ConfigNet.SERVER).getPort());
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
