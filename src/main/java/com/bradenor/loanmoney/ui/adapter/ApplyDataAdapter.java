/*
 * Fills each row of an order list with its loan amount, term in months, creation date and a status
 * label.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.bean.DingDanBean;

import java.util.List;

public class ApplyDataAdapter extends BaseQuickAdapter<DingDanBean.ResultBean.ListBean, BaseViewHolder> {
    public ApplyDataAdapter(int layoutResId, @Nullable List<DingDanBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingDanBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_acc_nums,item.getLoanMoney()+"");
        helper.setText(R.id.tv_limit_num,item.getLoanMonths()+"");
        // Only the text before the first space is shown, so a "date time" value shows just its
        // date. A value with no space is shown whole.
        helper.setText(R.id.tv_time,item.getCreateTime().split(" ")[0]);
        StringBuilder sb = new StringBuilder();
        // Status codes 0 through 7 map to labels running from filled-in-but-not-submitted to loan
        // failed. Any other code leaves the builder empty, so the status text is set to blank,
        // which also clears a recycled row's old label.
        switch (item.getStatus()) {
            case 0: {
                sb.append("已填写未提交");
                break;
            }
            case 1: {
                sb.append("已提交,待审核");
                break;
            }
            case 2: {
                sb.append("审核通过");
                break;
            }
            case 3: {
                sb.append("审核失败");
                break;
            }
            case 4: {
                sb.append("信贷经理已接单");
                break;
            }
            case 5: {
                sb.append("信贷经理已拒单");
                break;
            }
            case 6: {
                sb.append("放款成功");
                break;
            }
            case 7: {
                sb.append("放款失败");
                break;
            }
        }
        helper.setText(R.id.state,sb.toString());
    }
}
