package com.bradenor.loanmoney.bean;

/**
 * 首页滚动的借款信息
 */
public class Rolling {
    private String name; //借款人
    private String phone; //手机号
    private String createTime; //借款时间 yyyy-MM-dd HH:mm:ss
    private String currentTime; //服务器当前时间 yyyy-MM-dd HH:mm:ss
    private String money; //借款金额（万元）

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
