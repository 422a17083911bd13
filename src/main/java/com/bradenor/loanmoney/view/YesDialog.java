/*
 * Shows the submission layout with a single image button. Tapping it passes true to the listener,
 * when one was given, and then dismisses; touches outside do not cancel the dialog.
 */
package com.bradenor.loanmoney.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bradenor.loanmoney.R;

public class YesDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * An ImageView here, unlike the TextView buttons of the sibling dialogs.
     */
    private ImageView submitTxt;
    private OnCloseListener listener;


    public YesDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public YesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * Only this constructor supplies a listener; otherwise the tap just closes the dialog.
     */
    public YesDialog(Context context, int themeResId, YesDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    protected YesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submission);
        setCanceledOnTouchOutside(false);
        // Follows setContentView so the user_submission view can be found.
        initView();
    }

    private void initView() {
        submitTxt = findViewById(R.id.user_submission);
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_submission:
                // The listener runs before dismiss, while the dialog is still shown; confirm is
                // always true.
                if (listener != null)
                    listener.onClick(this, true);
                dismiss();
                break;
            default:
                // Other ids are ignored.
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
