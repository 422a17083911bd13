/*
 * Shows the progress timeline of one loan order and lets the user call a number found in a
 * progress entry, call customer service or open the feedback form. onCreate sends a user who is
 * not logged in to LoginActivity and stops there. Otherwise it reads the order id from the intent,
 * attaches a ProgressAdapters list that starts empty, and calls loadProgress, whose response
 * replaces that list. Taps on an entry's phone child and on the service button both end in dial,
 * which only opens the dialer.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.XiangQingBean;
import com.bradenor.loanmoney.ui.adapter.ProgressAdapters;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 申请进度：一个订单的进度时间线；可联系客服、去评价，进度里带电话的一条可直接拨打
 */
public class ApplyProgressActivity extends BaseActivity {

    /** 订单 id（字符串） */
    public static final String EXTRA_ORDER_ID = "loanOrderId";

    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.lv_progress)
    RecyclerView lvProgress;

    private ProgressAdapters adapter;
    /**
     * Read from EXTRA_ORDER_ID in onCreate. It is null when the caller sent no such extra, and
     * loadProgress puts it into the request as it is.
     */
    private String loanOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_progress);
        ButterKnife.bind(this);
        initTile();
        // Without a logged-in user the screen hands off to login and returns before the order id
        // is read or any request is sent.
        if (MyApplication.getInstance().getUser_2() == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        loanOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        lvProgress.setLayoutManager(new LinearLayoutManager(mContext));
        // icon 1：进度内容带 "&电话" 时显示拨号按钮
        adapter = new ProgressAdapters(R.layout.item_progress, new ArrayList<XiangQingBean.ResultBean.ListBean>(), 1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.phone) {
                    // 内容形如 "说明&电话"
                    String[] parts = adapter.getData().get(position).getContent().split("&");
                    if (parts.length > 1) {
                        dial(parts[1].trim());
                    }
                }
            }
        });
        lvProgress.setAdapter(adapter);
        loadProgress();
    }

    /**
     * 取订单进度（签名）
     */
    private void loadProgress() {
        Map<String, String> map = SignaUtils.getMap();
        map.put("loanOrderId", loanOrderId);
        postSigned(ConfigNet.ORDER_PROGRESS, map, "数据加载中...", true, new SignedCallback() {
            @Override
            public void onSuccess(String response) {
                XiangQingBean bean = JsonTool.stringToObject(response, XiangQingBean.class);
                // setNewData replaces the whole list, so a reload shows only the latest timeline
                // instead of appending to the old one. The phone-tap position indexes this same
                // data.
                adapter.setNewData(bean.getResult().getList());
            }
        });
    }

    @OnClick({R.id.tv_evaluation, R.id.kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluation://评价：写意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.kefu://联系客服
                dial(getString(R.string.service_phone));
                break;
        }
    }

    /** 打开拨号盘，号码已填好 */
    private void dial(String phone) {
        // ACTION_DIAL only fills in the dialer and the user still has to press call, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
