/*
 * Keeps one fragment from a list visible to match the checked child of a RadioGroup, pairing child
 * i with fragment i. The constructor shows the initial tab itself and only then registers as the
 * group's listener. Later checks go through onCheckedChanged to showTab, which adds a fragment to
 * the container the first time it is shown and otherwise only shows or hides it. An optional extra
 * listener is told about each switch after the fragments have changed.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 底部 RadioGroup 与 Fragment 的切换：选中第 i 个 RadioButton 就显示第 i 个 Fragment，
 * 其余隐藏；Fragment 第一次显示时才加到容器里。
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int fragmentContentId;
    private final RadioGroup rgs;
    /**
     * -1 means no tab has been shown yet, so the first showTab call always commits.
     */
    private int currentTab = -1;
    /** 已经提交过 add 的 Fragment（commit 是异步的，isAdded 要等事务执行后才为 true） */
    private final boolean[] added;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        this.activity = activity;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        this.rgs = rgs;
        this.added = new boolean[fragments.size()];

        // 先显示已选中的那个，没有选中的就选第一个
        int checked = indexOf(rgs.getCheckedRadioButtonId());
        if (checked < 0) {
            checked = 0;
            ((RadioButton) rgs.getChildAt(0)).setChecked(true);
        }
        showTab(checked);
        // Registered last so the initial selection is handled only by the direct showTab call, not
        // again through onCheckedChanged. When nothing was checked, child 0 must be a RadioButton
        // or the cast above throws.
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int index = indexOf(checkedId);
        // Unknown ids, or ids of children beyond the fragment list, are ignored, and the extra
        // listener is not told.
        if (index < 0) {
            return;
        }
        showTab(index);
        if (onRgsExtraCheckedChangedListener != null) {
            onRgsExtraCheckedChangedListener.onrgsextracheckedchanged(radioGroup, checkedId, index);
        }
    }

    /** checkedId 对应的子控件序号，找不到为 -1 */
    private int indexOf(int checkedId) {
        // Stops at the shorter of child count and fragment count, e.g. with 5 buttons and 4
        // fragments the fifth button never matches.
        for (int i = 0; i < rgs.getChildCount() && i < fragments.size(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    private void showTab(int index) {
        // Re-selecting the current tab commits no transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // One transaction covers every fragment: the chosen one is added if needed and shown, each
        // other fragment already added is hidden, and never-shown fragments are left alone.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!added[i]) {
                    ft.add(fragmentContentId, fragment);
                    added[i] = true;
                }
                ft.show(fragment);
            } else if (added[i]) {
                ft.hide(fragment);
            }
        }
        ft.commit();
        // currentTab is updated at once even though the committed transaction runs later.
        currentTab = index;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * 切换后额外要做的事
     */
    public interface OnRgsExtraCheckedChangedListener {
        void onrgsextracheckedchanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
