/*
 * Renders a progress timeline in which each row shows a step's message, content, date and marker
 * images. The first row gets the dark text color and the "ok" marker, and later rows get the grey
 * color and the plain marker. In a list longer than one, the last row swaps in a third marker.
 * Content containing "&" shows only the part before the first "&" plus a phone button, and that
 * button stays hidden unless the icon value given at construction is 1.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.bean.XiangQingBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class ProgressAdapters extends BaseQuickAdapter<XiangQingBean.ResultBean.ListBean, BaseViewHolder> {
    int icon;
    public ProgressAdapters(int layoutResId, @Nullable List<XiangQingBean.ResultBean.ListBean> data,int icon) {
        super(layoutResId, data);
        this.icon = icon;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiangQingBean.ResultBean.ListBean item) {
        Log.e("TAG", "convert: "+item.toString() );
        if (helper.getAdapterPosition() == 0){
            TextView flowMessageView = helper.getView(R.id.tv_flowmessage);
            flowMessageView.setTextColor(0xff333333);
            AutoRelativeLayout rvImg = helper.getView(R.id.rv_img);
            AutoRelativeLayout rvImgOk = helper.getView(R.id.rv_img_ok);
            rvImgOk.setVisibility(View.VISIBLE);
            rvImg.setVisibility(View.GONE);
        } else {
            // a recycled row gets the plain look back
            ((TextView) helper.getView(R.id.tv_flowmessage)).setTextColor(0xff999999);
            helper.getView(R.id.rv_img_ok).setVisibility(View.GONE);
            helper.getView(R.id.rv_img).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_flowmessage,item.getFlowMessage());
        String content = item.getContent();
        // The "|" separators become line breaks only in the branch without "&"; the phone branch
        // shows the first segment as it is.
        String replace = content.replace("|", "\n");
        if (content.contains("&")){
            String[] ss = content.split("&");
            helper.setText(R.id.tv_content,ss[0]);//电话显示
            // Registering the phone button as a child view lets the adapter's child-click listener
            // receive its taps.
            helper.addOnClickListener(R.id.phone);
            ImageButton imageButton = helper.getView(R.id.phone);
            imageButton.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tv_content,replace);
            helper.getView(R.id.phone).setVisibility(View.GONE);
        }
        // This check runs after the branch above, so icon has the final say. With icon 1 the phone
        // button follows the "&" test, and with any other value it is hidden.
        if (icon != 1){
            View view = helper.getView(R.id.phone);
            view.setVisibility(View.GONE);
        }

        // The date before the first space is split on "-", so a year-month-day value shows
        // "month-day" in one view and the year in the other. A date with fewer than three parts
        // throws ArrayIndexOutOfBoundsException.
        String[] s = item.getCreateTime().split(" ")[0].split("-");
        helper.setText(R.id.tv_createtime_day,s[1]+"-"+s[2]);
        helper.setText(R.id.tv_createtime,s[0]);

        // This runs after the first-row branch, so in a list of two or more the last row hides
        // rv_img again and shows rv_img2. A single-row list keeps the first-row look.
        if (helper.getAdapterPosition() == getData().size()-1 && getData().size() > 1){
            View imageView = helper.getView(R.id.rv_img2);
            imageView.setVisibility(View.VISIBLE);
            View rvImg = helper.getView(R.id.rv_img);
            rvImg.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rv_img2).setVisibility(View.GONE);
        }
        // With a single entry, the len view is hidden.
        if (getData().size()==1){
            View view = helper.getView(R.id.len);
            view.setVisibility(View.GONE);
        }
    }
}
