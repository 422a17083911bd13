package com.bradenor.loanmoney;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bradenor.loanmoney.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend stand-in on loopback, then the manifest's LAUNCHER activity as
 * Android starts it; the permissions it asks for are granted as a user grants them, and each screen
 * it reaches on the way to MainActivity is saved as target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = TestSupport.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            int n = 1;
            while (intent != null && n < 6) {
                Activity activity = launch(app, intent);
                TestSupport.settle();
                System.out.println("screen: " + TestSupport.screenshot(activity,
                        n++ + "-" + activity.getClass().getSimpleName()));
                if (activity.getClass().getSimpleName().equals("MainActivity")) {
                    break;
                }
                ShadowActivity shadow = shadowOf(activity);
                if (!activity.isFinishing()) {
                    // a screen that waits for the user (the guide): press its button
                    activity.findViewById(R.id.tv_experience).performClick();
                }
                intent = nextScreen(shadow);
            }
        } finally {
            backend.stop();
        }
    }

    /** The next activity started, past the permission request (an intent with no component). */
    private static Intent nextScreen(ShadowActivity shadow) {
        Intent next;
        do {
            next = shadow.getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Activity launch(Application app, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return activity;
    }
}
