/*
 * Shows a tabbed pager of four StrategyFragment pages, each titled from title and told its page by
 * a STATUS argument of 1 to 4. The views are bound in onCreateView, wired together in
 * onActivityCreated once they exist, and unbound in onDestroy. Resume and pause are reported to
 * the analytics agent.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradenor.loanmoney.R;
import com.umeng.analytics.MobclickAgent;

public class TwoFragment extends Fragment {


    @BindView(R.id.mTable)
    TabLayout mTable;
    @BindView(R.id.viewPager1)
    ViewPager pager;

    Unbinder unbinder;
    /**
     * Page titles by position; the array's length must match getCount and the status array in
     * getItem.
     */
    String[] title = {"借款", "互联网金融", "信用卡咨询", "问答"};

    public TwoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        MobclickAgent.onResume(getContext());
        MobclickAgent.onEvent(getContext(),"dqmApp_gonglve");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    public void initView() {
        // Pages live in the child fragment manager, so they belong to this fragment; the tab
        // layout picks up the adapter set on the pager after it.
        mTable.setupWithViewPager(pager);
        pager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
    }

    @Override
    public void onDestroy() {
        // Releases the bindings made in onCreateView; it may run only once per bind.
        unbinder.unbind();
        super.onDestroy();
    }


    public class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page when asked. Positions 0 to 3 map to STATUS 1 to 4, e.g. position 2
            // gives 3; a position of 4 or more would throw.
            StrategyFragment fragment = new StrategyFragment();
            Bundle bundle = new Bundle();
            int x[] = {1, 2, 3, 4};
            bundle.putInt(StrategyFragment.STATUS, x[position]);
            fragment.setArguments(bundle);
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }


        @Override
        public int getCount() {
            // Fixed at four to match title and the status array.
            return 4;
        }
    }


}
