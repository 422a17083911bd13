/*
 * Shows one category of help articles in a pull-to-refresh list. The status argument picks the
 * category, which is sent as the type query parameter on each request. The presenter is created in
 * onCreateView and reaches this fragment only through setPresenter. It reports back through start,
 * end, httpError and getStrategyResult. Each successful result replaces the list with a fresh
 * adapter that has a header row, an item click opening StrategyDetailActivity and an empty view.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.bean.StrategyBean;
import com.bradenor.loanmoney.contract.StrategyFragmentContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.StrategyFragmentPersnenter;
import com.bradenor.loanmoney.ui.activity.StrategyDetailActivity;
import com.bradenor.loanmoney.ui.adapter.StrategyRecAdapter;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends Fragment implements OnRefreshListener, StrategyFragmentContract.StrategyView<StrategyFragmentContract.StrategyPersenter> {
    /**
     * Argument key for the category; initView uses 1 when the key is absent.
     */
    public static final String STATUS = "status";
    /**
     * Sent as type on every request; for example, status 2 requests HELP_LIST?type=2.
     */
    private int status;
    private StrategyRecAdapter strategyRecAdapter;
    private CustomProgress mCustomProgress;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    StrategyFragmentContract.StrategyPersenter strategyPersenter;
    Unbinder unbinder;
    /**
     * Starts empty so that the first adapter has a list to wrap; getStrategyResult replaces the
     * reference with the list from each result.
     */
    private List<StrategyBean.ResultBean.ListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strategy, container, false);
        // strategyPersenter is assigned only through setPresenter and is first used in
        // onActivityCreated.
        new StrategyFragmentPersnenter(this);
        unbinder = ButterKnife.bind(this, view);
         return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView has to run first, because it reads status and builds the adapter that
        // getStrategyResult calls before replacing it.
        loadFirstPageData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh repeats the same request; end() then stops the refresh animation.
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        loadNextPageData();
    }

    private void loadNextPageData() {
        // No page number is sent, so every load fetches the whole list for this type.
        strategyPersenter.getRequest(ConfigNet.HELP_LIST + "?type=" + status, null);
    }

    private void initView() {
        // getArguments must return a Bundle here; the fragment needs to be created with arguments.
        status = getArguments().getInt(STATUS, 1);
        mRefreshLayout.setPrimaryColorsId(R.color. background, R.color.colorPrimary);//设置主题颜色
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        strategyRecAdapter = new StrategyRecAdapter(R.layout. item_strategy, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(strategyRecAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void start() {
        // Each request opens a new dialog, and mCustomProgress keeps only the latest one.
        mCustomProgress = CustomProgress.show(getContext(), "数据加载中", false, null);
    }

    @Override
    public void end() {
        // Needs start to have run first, because mCustomProgress is set only there.
        mCustomProgress.dismiss();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setPresenter(StrategyFragmentContract.StrategyPersenter presenter) {
        this.strategyPersenter = presenter;
    }

    /**
     * 网络错误
     */
    @Override
    public void httpError(String error) {
        Toast.makeText(getContext(), "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getStrategyResult(StrategyBean bean) {
        // Status -1 is the error case: errMsg is shown and the list on screen stays as it was.
        if (bean.getStatus() == -1) {
            Toast.makeText(getContext(), bean.getErrMsg() + "，请稍后再试", Toast.LENGTH_LONG).show();
        } else {
            // The list reference is replaced, so the old adapter still holds the previous list,
            // and a new adapter is built around the new one.
            list = bean.getResult().getList();
            strategyRecAdapter.notifyDataSetChanged();
            strategyRecAdapter = new StrategyRecAdapter(R.layout. item_strategy, list);
            // isFirstOnly(false) makes the load animation play again each time an item comes into
            // view, not only the first time.
            strategyRecAdapter.isFirstOnly(false);
            strategyRecAdapter.openLoadAnimation(4);
            mRecyclerView.setAdapter(strategyRecAdapter);
            // Each result builds a new adapter, so each adapter gets exactly one header row.
            strategyRecAdapter.addHeaderView(View.inflate(getContext(), R.layout.coarseline, null));
            strategyRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // list.get(position) depends on position indexing list without counting the
                    // header row.
                    startActivity(new Intent(getContext(), StrategyDetailActivity.class).putExtra(StrategyDetailActivity.EXTRA_STRATEGY, list.get(position)));
                }
            });
            // The adapter shows this layout when the list has no items.
            strategyRecAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.null_layout, null));
        }
    }

}
