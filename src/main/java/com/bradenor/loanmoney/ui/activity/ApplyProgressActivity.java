package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.bean.XiangQingBean;
import com.bradenor.loanmoney.ui.adapter.ProgressAdapters;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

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
    private CustomProgress dialog;
    private User user;
    private String loanOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_progress);
        ButterKnife.bind(this);
        initTile();
        user = MyApplication.getInstance().getUser_2();
        if (user == null) {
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
        map.put("userId", user.getUserLoan().getId());
        map.put("loanOrderId", loanOrderId);
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = CustomProgress.show(mContext, "数据加载中...", true, null);
        OkHttpClientManager.postAsyn(ConfigNet.ORDER_PROGRESS, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(String msg) {
                dialog.dismiss();
                showToast("网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject ob = new JSONObject(response);
                    int status = ob.optInt("status");
                    if (status == 0) {
                        XiangQingBean bean = JsonTool.stringToObject(response, XiangQingBean.class);
                        adapter.setNewData(bean.getResult().getList());
                    } else if (status == -3004) {
                        UserUtil.userOffline(mContext);
                    } else {
                        Toast.makeText(mContext, ob.optString("errMsg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    MyLogTool.d(e.getMessage());
                }
            }
        }, map);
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
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
