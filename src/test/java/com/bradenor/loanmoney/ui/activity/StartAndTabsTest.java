/*
 * Runs WelcomeActivity, GuideActivity and MainActivity under Robolectric, with a BackendServer
 * started before each test and stopped after it. launchWelcome builds WelcomeActivity and answers
 * its phone-state permission request with the given result. It then runs the main looper so the
 * activity can react. nextScreen reads which activity was started next, and the tests chain
 * launches so that each one sees the permission state and guide state left by the one before.
 */
package com.bradenor.loanmoney.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.ui.fragment.OneFragment;
import com.bradenor.loanmoney.ui.fragment.ThreeFragment;
import com.bradenor.loanmoney.ui.fragment.TwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (WelcomeActivity, GuideActivity) and the main tabs (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private BackendServer backend;
    /**
     * Holds the controller of the latest launchWelcome call and is overwritten by each call; the
     * back-press case uses it to drive that launch to destroyed.
     */
    private ActivityController<WelcomeActivity> welcomeCtl;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Launches WelcomeActivity and answers its permission request as the user does. */
    private WelcomeActivity launchWelcome(int answer) {
        // setup() runs create, start and resume, so any permission request made in those steps is
        // already recorded on the shadow.
        welcomeCtl = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = welcomeCtl.get();
        // This is the latest requestPermissions call on this activity instance only.
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        if (request == null) {
            return welcome; // granted at an earlier launch
        }
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting at the application level makes later permission checks succeed, so a second
            // launch in the same test asks nothing and takes the early return. A denial grants
            // nothing, so every later launch asks again.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        // Called directly, as the system would call it after the permission dialog closes.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs whatever the callback posted, such as starting the next screen or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return welcome;
    }

    /**
     * Pops intents from the shadow's queue of started activities and skips any without an explicit
     * component. Skipped intents are consumed, each call moves further down the queue, and it
     * returns null once the queue is empty.
     */
    private static Class<?> nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // The component's class name is turned into a Class so it can be compared with class
        // literals.
        return next == null ? null : classOf(next.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstLaunchShowsTheGuideThenLaterLaunchesCountDownAndATapSkips() throws Exception {
        WelcomeActivity first = launchWelcome(PackageManager.PERMISSION_GRANTED);
        assertEquals(GuideActivity.class, nextScreen(first));
        assertTrue(first.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_experience).performClick();
        assertEquals(MainActivity.class, nextScreen(guide));

        // The grant at the first launch is still in place and the guide has been passed, so this
        // launch shows the countdown instead of the guide.
        final WelcomeActivity later = launchWelcome(PackageManager.PERMISSION_GRANTED);
        final TextView tv = later.findViewById(R.id.tv);
        // Matches one digit from 1 to 5 followed by "S跳过", for example "3S跳过"; "0S跳过" and "10S跳过"
        // do not match.
        TestSupport.waitFor(() -> tv.getText().toString().matches("[1-5]S跳过"));
        assertFalse(later.isFinishing());
        tv.performClick();
        assertEquals(MainActivity.class, nextScreen(later));
        assertTrue(later.isFinishing());

        // untouched, the countdown ends in MainActivity by itself
        final WelcomeActivity waiting = launchWelcome(PackageManager.PERMISSION_GRANTED);
        // With no tap, this waits for the activity to finish itself.
        TestSupport.waitFor(waiting::isFinishing);
        assertEquals(MainActivity.class, nextScreen(waiting));

        // back during the countdown leaves, and nothing opens after it
        final WelcomeActivity left = launchWelcome(PackageManager.PERMISSION_GRANTED);
        // Waits until the countdown text is visible, so the back press lands in the middle of it.
        TestSupport.waitFor(() -> ((TextView) left.findViewById(R.id.tv)).getText().toString().endsWith("S跳过"));
        left.onBackPressed();
        // welcomeCtl belongs to the last launch, which is left.
        welcomeCtl.pause().stop().destroy();
        // The eight settle rounds give any countdown step still scheduled after destroy the chance
        // to start an activity; nextScreen must still find none.
        for (int i = 0; i < 8; i++) {
            TestSupport.settle();
        }
        assertNull(nextScreen(left));
    }

    @Test
    public void deniedPermissionsAskToAuthorize() {
        WelcomeActivity welcome = launchWelcome(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("很抱歉，您未授权!", shadowOf(dialog).getMessage().toString());
        assertEquals("去授权", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // 不授权 goes on as before: the guide on a first launch
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the negative button posted before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuideActivity.class, nextScreen(welcome));

        // 去授权 opens this app's system settings
        WelcomeActivity again = launchWelcome(PackageManager.PERMISSION_DENIED);
        // The earlier denial granted nothing, so this second launch asks again and shows the
        // dialog again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(again).getNextStartedActivity();
        // Skips queued intents whose action starts with "android.content.pm"; the first other
        // intent must be the settings one.
        while (settings != null && settings.getAction() != null
                && settings.getAction().startsWith("android.content.pm")) {
            settings = shadowOf(again).getNextStartedActivity();
        }
        // If no such intent was queued, settings is null here and the test fails on the null.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data takes the form "package:" followed by the package name, which points the
        // details screen at this app.
        assertEquals("package:" + again.getPackageName(), settings.getDataString());
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pending fragment transactions commit before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragments list is indexed by tab: 0 is OneFragment, 1 is TwoFragment and 2 is
        // ThreeFragment.
        assertTrue(main.fragments.get(0) instanceof OneFragment);
        assertTrue(main.fragments.get(0).isVisible());

        main.findViewById(R.id.rb_strategy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(1) instanceof TwoFragment);
        assertTrue(main.fragments.get(1).isVisible());
        assertFalse(main.fragments.get(0).isVisible());

        // Selects the third tab in code instead of by a click.
        main.checkRgsChild(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(2) instanceof ThreeFragment);
        assertTrue(main.fragments.get(2).isVisible());
        assertFalse(main.fragments.get(1).isVisible());

        // The same event object serves both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (returns true), shows the toast and leaves the activity
        // running; the second press follows at once and finishes it.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
