/*
 * Runs the loan home screen. It asks a presenter for a banner carousel and for a list of
 * recent-loan tips, then shows the tips in a TextSwitcher that changes every three seconds. It
 * also checks for an existing loan order each time the screen resumes and each time the apply
 * image is tapped. Results come back through the view callbacks. waitingOrder tells a tap apart
 * from the silent onResume check, so that dialogs and toasts appear only for taps. A Timer thread
 * posts to mHandler, which changes the switcher text on the thread that created the fragment.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bradenor.loanmoney.GlideApp;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.Images;
import com.bradenor.loanmoney.bean.OrderInfo;
import com.bradenor.loanmoney.bean.Rolling;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.contract.OneFragmentContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.OneFragmentPersenterImpl;
import com.bradenor.loanmoney.ui.activity.AssetInfoActivity;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.ui.activity.PersonInfoActivity;
import com.bradenor.loanmoney.util.AndTools;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.TimeTool;
import com.bradenor.loanmoney.view.CustomDialog;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * “借钱”主页的fragment
 */

public class OneFragment extends Fragment implements OneFragmentContract.OneFragmentView<OneFragmentContract.OneFragmentPersenter> {

    List<Images> list;

    @BindView(R.id.tv_apply_loan)
    ImageView tvApplyLoan;
    @BindView(R.id.ts_auto)
    TextSwitcher tsAuto;
    @BindView(R.id.banner2)
    BGABanner banner2;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;

    OneFragmentContract.OneFragmentPersenter oneFragmentPersenter;
    /**
     * Progress dialog shared by the tap path, start, end, haveOrder and httpError; start opens a
     * new one only when none is showing, so overlapping requests keep a single dialog.
     */
    CustomProgress dialog;


    /**
     * Read again from MyApplication on every onResume; null means no logged-in user, which
     * onViewClicked turns into a trip to LoginActivity instead of a request.
     */
    User user;

    List<Integer> images = new ArrayList<>();


    /**
     * Full banner URLs, each built as ConfigNet.SERVERIMG plus an image's relative path;
     * havaHomeMap only appends to it, so a second load adds to the entries already here.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * Tips in display order, appended by rollingGearresult and read both by the switcher factory
     * and by mHandler.
     */
    List<Rolling> lists = new ArrayList<>();

    /**
     * Drives the tip rotation; setAuto cancels and replaces it, and onDestroy cancels it.
     */
    Timer time;
    /**
     * Index in lists of the tip now on screen; the factory reads it and mHandler moves it on
     * through next().
     */
    int id = 0;


    /**
     * 标志正在申请,防止重复弹出
     */
    boolean waitingOrder = false;


    public OneFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.fragment_one,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Read on each return to the screen, so a login done in another screen takes effect here.
        user = MyApplication.getInstance().getUser_2();
        if (user != null) {
            // SignaUtils.getMap supplies the base parameters, userId, nonceStr and deviceNumber
            // are added, and sign is computed from the map as filled so far, so it has to be put
            // last.
            Map<String, String> map = SignaUtils.getMap();
            map.put("userId", user.getUserLoan().getId());
            map.put("nonceStr", CommonUtils.getNonceStr());
            map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
            try {
                map.put("sign", SignaUtils.signa(map));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tag 2 marks the order check; with waitingOrder false, result, timeNo and userOut
            // stay silent for this background check.
            oneFragmentPersenter.viewTheOrder(ConfigNet.GETLOANORDERINFO, map, 2);

        }
        // Reports the page session and an apply-loan event to the analytics agent on every resume;
        // onPause closes the session.
        MobclickAgent.onResume(getContext());
        MobclickAgent.onEvent(getContext(),"dqmApp_applyLoan");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());

    }

    private void initView() {
        // The new presenter is not stored here; oneFragmentPersenter is assigned only in
        // setPresenter, and the next line needs it to be set already.
        new OneFragmentPersenterImpl(this);
        //请求轮播图
        oneFragmentPersenter.loadingHomeMap(ConfigNet.GETAPPCAROUSEL, null, 1);
        //获取滚动借款信息
        oneFragmentPersenter.loadingRollingGear(ConfigNet.GETROLLLIST, null, 3);


    }


    /**
     * 跳转申请流程
     */
    @OnClick(R.id.tv_apply_loan)
    public void onViewClicked() {
        // Without a logged-in user the tap only opens login and sends no request.
        if(user==null){
            startActivity(new Intent(getContext(), LoginActivity.class));

        }else{
            // Set before the request so that the callbacks treat this check as a tap; result and
            // timeNo clear it again, userOut does not.
            waitingOrder = true;
            // Opened here, so the start callback finds it showing and does not open a second
            // dialog.
            dialog = CustomProgress.show(getContext(), "操作中...", false, null);
            Map<String, String> map = SignaUtils.getMap();
            map.put("userId", user.getUserLoan().getId());
            map.put("nonceStr", CommonUtils.getNonceStr());
            map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
            try {
                map.put("sign", SignaUtils.signa(map));
            } catch (Exception e) {
                e.printStackTrace();
            }
            oneFragmentPersenter.viewTheOrder(ConfigNet.GETLOANORDERINFO, map, 2);
        }
    }

    /**
     * 弹出dialog
     */

    @Override
    public void result() {
        // This shows a dialog only for checks started by a tap. Results of the onResume check stay
        // silent. The tap is answered once the dialog shows, however the dialog is closed.
        if(waitingOrder){
            waitingOrder = false;
            // Only a confirm closes the dialog and starts PersonInfoActivity for a result; the
            // listener does nothing else.
            CustomDialog customDialog = new CustomDialog(getContext(), R.style.custom_dialog, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        // The request code is matched in onActivityResult, together with result
                        // code 535.
                        startActivityForResult(new Intent(getContext(), PersonInfoActivity.class), AssetInfoActivity.TIJIAOOK);
                    }
                }
            });
            customDialog.show();
        }

    }

    /**
     * 返回值出错
     *
     */

    @Override
    public void resultError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }


    // 账号在其他设备登录,被迫下线
    @Override
    public void userOut() {

        // Only a tap raises the forced-logout alert; the onResume check stays silent here.
        if(waitingOrder){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("您的账号在另一台设备登录，您已被迫下线。如非本人操作，请及时修改密码。重新登录");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User data is cleared only when the button is pressed; the isAdded check
                    // covers the fragment being detached while the alert was open.
                    UserUtil.clearUserData();
                    if (isAdded() && getActivity() != null) {
                        getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    }

                }
            });
            builder.show();
        }

    }

    /**
     * 滚动信息加载完成,开始轮播
     *
     */

    @Override
    public void rollingGearresult(List<Rolling> list) {
        // Appends to the tips already held and restarts the rotation; setAuto cancels the earlier
        // timer, so only one timer runs.
        lists.addAll(list);
        setAuto();
    }

    /**
     * 已有订单,跳转 orderInfo页面
     */

    @Override
    public void haveOrder(OrderInfo orderInfo) {
        // Closes the tap's progress dialog if there is one and passes the order as the OrderInfo
        // extra; waitingOrder is not checked, so the silent onResume check opens
        // PersonInfoActivity as well.
        if (dialog != null) {
            dialog.dismiss();
        }
        startActivity(new Intent(getContext(), PersonInfoActivity.class).putExtra("OrderInfo", orderInfo));
    }


    @Override
    public void homeMap() {

    }

    /*
     * 主页banner
     */
    @Override
    public void havaHomeMap(List<Images> list) {
        // With two images, for example, this adds two URLs and the banner shows two pages.
        for (int i = 0; i <list.size() ; i++) {
            imageUrls.add(ConfigNet.SERVERIMG + list.get(i).getImgUrl());
        }
        // Each page loads its URL through GlideApp only while the fragment is attached, since the
        // load is tied to the activity.
        banner2.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                if (isAdded() && getActivity() != null) {
                    GlideApp.with(getActivity()).load(model).into(itemView);
                }
            }
        });

        // The tips argument is null, so the banner gets only the URL list as its model.
        banner2.setData(imageUrls, null);

    }

    @Override
    public void noHavaHomeMap() {

    }

    @Override
    public void timeNo() {

        // Swaps in the apply-again image whether or not a tap started the check; the toast appears
        // only for a tap.
        if (isAdded() && getActivity() != null) {
            Glide.with(getActivity()).load(R.mipmap.btn_homepage_zaicishenqing).into(tvApplyLoan);
        }
        if(waitingOrder){
            AndTools.showToast(getContext(), "请于七天后再次申请");
        }

        // Cleared in every case, so a later silent check cannot pick up an old tap.
        waitingOrder = false;
    }

    @Override
    public void start() {
        // Shows a loading dialog unless one is already showing, such as the one opened by
        // onViewClicked.
        if (dialog == null || !dialog.isShowing()) {
            dialog = CustomProgress.show(getContext(), "数据加载中...", false, null);
        }
    }

    @Override
    public void end() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(OneFragmentContract.OneFragmentPersenter presenter) {
        this.oneFragmentPersenter = presenter;
    }

    @Override
    public void httpError(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AndTools.showToast(getContext(), "网络连接失败，请稍后再试");
    }

    private void setAuto(){
        tsAuto.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in));
        tsAuto.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out));




        // The switcher calls the factory for each child view it holds; each view starts with the
        // tip at id at that moment, or a placeholder when lists is empty.
        tsAuto.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(getContext());
                String text ;

                if (lists != null && lists.size() > 0) {
                    Rolling roll=lists.get(id);
                    // Joins name, phone, the elapsed time from TimeTool.dateDiff(createTime,
                    // currentTime) and the amount, with the amount in a font tag that
                    // Html.fromHtml turns into coloured text.
                    text=roll.getName() + " "
                            + roll.getPhone() + " "
                            + TimeTool.dateDiff( roll.getCreateTime(),roll.getCurrentTime())
                                + "成功借款<font color='#FF6F27'>" + roll.getMoney() + "</font>万元";

                } else {
                    text = "敬请期待“贷钱吗”最新信息";
                }

                t.setTextSize(14);
                t.setTextColor(0xff404040);
                t.setText(Html.fromHtml(text));
                return t;
            }
        });

        // The first swap comes 3000 ms after setAuto, then one every 3000 ms. Each swap advances
        // id by one item. A timer from an earlier load stops first.
        if (time != null) {
            time.cancel();
        }
        time = new Timer();
        time.scheduleAtFixedRate(new MyTask(), 3000, 3000);

    }

    /**
     * Created with the looper of the thread that builds the fragment, so the Timer thread can hand
     * tip changes to that thread through it.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 1 is the only one, posted by MyTask every 3000 ms; it moves id to the
                // next tip and sets it on the switcher, which plays the in and out animations.
                case 1:
                    if (lists.size() > 0 && lists != null) {
                        id = next();
                        Rolling roll=lists.get(id);
                        String text=roll.getName() + " "
                                + roll.getPhone() + " "
                                + TimeTool.dateDiff( roll.getCreateTime(),roll.getCurrentTime())
                                + "成功借款<font color='#FF6F27'>" + roll.getMoney() + "</font>万元";

                        tsAuto.setText(Html.fromHtml(text));

                    }
                    break;
            }
        }
    };
    /**
     * 循环显示滚动item
     */

    private int next() {

        // Wraps round: with 3 tips, id 2 gives val 3, which is past the last index 2, so the
        // result is 3 - 3 = 0.
        int val = id + 1;
        if (val > lists.size() - 1) {
            val = val - lists.size();
            return val;
        }
        return val;
    }

    /**
     * TimerTask
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so it touches no view and only posts message 1 to
            // mHandler.
            Message message = new Message();
            message.what = 1;

            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        // The tips stop before unbind: after it the bound view fields are null. Calling unbind a
        // second time throws.
        if (time != null) {
            time.cancel();
        }
        // Drops messages the timer has already posted, so handleMessage cannot reach tsAuto after
        // unbind sets it to null.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful submission the apply image changes just as it does in timeNo.
        if (requestCode == AssetInfoActivity.TIJIAOOK && resultCode == 535) {
            if (isAdded() && getActivity() != null) {
                Glide.with(getActivity()).load(R.mipmap.btn_homepage_zaicishenqing).into(tvApplyLoan);
            }
        }
    }



}
