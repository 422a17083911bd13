/*
 * Shows the view_custom_dialog layout with a single confirm button. Pressing it closes the dialog
 * and then, if a listener was supplied, reports confirm as true to it; touches outside do not
 * cancel it.
 */
package com.bradenor.loanmoney.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradenor.loanmoney.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView submitTxt;
    private CustomDialog.OnCloseListener listener;


    public CustomDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * Only this constructor sets a listener; with the others it stays null, so confirming just
     * dismisses.
     */
    public CustomDialog(Context context, int themeResId, CustomDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog);
        setCanceledOnTouchOutside(false);
        // Must run after setContentView, since findViewById searches the content just set.
        initView();
    }

    private void initView() {
        submitTxt = findViewById(R.id.tv_apply_loan_confirm);
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_loan_confirm:
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing; confirm is always true.
                dismiss();
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
