/*
 * Lists the logged-in user's loan orders. With no user it sends the user to LoginActivity and
 * closes itself. Orders are fetched by a signed POST and fill the adapter, with an empty-state
 * view when there are none. Tapping an order opens ApplyProgressActivity with that order's id as a
 * String extra.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.DingDanBean;
import com.bradenor.loanmoney.ui.adapter.ApplyDataAdapter;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 我的申请：当前用户的订单列表，点一条看它的进度
 */
public class ApplyDetailActivity extends BaseActivity {

    RecyclerView recyclerView;
    /** 没有订单时的提示 */
    View tvEmpty;
    private ApplyDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        initTile();
        // Checked before postSigned, which needs the user's id. finish plus return skips the rest
        // of setup.
        if (MyApplication.getInstance().getUser_2() == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        recyclerView = findViewById(R.id.recycler_apply);
        tvEmpty = findViewById(R.id.tv_apply_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list, so the screen shows before the response arrives.
        adapter = new ApplyDataAdapter(R.layout.item_apply_data, new ArrayList<DingDanBean.ResultBean.ListBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the adapter's data at click time, so position matches whatever list is
                // shown then.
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
        // postSigned adds userId, nonce, device id and sign to the map from SignaUtils.getMap. The
        // dialog is cancelable.
        postSigned(ConfigNet.ORDER_LIST, SignaUtils.getMap(), "数据加载中...", true, new SignedCallback() {
            @Override
            public void onSuccess(String response) {
                DingDanBean bean = JsonTool.stringToObject(response, DingDanBean.class);
                // setNewData replaces the whole list. An exception here, such as a missing result,
                // is caught and logged by postSigned.
                adapter.setNewData(bean.getResult().getList());
                // Set after the new data, so the empty view matches the list actually shown.
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
