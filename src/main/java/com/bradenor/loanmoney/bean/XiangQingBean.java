package com.bradenor.loanmoney.bean;

import java.util.List;

/**
 * 订单进度（详情）的返回：list 为时间线，最新的一条在前
 */
public class XiangQingBean {
    private int status;
    private String errMsg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String flowMessage; //进度标题
            private String content; //进度说明，"|" 换行；"内容&电话" 时显示拨号按钮
            private String createTime; //yyyy-MM-dd HH:mm:ss

            public String getFlowMessage() {
                return flowMessage;
            }

            public void setFlowMessage(String flowMessage) {
                this.flowMessage = flowMessage;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            @Override
            public String toString() {
                return "ListBean{flowMessage='" + flowMessage + "', content='" + content
                        + "', createTime='" + createTime + "'}";
            }
        }
    }
}
