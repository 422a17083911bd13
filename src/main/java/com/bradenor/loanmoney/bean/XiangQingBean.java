/*
 * Gson target for an order's progress timeline.
 */
package com.bradenor.loanmoney.bean;

import java.util.List;

/**
 * 订单进度（详情）的返回：list 为时间线，最新的一条在前
 */
public class XiangQingBean {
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
         * One timeline step; content can carry a phone number after "&".
         */
        public static class ListBean {
            private String flowMessage; //进度标题
            private String content; //进度说明，"|" 换行；"内容&电话" 时显示拨号按钮
            private String createTime; //yyyy-MM-dd HH:mm:ss

            public String getFlowMessage() {
                return flowMessage;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Puts all three fields into one line for logging.
             */
            @Override
            public String toString() {
                return "ListBean{flowMessage='" + flowMessage + "', content='" + content
                        + "', createTime='" + createTime + "'}";
            }
        }
    }
}
