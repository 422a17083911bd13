/*
 * Gson target for one entry of the home page's rolling loan list.
 */
package com.bradenor.loanmoney.bean;

/**
 * 首页滚动的借款信息
 */
public class Rolling {
    private String name; //借款人
    private String phone; //手机号
    private String createTime; //借款时间 yyyy-MM-dd HH:mm:ss
    /**
     * Sent alongside createTime, so an entry's age can be measured against the server clock
     * instead of the device clock.
     */
    private String currentTime; //服务器当前时间 yyyy-MM-dd HH:mm:ss
    private String money; //借款金额（万元）

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getMoney() {
        return money;
    }
}
