package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.DingDanBean;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.ui.adapter.ApplyDataAdapter;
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
 * 我的申请：当前用户的订单列表，点一条看它的进度
 */
public class ApplyDetailActivity extends BaseActivity {

    RecyclerView recyclerView;
    /** 没有订单时的提示 */
    View tvEmpty;
    private ApplyDataAdapter adapter;
    private CustomProgress dialog;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        initTile();
        user = MyApplication.getInstance().getUser_2();
        if (user == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        recyclerView = findViewById(R.id.recycler_apply);
        tvEmpty = findViewById(R.id.tv_apply_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ApplyDataAdapter(R.layout.item_apply_data, new ArrayList<DingDanBean.ResultBean.ListBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DingDanBean.ResultBean.ListBean item = adapter.getData().get(position);
                startActivity(new Intent(mContext, ApplyProgressActivity.class)
                        .putExtra(ApplyProgressActivity.EXTRA_ORDER_ID, String.valueOf(item.getId())));
            }
        });
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    /**
     * 取订单列表（签名）
     */
    private void loadOrders() {
        Map<String, String> map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = CustomProgress.show(mContext, "数据加载中...", true, null);
        OkHttpClientManager.postAsyn(ConfigNet.ORDER_LIST, new OkHttpClientManager.ResultCallback<String>() {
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
                        DingDanBean bean = JsonTool.stringToObject(response, DingDanBean.class);
                        adapter.setNewData(bean.getResult().getList());
                        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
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
}
