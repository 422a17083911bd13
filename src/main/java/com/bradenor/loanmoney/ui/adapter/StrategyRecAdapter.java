/*
 * Fills each article row with a cover image, title, synopsis and creation time. The image address
 * is the server image base plus the item's image path. The divider view is hidden only for a row
 * whose adapter position equals the data size.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.bean.StrategyBean;

import java.util.List;

public class StrategyRecAdapter extends BaseQuickAdapter<StrategyBean.ResultBean.ListBean,BaseViewHolder> {


    public StrategyRecAdapter(int layoutResId, @Nullable List<StrategyBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyBean.ResultBean.ListBean item) {

        // The address appends the image path directly to ConfigNet.SERVERIMG, so the path and the
        // base must agree on the joining slash.
        Glide.with(mContext).load(ConfigNet.SERVERIMG + item.getImage()).into((ImageView)helper.getView(R.id.img_icon));
        SimpleDraweeView img = helper.getView(R.id.img_icon);
        img.setImageURI(Uri.parse(ConfigNet.SERVERIMG + item.getImage()));

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getSynopsis());
        helper.setText(R.id.tv_time,item.getCreateTime());
        // Data rows take positions 0 to size minus 1, so this matches only when the adapter counts
        // rows ahead of the data, such as a header view.
        if(helper.getAdapterPosition() == getData().size()){
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
    }
}
