package com.bradenor.loanmoney.bean;

import java.io.Serializable;

/**
 * 一笔借款申请（订单），订单列表的每一项；ApplyDetailAdapter 点击时把它交给监听
 */
public class ApplyDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id; //订单id（loanOrderId）
    private String loanMoney; //借款金额（万元）
    private String loanMonths; //借款期限（月）
    private String createTime; //申请时间 yyyy-MM-dd HH:mm:ss
    private int status; //0已填写未提交 1已提交待审核 2审核通过 3审核失败 4信贷经理已接单 5信贷经理已拒单 6放款成功 7放款失败

    public int getId() {
        return id;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getLoanMonths() {
        return loanMonths;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
