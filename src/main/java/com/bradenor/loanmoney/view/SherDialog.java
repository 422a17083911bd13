/*
 * A bottom-anchored, full-width dialog that shows the sharepop layout. ButterKnife wires its
 * cancel_txt view to onViewClicked, which dismisses the dialog. Gravity is set before showing, and
 * the width is applied afterwards from the activity's display.
 */
package com.bradenor.loanmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;

public class SherDialog extends Dialog {
    private LayoutInflater inflater;
    private Context mContext;
    private SherDialog.CallBack mCallBack;
    private String title;
    private String[] names;
    private Activity mActivity;


    public SherDialog(@NonNull Context context, Activity activity, CallBack callBack) {
        // Always uses the MyDialogStyle theme; no constructor lets the caller choose another.
        super(context, R.style.MyDialogStyle);
        mCallBack = callBack;
        mContext = context;
        mActivity = activity;
        inflater = LayoutInflater.from(context);
    }

    private void initView() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharepop);
        // Binds against the window's decor view, so it must follow setContentView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void show() {
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
        // Needs the activity passed in; its default display gives the screen width in pixels.
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        // Above six entries the height is pinned to 1054 pixels; null or fewer entries keep the
        // layout height.
        if (names != null && names.length > 6)
            p.height = 1054;   //超过6项时固定高度
        // Writing the changed attributes back is what resizes the window.
        getWindow().setAttributes(p);
    }

    public interface CallBack {
        void select(String select);
    }


    @OnClick(R.id.cancel_txt)
    public void onViewClicked() {
        dismiss();
    }
}
