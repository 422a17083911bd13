package com.bradenor.loanmoney.bean;

import java.io.Serializable;

/**
 * 已有订单，经 Intent 的 "OrderInfo" 传给 PersonInfoActivity（那里只读出，不取字段）
 */
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
