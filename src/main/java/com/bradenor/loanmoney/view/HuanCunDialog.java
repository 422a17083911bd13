/*
 * Shows the huancun layout with confirm and cancel buttons. Confirm calls the listener with true
 * and then dismisses, but both steps sit inside the null check, so with no listener the confirm
 * button does nothing. Cancel dismisses without a callback, and touches outside do not cancel the
 * dialog.
 */
package com.bradenor.loanmoney.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradenor.loanmoney.R;

public class HuanCunDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView submitTxt;
    private HuanCunDialog.OnCloseListener listener;
    private TextView cancel;

    public HuanCunDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public HuanCunDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * Confirm only has an effect when the dialog is built with this constructor.
     */
    public HuanCunDialog(Context context, int themeResId, HuanCunDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    protected HuanCunDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huancun);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView, as the button lookups search the layout just set.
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
                if (listener != null) {
                    // Called before dismiss, so the listener sees the dialog still showing.
                    listener.onClick(this, true);
                    dismiss();
                }
                break;
            case R.id.cancel:
                // Cancel closes the dialog whether or not a listener is set.
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
