/*
 * Drives the account flows (registration, forgotten password, login, password change, settings and
 * forced logout) through the app's activities under Robolectric. Each test starts its own
 * BackendServer in setUp and stops it in tearDown. Helpers type into fields, tap views while
 * idling the main looper, and wait for the toast that follows, because answers arrive on other
 * threads. Results from a finished RegisterActivity or ModifyPswActivity are passed back by hand
 * with receiveResult. Tests read the SMS code the server last issued through lastCode, and inspect
 * the signed-in user through MyApplication.
 */
package com.bradenor.loanmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.ui.activity.CommonWebViewActivity;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.ui.activity.MainActivity;
import com.bradenor.loanmoney.ui.activity.ModifyPswActivity;
import com.bradenor.loanmoney.ui.activity.RegisterActivity;
import com.bradenor.loanmoney.ui.activity.SettingActivity;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.PicCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The one phone number every test registers and logs in with.
     */
    private static final String PHONE = "13812345678";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned instance has
     * its views inflated and its click handlers bound.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper runs before and after it (ButterKnife's debounce is static). */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; returns the toast it leads to (waiting for an answer from the stand-in). */
    private static String tap(Activity a, int id) throws Exception {
        // Clearing toasts first means the wait only sees a toast raised by this tap, not one left
        // from an earlier step. waitFor gives up after ten seconds.
        ShadowToast.reset();
        click(a.findViewById(id));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String started(Activity a) {
        // Takes the next intent from the shadow's queue, so a second call would see the one after
        // it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static User user() {
        return MyApplication.getInstance().getUser_2();
    }

    /** LoginActivity's link (register or forgot password) opens RegisterActivity, whose SMS code is sent. */
    private RegisterActivity sendCode(LoginActivity login, int link) throws Exception {
        click(login.findViewById(link));
        RegisterActivity a = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(a, R.id.edt_phone, PHONE);
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        // The code is typed in lowercase, so the send succeeds only if the screen accepts a case
        // difference.
        type(a, R.id.edt_register_pic, PicCodeUtils.getInstance().getCode().toLowerCase());
        assertEquals("短信发送成功", tap(a, R.id.tv_send));
        // A successful send leaves the send button disabled, which is checked at once.
        assertFalse(a.findViewById(R.id.tv_send).isEnabled());
        return a;
    }

    /** Enters the SMS code and password, submits, and hands the screen's result back to LoginActivity. */
    private String submit(LoginActivity login, RegisterActivity a, String code, String psw) throws Exception {
        // The picture code is typed again from its current value because a failed submit replaces
        // it, as registerRefusesAWrongCodeThenSignsUp asserts.
        type(a, R.id.edt_register_pic, PicCodeUtils.getInstance().getCode());
        type(a, R.id.edt_register_msg, code);
        type(a, R.id.edt_register_psw, psw);
        String toast = tap(a, R.id.tv_next);
        // Only a finished screen has a result to return; after a refused submit the screen stays
        // open and LoginActivity gets nothing. receiveResult runs LoginActivity's result handling
        // the way the system would.
        if (a.isFinishing()) {
            shadowOf(login).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        return toast;
    }

    /** Registration without detours: signs up PHONE through LoginActivity's register link. */
    private void register() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        RegisterActivity a = sendCode(login, R.id.tv_register);
        // abc123 is the password the other tests log in with after calling register().
        assertEquals("注册成功", submit(login, a, backend.lastCode(PHONE), "abc123"));
    }

    private LoginActivity login(String psw) throws Exception {
        LoginActivity a = open(LoginActivity.class, new Intent());
        type(a, R.id.edt_phone_, PHONE);
        type(a, R.id.edt_psw, psw);
        // The toast is ignored here; callers judge success by isFinishing and read the toast
        // themselves when they need it.
        tap(a, R.id.tv_login);
        return a;
    }

    @Test
    public void registerRefusesAWrongCodeThenSignsUp() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        RegisterActivity a = sendCode(login, R.id.tv_register);
        String pic = PicCodeUtils.getInstance().getCode();
        // A wrong SMS code keeps the screen open and replaces the picture code, and both are
        // asserted next.
        assertEquals("短信验证码不正确", submit(login, a, "12345", "abc123"));
        assertFalse(a.isFinishing());
        assertNotEquals(pic, PicCodeUtils.getInstance().getCode());
        assertEquals("注册成功", submit(login, a, backend.lastCode(PHONE), "abc123"));
        // LoginActivity finishing after the result shows that registering also signs the user in,
        // which the phone and token checks confirm.
        assertTrue(login.isFinishing());
        assertEquals(PHONE, user().getUserLoan().getTelephone());
        assertFalse(user().getToken().isEmpty());
    }

    @Test
    public void registerChecksBeforeAnyRequest() throws Exception {
        // Opened directly with TYPE_REGISTER and no LoginActivity, so only the checks made before
        // any request are exercised.
        RegisterActivity a = open(RegisterActivity.class,
                new Intent().putExtra(RegisterActivity.TYPE, RegisterActivity.TYPE_REGISTER));
        assertEquals(a.getString(R.string.register_hint1), tap(a, R.id.tv_send));
        type(a, R.id.edt_phone, PHONE);
        String pic = PicCodeUtils.getInstance().getCode();
        // Picks a guess that is guaranteed to differ from the real code.
        type(a, R.id.edt_register_pic, pic.equals("aaaa") ? "bbbb" : "aaaa");
        assertEquals("图形验证码不正确", tap(a, R.id.tv_send));
        // settle gives any request that slipped through time to reach the server, before asserting
        // that no SMS code was issued for the phone.
        TestSupport.settle();
        assertNull(backend.lastCode(PHONE));
        // Tapping the picture generates a new code.
        click(a.findViewById(R.id.img_pic));
        assertNotEquals(pic, PicCodeUtils.getInstance().getCode());
        click(a.findViewById(R.id.tv_agreement));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ConfigNet.REGISTERAGREEMENT, web.getStringExtra("URL"));
    }

    @Test
    public void forgotPassword() throws Exception {
        register();
        // Signs out the user that register() left signed in, so the forgot-password flow starts
        // logged out.
        MyApplication.getInstance().setUser(null);
        LoginActivity login = open(LoginActivity.class, new Intent());
        RegisterActivity a = sendCode(login, R.id.tv_forget_psw);
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("密码重置成功", submit(login, a, backend.lastCode(PHONE), "new456"));
        // After the reset result, LoginActivity has the reset phone filled into its phone field.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.edt_phone_)).getText().toString());
        // The old password is now refused and the new one is accepted; finishing is the sign that
        // a login succeeded.
        assertFalse(login("abc123").isFinishing());
        assertTrue(login("new456").isFinishing());
    }

    @Test
    public void loginRefusesAWrongPassword() throws Exception {
        register();
        MyApplication.getInstance().setUser(null);
        // abc124 differs by one character from the registered abc123.
        assertFalse(login("abc124").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(user());
        assertTrue(login("abc123").isFinishing());
        assertEquals("恭喜，登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, user().getUserLoan().getTelephone());
    }

    @Test
    public void changePassword() throws Exception {
        register();
        SettingActivity set = open(SettingActivity.class, new Intent());
        click(set.findViewById(R.id.rl_modify_psw));
        Intent next = shadowOf(set).getNextStartedActivity();
        // Opened with the intent SettingActivity started, so its result can be returned against
        // that same intent.
        ModifyPswActivity a = open(ModifyPswActivity.class, next);
        type(a, R.id.edt_old_psw, "abc124");
        type(a, R.id.edt_new_psw, "new4567");
        type(a, R.id.edt_again_psw, "new4567");
        assertEquals("原密码不正确", tap(a, R.id.tv_confirm));
        assertFalse(a.isFinishing());
        type(a, R.id.edt_old_psw, "abc123");
        assertEquals("密码重置成功", tap(a, R.id.tv_confirm));
        // A successful change signs the user out, and SettingActivity finishes once it receives
        // the result.
        assertNull(user());
        shadowOf(set).receiveResult(next, shadowOf(a).getResultCode(), null);
        assertTrue(set.isFinishing());
        assertTrue(login("new4567").isFinishing());
    }

    @Test
    public void settings() throws Exception {
        register();
        File junk = new File(MyApplication.getInstance().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 << 19 is 1,572,864 bytes, which is 1.5 × 1024 × 1024 and is shown as 1.50M.
            out.write(new byte[3 << 19]);
        }
        SettingActivity set = open(SettingActivity.class, new Intent());
        TextView cache = set.findViewById(R.id.cache);
        assertEquals("1.50M", cache.getText().toString());
        click(set.findViewById(R.id.rl_modify_cache));
        // Confirms the clear-cache dialog; the log-out dialog below uses the same confirm id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_loan_confirm).performClick();
        assertEquals("0.00M", cache.getText().toString());
        assertFalse(junk.exists());
        click(set.findViewById(R.id.tv_log_out));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_loan_confirm).performClick();
        assertNull(user());
        assertTrue(set.isFinishing());
        // Reopened while signed out: log-out is hidden, and the password row leads to
        // LoginActivity instead.
        set = open(SettingActivity.class, new Intent());
        assertEquals(View.GONE, set.findViewById(R.id.tv_log_out).getVisibility());
        click(set.findViewById(R.id.rl_modify_psw));
        assertEquals(LoginActivity.class.getName(), started(set));
    }

    @Test
    public void tokenRenewalAndForcedOffline() throws Exception {
        register();
        String token = user().getToken();
        open(MainActivity.class, new Intent());
        // Opening MainActivity renews the token in the background; the wait ends once the stored
        // token differs from the one registration gave.
        TestSupport.waitFor(() -> !token.equals(user().getToken()));
        // the same account signs in on another device
        HttpURLConnection c = (HttpURLConnection) new URL(ConfigNet.LOGIN).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("telephone=" + PHONE + "&password=" + MD5.md5("abc123")).getBytes());
        assertEquals(200, c.getResponseCode());
        MainActivity main = open(MainActivity.class, new Intent());
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(user());
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
