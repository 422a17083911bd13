/*
 * Opens MainActivity, whose first tab is OneFragment, against a BackendServer started per test. It
 * checks the home content the server supplies: rolling tips from its roll list and banner pages
 * from its carousel. It also walks the apply button through four states: signed out, signed in,
 * already submitted within seven days, and pushed offline by another login. NATIVE graphics mode
 * decodes pictures into real pixels, which isGrey reads.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.ui.activity.MainActivity;
import com.bradenor.loanmoney.ui.activity.PersonInfoActivity;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.view.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and its apply button, through MainActivity's OneFragment against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneFragmentTest {
    /**
     * This has 11 digits starting with 1, which the backend's telephone check requires.
     */
    private static final String PHONE = "13800138000";
    private BackendServer backend;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The controller is kept so that tests can later pause, resume or destroy the same activity.
     */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Throws if the switcher has no current view yet, so callers wait for one first.
     */
    private String tip() {
        TextSwitcher ts = main.findViewById(R.id.ts_auto);
        return ((TextView) ts.getCurrentView()).getText().toString();
    }

    @Test
    public void homeShowsBannerAndRollingTips() throws Exception {
        open();
        final TextSwitcher ts = main.findViewById(R.id.ts_auto);
        TestSupport.waitFor(() -> ts.getCurrentView() != null);
        // The expected text is the first roll entry seeded on the server (王先生, 138****5621, money
        // "3", created 25 minutes ago).
        assertEquals("王先生 138****5621 25分钟前成功借款3万元", tip());
        final BGABanner banner = main.findViewById(R.id.banner2);
        // three stand-in pictures: three pages (besides the tip line), the first one loaded
        TestSupport.waitFor(() -> banner.getChildCount() == 4
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // Waiting for the second entry, which is two hours old, shows that the tips actually roll.
        TestSupport.waitFor(() -> tip().equals("李女士 159****0382 2小时前成功借款5万元"));

        // the screen closed, the tips stop with it
        controller.pause().stop().destroy();
        // Nothing is asserted after destroy, so the test passes as long as no leftover tip update
        // throws during these settle rounds.
        for (int i = 0; i < 5; i++) {
            TestSupport.settle();
        }
    }

    @Test
    public void applyButtonOpensLoginThenTheDialogThenPersonInfo() throws Exception {
        open();
        // A fresh server has no users, so the apply button leads to LoginActivity.
        click(R.id.tv_apply_loan);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestSupport.register(backend, PHONE);
        // Pausing and resuming runs the resume path again now that a user exists.
        controller.pause().resume();
        TestSupport.settle();
        click(R.id.tv_apply_loan);
        // The dialog appears only after the backend answers, hence the wait.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_apply_loan_confirm).performClick();
        assertEquals(PersonInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyButtonRefusesWithinSevenDaysAndWhenSignedInElsewhere() throws Exception {
        // Registering before open means MainActivity starts signed in.
        TestSupport.register(backend, PHONE);
        open();
        // a submitted application: job, credit and asset steps
        TestSupport.signedPost(ConfigNet.USER_AUTH, "name", "张三", "idcard", "110101199003071234");
        // Order creation on the server requires the real-name step just sent. That step accepts 18
        // characters (17 digits then a digit or X) or 15 digits. The server answers with the new
        // order id, which result extracts.
        String order = result(TestSupport.signedPost(ConfigNet.THREEINONE, "loanMoney", "5", "loanMonths", "12"));
        // The server refuses the asset step until the credit step exists, so this order matters.
        TestSupport.signedPost(ConfigNet.ADDUSERCREDIT, "loanOrderId", order);
        // The asset step sets the order to submitted and stamps its time, so the next order check
        // within seven days answers -4006.
        TestSupport.signedPost(ConfigNet.ADDUSERASSET, "loanOrderId", order);

        click(R.id.tv_apply_loan);
        TestSupport.waitFor(() -> "请于七天后再次申请".equals(ShadowToast.getTextOfLatestToast()));
        final ImageView button = main.findViewById(R.id.tv_apply_loan);
        // the grey re-apply picture replaces the orange apply one
        TestSupport.waitFor(() -> isGrey(button.getDrawable()));

        // a login elsewhere: the next tap brings the offline prompt, which leads to LoginActivity
        TestSupport.post(ConfigNet.LOGIN, "telephone", PHONE, "password", MD5.md5("abc123"));
        // The login just posted moved the app's session token to the old tokens on the server, so
        // this tap's signed request gets -3004. The server compares passwords exactly as sent, so
        // the MD5 of "abc123" must match what register stored.
        click(R.id.tv_apply_loan);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号在另一台设备登录，您已被迫下线。如非本人操作，请及时修改密码。重新登录",
                shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirming the prompt clears the stored user.
        assertNull(MyApplication.getInstance().getUser_2());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idling before the click settles pending layout and earlier replies; idling after it runs
     * whatever the click posted.
     */
    private void click(int id) {
        shadowOf(getMainLooper()).idle();
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns false for anything other than a BitmapDrawable, so waitFor keeps waiting until the
     * picture is set.
     */
    private static boolean isGrey(Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Samples one pixel at a tenth of the width and half the height. Grey means equal red,
        // green and blue below 200: (128,128,128) passes, white (255,255,255) fails on the limit,
        // and orange (255,111,39) fails on equality.
        int c = b.getPixel(b.getWidth() / 10, b.getHeight() / 2);
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) < 200;
    }

    /**
     * getString turns the numeric order id from the server into text such as "1".
     */
    private static String result(String answer) throws Exception {
        return new org.json.JSONObject(answer).getString("result");
    }
}
