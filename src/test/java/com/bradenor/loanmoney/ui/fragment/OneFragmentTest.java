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
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import cn.bingoogolapple.bgabanner.BGABanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J9 home and J10 apply button, through MainActivity's OneFragment against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneFragmentTest {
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

    private void open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private String tip() {
        TextSwitcher ts = main.findViewById(R.id.ts_auto);
        return ((TextView) ts.getCurrentView()).getText().toString();
    }

    @Test
    public void homeShowsBannerAndRollingTips() throws Exception {
        open();
        final TextSwitcher ts = main.findViewById(R.id.ts_auto);
        TestSupport.waitFor(() -> ts.getCurrentView() != null);
        assertEquals("王先生 138****5621 25分钟前成功借款3万元", tip());
        final BGABanner banner = main.findViewById(R.id.banner2);
        // three stand-in pictures: three pages (besides the tip line), the first one loaded
        TestSupport.waitFor(() -> banner.getChildCount() == 4
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        TestSupport.waitFor(() -> tip().equals("李女士 159****0382 2小时前成功借款5万元"));
    }

    @Test
    public void applyButtonOpensLoginThenTheDialogThenPersonInfo() throws Exception {
        open();
        click(R.id.tv_apply_loan);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn();
        controller.pause().resume();
        TestSupport.settle();
        click(R.id.tv_apply_loan);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_apply_loan_confirm).performClick();
        assertEquals(PersonInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyButtonRefusesWithinSevenDaysAndWhenSignedInElsewhere() throws Exception {
        signIn();
        open();
        // a submitted application: job, credit and asset steps
        signed(ConfigNet.USER_AUTH, "name", "张三", "idcard", "110101199003071234");
        String order = result(signed(ConfigNet.THREEINONE, "loanMoney", "5", "loanMonths", "12"));
        signed(ConfigNet.ADDUSERCREDIT, "loanOrderId", order);
        signed(ConfigNet.ADDUSERASSET, "loanOrderId", order);

        click(R.id.tv_apply_loan);
        TestSupport.waitFor(() -> "请于七天后再次申请".equals(ShadowToast.getTextOfLatestToast()));
        final ImageView button = main.findViewById(R.id.tv_apply_loan);
        // the grey re-apply picture replaces the orange apply one
        TestSupport.waitFor(() -> isGrey(button.getDrawable()));

        // a login elsewhere: the next tap brings the offline prompt, which leads to LoginActivity
        post(ConfigNet.LOGIN, "telephone", PHONE, "password", MD5.md5("abc123"));
        click(R.id.tv_apply_loan);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号在另一台设备登录，您已被迫下线。如非本人操作，请及时修改密码。重新登录",
                shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(MyApplication.getInstance().getUser_2());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void click(int id) {
        shadowOf(getMainLooper()).idle();
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean isGrey(Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int c = b.getPixel(b.getWidth() / 10, b.getHeight() / 2);
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) < 200;
    }

    /** Registers and keeps the user from the stand-in's answer, as a login does. */
    private void signIn() throws Exception {
        post(ConfigNet.SENDREGISTERCODE, "telephone", PHONE);
        UserUtil.parseUser(post(ConfigNet.REGISTER, "telephone", PHONE, "password", MD5.md5("abc123"),
                "code", backend.lastCode(PHONE), "deviceNumber", "d", "deviceVendor", "v"));
    }

    /** A request signed as the app signs it. */
    private static String signed(String url, String... kv) throws Exception {
        Map<String, String> p = SignaUtils.getMap();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        p.put("userId", MyApplication.getInstance().getUser_2().getUserLoan().getId());
        p.put("nonceStr", CommonUtils.getNonceStr());
        p.put("sign", SignaUtils.signa(p));
        String[] flat = new String[p.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> e : p.entrySet()) {
            flat[i++] = e.getKey();
            flat[i++] = e.getValue();
        }
        String answer = post(url, flat);
        assertEquals(answer, 0, new org.json.JSONObject(answer).getInt("status"));
        return answer;
    }

    private static String result(String answer) throws Exception {
        return new org.json.JSONObject(answer).getString("result");
    }

    private static String post(String url, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
