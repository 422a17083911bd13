/*
 * Walks the four loan application steps, PersonInfoActivity, JobInfoActivity, CreditInfoActivity
 * and AssetInfoActivity, against a backend started and a user registered before each test. Each
 * step is built with Robolectric from the Intent that the step before it started, and await picks
 * that Intent from the activity's started record. pick, type and click work the screen's pickers,
 * text fields and buttons, idling the main looper wherever a tap posts work. The steps' results
 * are checked through toasts, dialogs, started Intents and the orders the backend lists. Toasts,
 * dialogs and popups are read from Robolectric's latest-shown records, so a check always concerns
 * the most recent one.
 */
package com.bradenor.loanmoney.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.view.GiveDialog;
import com.bradenor.loanmoney.view.YesDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan application steps and leaving them, against the backend stand-in, as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ApplyStepsTest {

    /**
     * Typed into the identity field and used as the social security account in fullApplication.
     */
    private static final String IDCARD = "110101199003071234";
    private BackendServer backend;
    /**
     * Keeps what register returned, so UserUtil.parseUser can put back the user the app knew just
     * after registering.
     */
    private String registered;

    @Before
    public void signIn() throws Exception {
        backend = TestSupport.startBackend();
        // Every test starts as the same freshly registered user, with no orders.
        registered = TestSupport.register(backend, "13800138000");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void personStep() throws Exception {
        PersonInfoActivity a = open(PersonInfoActivity.class, new Intent());
        type(a, R.id.edt_expected_amount, "51");
        // The amount field limits what is typed: 51 is shown as 50.
        assertEquals("50", text(a, R.id.edt_expected_amount));
        // Half a unit gets past the field but is refused on submit, and the field is then cleared.
        type(a, R.id.edt_expected_amount, "0.5");
        fillPerson(a);
        assertEquals("期望金额最小1万元，最大50万元", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.edt_expected_amount));

        // The step succeeds with 8, 12 months and the first city, as the extras show.
        Intent job = person(a);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12", job.getStringExtra("loanMonths"));
        assertEquals("北京 北京市 东城区", job.getStringExtra("city"));
        assertEquals("110101", job.getStringExtra("areaId"));
        assertEquals(1, MyApplication.getInstance().getUser_2().getUserLoan().getIsAuthenticate());

        // authenticated: name and masked card shown, fixed; goes straight on
        PersonInfoActivity b = open(PersonInfoActivity.class, new Intent());
        assertEquals("张三", text(b, R.id.tv_name));
        // The stored card number is shown masked, keeping only its first three and last four
        // digits.
        assertEquals("110*** ****** **1234", text(b, R.id.tv_id_number));
        assertFalse(b.findViewById(R.id.tv_name).isEnabled());
        type(b, R.id.edt_expected_amount, "8");
        fillPerson(b);
        // Authenticated, the step starts the next screen without a server round trip, so the
        // Intent is read at once.
        assertEquals("8", shadowOf(b).getNextStartedActivity().getStringExtra("loanMoney"));

        // authenticated elsewhere: the server's -2001 lets it go on
        UserUtil.parseUser(registered);
        assertEquals(JobInfoActivity.class.getName(),
                person(open(PersonInfoActivity.class, new Intent())).getComponent().getClassName());
    }

    private void fillPerson(PersonInfoActivity a) {
        pick(a, R.id.rl_expected_deadline, "12个月");
        pick(a, R.id.rl_loan_purpose, "装修");
        click(a, R.id.rl_loan_city);
        PopupWindow popup = popup();
        // The city picker is a PopupWindow, not a dialog; tv_finish accepts its first choice.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("北京市", text(a, R.id.tv_loan_city));
        // The name and card fields are only filled while they can be edited, so the helper works
        // for users both before and after authentication.
        if (a.findViewById(R.id.tv_name).isEnabled()) {
            type(a, R.id.tv_name, "张三");
            type(a, R.id.tv_id_number, IDCARD);
        }
        click(a, R.id.tv_person_submit);
    }

    private Intent person(PersonInfoActivity a) throws Exception {
        type(a, R.id.edt_expected_amount, "8");
        fillPerson(a);
        // Authentication goes to the server, so the JobInfoActivity Intent is waited for instead
        // of read at once.
        return await(a, JobInfoActivity.class);
    }

    @Test
    public void jobStep() throws Exception {
        // The job step is opened with the Intent that the person step started, keeping its extras.
        JobInfoActivity a = open(JobInfoActivity.class, person(open(PersonInfoActivity.class, new Intent())));
        // a number too long for the field is cut, and shown out of range
        type(a, R.id.edt_month_income, "30000000000");
        // An amount out of range turns the field red while it is typed, before any submit.
        assertEquals(Color.RED, color(a, R.id.edt_month_income));
        // An income of 1999 is below the 2000 minimum, so the submit is refused.
        fillJob(a, "1999");
        assertEquals("月收入最小2000元，最大30000元", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.rl_job_type, "法人");
        // Choosing 法人 as the job type shows the enterprise fields.
        assertTrue(a.findViewById(R.id.edt_enterprise_name).isShown());
        pick(a, R.id.rl_enterprise_nature, "有限责任公司");
        type(a, R.id.edt_enterprise_name, "某企业");
        type(a, R.id.edt_month_account, "20");
        pick(a, R.id.rl_business_license_time, "3-5年");
        pick(a, R.id.rl_business_time, "3-5年");
        pick(a, R.id.rl_industry, "制造业");
        click(a, R.id.tv_submit);
        Intent credit = await(a, CreditInfoActivity.class);
        // The backend's first order is the one created by this submit.
        JSONObject order = orders().getJSONObject(0);
        // The credit step gets the new order's id in its result extra.
        assertEquals(order.getInt("id"), credit.getIntExtra("result", -1));
        assertEquals("8", order.getString("loanMoney"));
    }

    /** The job step as an employee (上班族), submitted. */
    private void fillJob(JobInfoActivity a, String income) {
        pick(a, R.id.rl_marital_status, "已婚");
        pick(a, R.id.rl_education, "本科");
        click(a, R.id.rl_residential_address);
        popup().getContentView().findViewById(R.id.tv_finish).performClick();
        pick(a, R.id.rl_job_type, "上班族");
        type(a, R.id.edt_company_name, "某公司");
        pick(a, R.id.rl_company_nature, "民营企业");
        type(a, R.id.edt_company_position, "职员");
        pick(a, R.id.rl_job_time, "1-3年");
        type(a, R.id.edt_month_income, income);
        pick(a, R.id.rl_payday_way, "银行代发");
        pick(a, R.id.rl_sb_time, "12个月以上");
        pick(a, R.id.rl_gjj_time, "6-12个月");
        click(a, R.id.tv_submit);
    }

    private CreditInfoActivity toCredit() throws Exception {
        JobInfoActivity job = open(JobInfoActivity.class, person(open(PersonInfoActivity.class, new Intent())));
        fillJob(job, "8000");
        // Stops the job step at a valid income of 8000 and returns the opened credit step.
        return open(CreditInfoActivity.class, await(job, CreditInfoActivity.class));
    }

    /** The credit step with a zhima score, submitted. */
    private void fillCredit(CreditInfoActivity a, String zhima) {
        pick(a, R.id.rl_credit_status, "交易正常");
        pick(a, R.id.rl_times, "1-3次");
        pick(a, R.id.rl_credit_line, "3000-10000元");
        pick(a, R.id.rl_is_success_loan, "是");
        pick(a, R.id.rl_is_have_wld, "否");
        pick(a, R.id.rl_is_borrow_loan, "否");
        pick(a, R.id.rl_is_flower_loan, "否");
        pick(a, R.id.rl_is_have_zmyxf, "是");
        type(a, R.id.edt_zmxyf_line, zhima);
        click(a, R.id.tv_credit_submit);
    }

    @Test
    public void creditStep() throws Exception {
        CreditInfoActivity a = toCredit();
        type(a, R.id.edt_borrow_line, "30000000000");
        // The borrow line turns red for an out-of-range number, as the other amount fields do.
        assertEquals(Color.RED, color(a, R.id.edt_borrow_line));
        fillCredit(a, "951");
        // A score of 951 is above the 950 maximum, so the submit is refused.
        assertEquals("芝麻信用分最低350，最高950", ShadowToast.getTextOfLatestToast());
        // The score link shows because 是 was picked for the score row in fillCredit.
        assertTrue(a.findViewById(R.id.tv_check_zmxyf).isShown());
        click(a, R.id.tv_check_zmxyf);
        assertEquals(ConfigNet.ZHIMALETTER, await(a, CommonWebViewActivity.class).getStringExtra("URL"));
        // Choosing 是 for the wld row shows its check link.
        pick(a, R.id.rl_is_have_wld, "是");
        click(a, R.id.tv_check_wld);
        assertEquals(ConfigNet.WEILIDAIUSE, await(a, CommonWebViewActivity.class).getStringExtra("URL"));

        type(a, R.id.edt_wld_line, "5000");
        type(a, R.id.edt_zmxyf_line, "700");
        // The second submit uses valid values and goes to the asset step.
        click(a, R.id.tv_credit_submit);
        Intent asset = await(a, AssetInfoActivity.class);
        assertEquals("信用信息提交成功", ShadowToast.getTextOfLatestToast());
        // The order id travels from the credit step's result extra to the asset step's loanOrderId
        // extra.
        assertEquals(a.getIntent().getIntExtra("result", -1), asset.getIntExtra("loanOrderId", -2));
    }

    @Test
    public void fullApplication() throws Exception {
        CreditInfoActivity credit = toCredit();
        fillCredit(credit, "700");
        AssetInfoActivity a = open(AssetInfoActivity.class, await(credit, AssetInfoActivity.class));

        // social security check: the page's form leads to a URL with "success"
        click(a, R.id.rl_is_shebao);
        // The social security row starts WebActivity, whose result is sent back below.
        Intent check = shadowOf(a).getNextStartedActivity();
        WebActivity web = open(WebActivity.class, check);
        WebView view = web.findViewById(R.id.web);
        String page = shadowOf(view).getLastLoadedUrl();
        // The page the WebView loaded holds a form posting to the verify path.
        assertTrue(http(new Request.Builder().url(page).build()).contains("/check/shebao/verify"));
        // The passback_params from the loaded page are sent back with the account and a password,
        // as the form would do.
        HttpURLConnection verify = (HttpURLConnection) new URL(ConfigNet.SERVER + "check/shebao/verify?passback_params="
                + Uri.parse(page).getQueryParameter("passback_params") + "&account=" + IDCARD + "&password=x").openConnection();
        // Redirects are not followed, so the Location header can be read; the connection only
        // opens at getHeaderField, after this setting.
        verify.setInstanceFollowRedirects(false);
        Uri done = Uri.parse(verify.getHeaderField("Location"));
        // the WebView asks its client about each request: a picture named success tells nothing,
        // the page it is sent to does
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view,
                request(Uri.parse(ConfigNet.SERVER + "img/success.png"), false));
        // A subresource URL on its own does not close the page.
        assertFalse(web.isFinishing());
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(done, true));
        // The main-frame request to the redirect target closes WebActivity with a result.
        assertTrue(web.isFinishing());
        // WebActivity's result is handed to the asset step as the answer to the Intent it started.
        shadowOf(a).receiveResult(check, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals("已认证", text(a, R.id.tv_is_shebao));
        // Once verified, the social security row shows its state and can no longer be tapped.
        assertFalse(a.findViewById(R.id.rl_is_shebao).isEnabled());

        pick(a, R.id.rl_is_house, "有房产");
        pick(a, R.id.rl_house_type, "无贷款房产");
        pick(a, R.id.rl_is_have_certificate, "有房产证");
        type(a, R.id.edt_house_value, "30000000000");
        // The house value also turns red when it is out of range.
        assertEquals(Color.RED, color(a, R.id.edt_house_value));
        type(a, R.id.edt_house_value, "300");
        click(a, R.id.rl_house_address);
        popup().getContentView().findViewById(R.id.tv_finish).performClick();
        pick(a, R.id.rl_is_car, "有车产");
        pick(a, R.id.rl_car_type, "轿车");
        type(a, R.id.edt_car_value, "20");
        pick(a, R.id.rl_is_guarantee, "有保单");
        pick(a, R.id.rl_guarantee_time, "1-2年");
        pick(a, R.id.rl_guarantee_cost, "正常缴费");
        type(a, R.id.edt_guarantee_value, "5000");
        pick(a, R.id.rl_insurance_company, "中国平安");
        click(a, R.id.tv_asset_submit);
        // The confirmation dialog shows only after the server has accepted the submit.
        TestSupport.waitFor(() -> lastDialog() instanceof YesDialog && lastDialog().isShowing());
        lastDialog().findViewById(R.id.user_submission).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The asset step sets 535 as its result code when it finishes.
        assertEquals(535, shadowOf(a).getResultCode());
        JSONArray orders = orders();
        assertEquals(1, orders.length());
        // Still one order, now with status 1.
        assertEquals(1, orders.getJSONObject(0).getInt("status"));
    }

    private static WebResourceRequest request(Uri url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return mainFrame; }
            // Only the main-frame request is reported as a redirect, as a real redirect to the
            // page would be.
            public boolean isRedirect() { return mainFrame; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** The network fails at a step: the progress closes and the user is told. */
    @Test
    public void stepsTellANetworkFailure() throws Exception {
        // Reaches the credit step while the backend is still running.
        CreditInfoActivity credit = toCredit();
        // as the app last knew the user: not authenticated, so the first step asks the server
        UserUtil.parseUser(registered);
        PersonInfoActivity person = open(PersonInfoActivity.class, new Intent());
        // Stopped after both steps are open, so only their submits meet the failure.
        backend.stop();
        type(person, R.id.edt_expected_amount, "8");
        fillPerson(person);
        TestSupport.waitFor(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog of the person step has closed.
        assertFalse(lastDialog().isShowing());
        // Clearing the toast record keeps the second wait from being met by the first toast.
        ShadowToast.reset();
        fillCredit(credit, "700");
        TestSupport.waitFor(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingAStep() throws Exception {
        // the back key: 继续申请 stays, 确定放弃 goes to the main screen
        PersonInfoActivity person = open(PersonInfoActivity.class, new Intent());
        // 继续申请 comes first so the step stays open for the second press; only 确定放弃 starts
        // MainActivity.
        for (int button : new int[] {R.id.cancel, R.id.tv_apply_loan_confirm}) {
            pressBack(person);
            assertTrue(lastDialog() instanceof GiveDialog && lastDialog().isShowing());
            lastDialog().findViewById(button).performClick();
            assertFalse(lastDialog().isShowing());
        }
        assertEquals(MainActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());

        // the title bar's back control in each step
        for (Class<? extends Activity> step : new Class[] {PersonInfoActivity.class, JobInfoActivity.class,
                CreditInfoActivity.class, AssetInfoActivity.class}) {
            // Opened with an empty Intent, each step still shows its leave dialog.
            Activity a = open(step, new Intent());
            pressBack(a);
            assertTrue(lastDialog() instanceof GiveDialog && lastDialog().isShowing());
            // The dialog from the back key is cancelled first, so the title bar control is checked
            // on its own.
            lastDialog().findViewById(R.id.cancel).performClick();
            ArrayList<View> back = new ArrayList<>();
            // The title bar control is found by its text instead of an id.
            a.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
            back.get(0).performClick();
            // Idling lets the control's tap show the dialog before it is read.
            idle();
            lastDialog().findViewById(R.id.tv_apply_loan_confirm).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The back key pressed and let go: the step stays under its dialog. */
    private static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up event are sent, as a real key press would send them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the posted work that shows the dialog, then checks that the step did not finish.
        idle();
        assertFalse(a.isFinishing());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private JSONArray orders() throws Exception {
        // Lists the signed-in user's orders, taken from the result object of the response.
        return new JSONObject(TestSupport.signedPost(ConfigNet.ORDER_LIST)).getJSONObject("result").getJSONArray("list");
    }

    // ---- helpers

    private static String http(Request request) throws Exception {
        // A blocking request with a new client that reads the body as text.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a picker and taps the row with that text. */
    private static void pick(Activity a, int id, String choice) {
        // The tap opens a dialog whose listview holds the choices; the choice must be one of its
        // rows.
        click(a, id);
        ListView list = lastDialog().findViewById(R.id.listview);
        int i = 0;
        while (!choice.equals(list.getItemAtPosition(i))) {
            i++;
        }
        // The list's own item click is used, with the position also as the id, as the picker's
        // listener expects.
        list.performItemClick(null, i, i);
        idle();
    }

    /** Waits for the activity to start the given screen and returns its intent. */
    private static Intent await(Activity a, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            // getNextStartedActivity takes each Intent off the record, so Intents for other
            // screens are dropped while waiting.
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            // Kept until a match, since a later poll may find nothing left on the record.
            return found[0] != null;
        });
        return found[0];
    }
}
