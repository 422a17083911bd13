/*
 * Drives the Mine tab of MainActivity and the screens it opens, against a backend that TestSupport
 * starts again before each test and that is stopped after it. openMine builds a fresh MainActivity
 * and fills main and mainCtl. click idles the main looper around a tap and returns the Intent of
 * the activity it started. Each test then builds that activity from the Intent with Robolectric
 * and checks what it shows or sends. Users are registered or signed in through TestSupport, and
 * stored results are read back over HTTP with get. Toasts and dialogs are read from Robolectric's
 * latest-shown records.
 */
package com.bradenor.loanmoney.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.ui.activity.AboutActivity;
import com.bradenor.loanmoney.ui.activity.ApplyDetailActivity;
import com.bradenor.loanmoney.ui.activity.ApplyProgressActivity;
import com.bradenor.loanmoney.ui.activity.CommonWebViewActivity;
import com.bradenor.loanmoney.ui.activity.FeedBackActivity;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.ui.activity.MainActivity;
import com.bradenor.loanmoney.ui.activity.ShareActivity;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.widget.photopick.PhotoPickActivity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    private BackendServer backend;
    /**
     * Kept so that resume can pause and resume the same MainActivity after another screen has
     * closed.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signed out 注册/登录 and taps lead to login; after a login the phone and registration day. */
    @Test
    public void profile() throws Exception {
        TestSupport.register(backend, "13800000017");
        // The creation time is read while the user is still stored, because clearUserData on the
        // next line removes it.
        String created = MyApplication.getInstance().getUser_2().getUserLoan().getCreateTime();
        UserUtil.clearUserData();
        openMine();
        assertEquals("注册/登录", text(R.id.tv_name));
        // While signed out, the applications row and the name both lead to LoginActivity instead
        // of their own screens.
        assertEquals(LoginActivity.class.getName(), click(R.id.rl_application).getComponent().getClassName());
        Intent login = click(R.id.tv_name);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) la.findViewById(R.id.edt_phone_)).setText("13800000017");
        ((EditText) la.findViewById(R.id.edt_psw)).setText("abc123");
        la.findViewById(R.id.tv_login).performClick();
        // The login runs asynchronously, and LoginActivity finishes itself once it succeeds.
        TestSupport.waitFor(la::isFinishing);
        // Pausing and resuming lets the Mine tab read the user who has just signed in.
        resume();
        TestSupport.waitFor(() -> text(R.id.tv_name).equals("13800000017"));
        // Only the first ten characters of the stored creation time are shown after the label.
        assertEquals("注册时间：" + created.substring(0, 10), text(R.id.tv_tel));
    }

    /** The avatar picked and cropped ends as the stand-in's stored avatar. */
    @Test
    public void avatar() throws Exception {
        TestSupport.register(backend, "13800000018");
        openMine();
        TestSupport.waitFor(() -> text(R.id.tv_name).equals("13800000018"));
        Intent pickIntent = click(R.id.img_avatar);
        // The picker is asked for mode 11, and the test passes the same Intent on unchanged.
        assertEquals(11, pickIntent.getIntExtra("EXTRA_MODE", 0));
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, pickIntent).setup().get();
        Intent system = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        File image = new File(pick.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 400 by 300 PNG written to the cache stands as the system picker's answer, so the crop
        // runs on a real file.
        shadowOf(pick).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(pick.isFinishing());
        Intent crop = shadowOf(pick).getResultIntent();
        // The crop result goes back to MainActivity as the answer to the Intent it started for the
        // avatar.
        shadowOf(main).receiveResult(pickIntent, shadowOf(pick).getResultCode(), crop);
        TestSupport.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> !MyApplication.getInstance().getUser_2().getUserLoan().getHeadPicture().isEmpty());
        byte[] stored = get(ConfigNet.SERVERIMG + MyApplication.getInstance().getUser_2().getUserLoan().getHeadPicture());
        // The cropPhoto extra holds the path of the cropped file that was uploaded.
        byte[] cropped = Files.readAllBytes(new File(crop.getStringExtra("cropPhoto")).toPath());
        // A byte-for-byte match shows the server stored exactly the cropped file, with no
        // re-encoding on the way.
        assertTrue(Arrays.equals(cropped, stored));
        Bitmap b = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 400 by 300 picture ends as a 200 by 200 square.
        assertEquals(200, b.getWidth());
        assertEquals(200, b.getHeight());

        // a refused upload, then no server: the dialog closes and the user is told
        backend.failNext(ConfigNet.AVATAR_UPLOAD);
        // The same crop is sent again, so only the server's answer differs from the successful
        // upload.
        shadowOf(main).receiveResult(click(R.id.img_avatar), Activity.RESULT_OK, crop);
        TestSupport.waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After stop, the next upload cannot reach any server and takes the connection-failure
        // path.
        backend.stop();
        shadowOf(main).receiveResult(click(R.id.img_avatar), Activity.RESULT_OK, crop);
        TestSupport.waitFor(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A submitted application (named profile) is listed with its status label, then its progress. */
    @Test
    public void applications() throws Exception {
        TestSupport.register(backend, "13800000019");
        // These posts use the registered user's session and build one order with a name, an amount
        // of 5 and the credit and asset steps.
        TestSupport.signedPost(ConfigNet.USER_AUTH, "name", "张三", "idcard", "110101199003071234");
        String id = TestSupport.signedPost(ConfigNet.THREEINONE, "loanMoney", "5", "loanMonths", "12");
        // Keeps only the digits after "result": in the response, so a body holding "result":42
        // gives "42".
        id = id.replaceAll(".*\"result\":(\\d+).*", "$1");
        TestSupport.signedPost(ConfigNet.ADDUSERCREDIT, "loanOrderId", id);
        TestSupport.signedPost(ConfigNet.ADDUSERASSET, "loanOrderId", id);
        openMine();
        TestSupport.waitFor(() -> text(R.id.tv_tel).equals("您好！张三"));
        ApplyDetailActivity list = Robolectric.buildActivity(ApplyDetailActivity.class,
                click(R.id.rl_application)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_apply);
        // The list loads asynchronously; one row means exactly the order created above.
        TestSupport.waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("已提交,待审核", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_acc_nums)).getText().toString());
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(id, next.getStringExtra("loanOrderId"));
        ApplyProgressActivity progress = Robolectric.buildActivity(ApplyProgressActivity.class, next).setup().get();
        RecyclerView lv = progress.findViewById(R.id.lv_progress);
        // The progress list fills asynchronously and has three entries, the first and the last
        // being checked below.
        TestSupport.waitFor(() -> lv.getChildCount() == 3);
        assertEquals("申请已提交", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_flowmessage)).getText().toString());
        assertEquals("资料已填写", ((TextView) lv.getChildAt(2).findViewById(R.id.tv_flowmessage)).getText().toString());
        progress.findViewById(R.id.kefu).performClick();
        // The service control starts a dial Intent with a tel: address instead of calling
        // directly.
        assertEquals("tel:4000000000", shadowOf(progress).getNextStartedActivity().getDataString());
    }

    /** Share and questions. */
    @Test
    public void shareAndQuestions() throws Exception {
        openMine();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, click(R.id.rl_share)).setup().get();
        // ShareActivity opens its dialog while it is set up, so the latest dialog is the share
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_txt).performClick();
        // Idling runs the dismissal and the finish that the cancel tap posted.
        idle();
        assertTrue(!dialog.isShowing() && share.isFinishing());
        Intent q = click(R.id.rl_question);
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, q).setup().get();
        assertEquals("常见问题", ((TextView) web.findViewById(R.id.tv_bar_title)).getText().toString());
        // The Intent from the questions row carries both the title and the URL that the WebView
        // loads.
        assertEquals(ConfigNet.QUSETIONSDQM, shadowOf((WebView) web.findViewById(R.id.web_common)).getLastLoadedUrl());
    }

    /** Feedback: an empty text is refused before any request; a text reaches the stand-in. */
    @Test
    public void feedback() throws Exception {
        TestSupport.register(backend, "13800000022");
        openMine();
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, click(R.id.rl_feedback)).setup().get();
        fb.findViewById(R.id.tv_feedback_send).performClick();
        // The toast is read at once, with no wait, because an empty text is refused before any
        // request starts.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.edt_feedback)).setText("希望额度再高一些");
        // Idling lets any listener on the text field run before the send tap.
        idle();
        fb.findViewById(R.id.tv_feedback_send).performClick();
        TestSupport.waitFor(fb::isFinishing);
        // The backend's record shows the text arrived once and unchanged.
        assertEquals(Arrays.asList("希望额度再高一些"), backend.feedbacks());
    }

    /**
     * MainActivity's start check brings a newer version's dialog; About shows the version; the
     * same version gives 当前已是最新版本, a newer one the dialog, whose download ends in the
     * install intent through the FileProvider.
     */
    @Test
    public void aboutAndUpdate() throws Exception {
        // Set before MainActivity opens, so its start check sees version 2 and shows the update
        // dialog.
        backend.setVersion(2, "2.0", "修复了一些问题");
        openMine();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(atStart).getMessage().toString().contains("修复了一些问题"));
        // The negative button dismisses the dialog, so the About check below can show one of its
        // own.
        atStart.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        backend.setVersion(1, "1.0", "");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, click(R.id.rl_about)).setup().get();
        // The shown version comes from what the test sets, not from the app's build number.
        assertEquals("当前版本：V1", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        about.findViewById(R.id.rl_check_update).performClick();
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        backend.setVersion(2, "2.0", "修复了一些问题");
        about.findViewById(R.id.rl_check_update).performClick();
        // Waiting for a dialog other than atStart means the About check has shown its own one.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != atStart);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One-element array, because the lambda below may only capture an effectively final
        // variable and must hand back the Intent.
        Intent[] install = new Intent[1];
        TestSupport.waitFor(() -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK file is offered through a content address of the FileProvider, not as a file
        // address.
        assertEquals("content://com.bradenor.loanmoney.fileprovider/external_root/new_mLoanMoney.apk",
                install[0].getDataString());
        File apk = new File(Environment.getExternalStorageDirectory(), "new_mLoanMoney.apk");
        // The saved APK must equal the backend's download byte for byte.
        assertTrue(Arrays.equals(get(ConfigNet.SERVER + "download/loanmoney-2.apk"), Files.readAllBytes(apk.toPath())));

        // the package is gone when it is fetched: the progress closes and nothing installs
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        about.findViewById(R.id.rl_check_update).performClick();
        // A new dialog means the check for version 2 answered again.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != progress);
        // The version changes after the dialog is shown and before its download button is tapped.
        backend.setVersion(3, "3.0", "");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "下载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // No install Intent was started after the failed download.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private void openMine() throws Exception {
        // Each call builds a new MainActivity, so main and mainCtl always refer to the latest one.
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        // Switches MainActivity to child 2 through its own method; TestSupport.settle then lets
        // the tab finish loading.
        main.checkRgsChild(2);
        TestSupport.settle();
    }

    private void resume() {
        mainCtl.pause().resume();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the Mine tab and returns the activity it started. */
    private Intent click(int id) {
        // Idling first runs pending UI work, so the tap lands on views that are up to date.
        idle();
        main.findViewById(id).performClick();
        // Idling afterwards runs what the tap posted, so any activity it starts is already
        // recorded.
        idle();
        // getNextStartedActivity takes the Intent off Robolectric's record and returns null when
        // nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] get(String url) throws Exception {
        // A blocking GET with a new client that reads the whole body; callers use it to compare
        // stored files with local ones.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
