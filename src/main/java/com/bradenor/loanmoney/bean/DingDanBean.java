/*
 * Gson target for the order-list response; result.list holds the orders as ListBean.
 */
package com.bradenor.loanmoney.bean;

import java.util.List;

/**
 * 我的借款申请（订单列表）的返回
 */
public class DingDanBean {
    /**
     * Null when the response has no result field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 列表中的一笔订单，字段见 ApplyDetailInfo
         */
        public static class ListBean extends ApplyDetailInfo {
            /**
             * ListBean adds no fields of its own. It is Serializable through ApplyDetailInfo, so
             * it declares its own UID.
             */
            private static final long serialVersionUID = 1L;
        }
    }
}
