/*
 * RecyclerView adapter that shows order entries as rows of amount, term and creation time, and
 * forwards row taps to a listener. Every created row view gets this adapter as its click listener.
 * Binding stores the row's entry as the view tag, and onClick reads that tag back and hands it to
 * the registered listener. The list is kept by reference, not copied, so the item count follows
 * the caller's list.
 */
package com.bradenor.loanmoney.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.bean.ApplyDetailInfo;
import com.bradenor.loanmoney.bean.DingDanBean;

import java.util.List;

public class ApplyDetailAdapter extends RecyclerView.Adapter<ApplyDetailAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private List<DingDanBean.ResultBean.ListBean> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public ApplyDetailAdapter(Context context, List<DingDanBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_apply_detail, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        DingDanBean.ResultBean.ListBean list = this.list.get(pos);
        // A null entry is skipped, so a recycled row keeps its previous texts and tag.
        if (list != null) {
            holder.tvAccNum.setText(list.getLoanMoney()+"");
            holder.tvLimitNum.setText(list.getLoanMonths());
            holder.tvTime.setText(list.getCreateTime());
            holder.itemView.setTag(list);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is registered.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (ApplyDetailInfo) v.getTag());
        }
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding taps.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ApplyDetailInfo data);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_acc_nums)
        TextView tvAccNum;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
