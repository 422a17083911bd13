/*
 * Shows the view_give layout with a confirm and a cancel button, and both close the dialog. Only
 * confirm calls the listener, passing confirm as true, and it does so before dismissing; touches
 * outside do not cancel it.
 */
package com.bradenor.loanmoney.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradenor.loanmoney.R;

public class GiveDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView submitTxt;
    private OnCloseListener listener;
    private TextView cancel;

    public GiveDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public GiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * The only constructor that sets a listener; with the others, confirm behaves like cancel.
     */
    public GiveDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    protected GiveDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_give);
        setCanceledOnTouchOutside(false);
        // initView follows setContentView so both buttons can be found in the layout.
        initView();
    }

    private void initView() {
        submitTxt = findViewById(R.id.tv_apply_loan_confirm);
        cancel = findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_loan_confirm:
                // The listener is called while the dialog is still showing, and the dialog is
                // dismissed afterwards.
                if (listener != null)
                    listener.onClick(this, true);
                dismiss();
                break;
            case R.id.cancel:
                // Cancel closes without telling the listener, so the caller never receives confirm
                // false.
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
