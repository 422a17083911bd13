/*
 * Gson target for the guide list, with status and errMsg at the top level and the articles under
 * result.list. Only ListBean is Serializable, because single articles are what get passed in an
 * Intent.
 */
package com.bradenor.loanmoney.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 攻略列表 HELP_LIST?type=N 的返回
 */
public class StrategyBean {
    /**
     * Read by callers to tell success from failure before using result.
     */
    private int status;
    private String errMsg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Not Serializable; only the items inside it are.
     */
    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一篇攻略；整篇经 "strategy_entity" 传给 StrategyDetailActivity
         */
        public static class ListBean implements Serializable {
            /**
             * A fixed UID keeps the serialized form readable between builds as long as the fields
             * match.
             */
            private static final long serialVersionUID = 1L;
            private String title; //标题
            private String synopsis; //摘要
            private String content; //正文
            private String image; //图片，相对 ConfigNet.SERVERIMG
            private String createTime; //发布时间

            public String getTitle() {
                return title;
            }

            /**
             * The only setter; the other fields are filled by Gson alone.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
