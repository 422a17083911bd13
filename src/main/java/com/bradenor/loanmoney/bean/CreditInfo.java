/*
 * Serializable record of one user's credit data: report status, query count, limit, loan count and
 * two bound-account flags with their values, plus creation time and status. It has only getters
 * and setters and does no checks on the codes its field comments list.
 */
package com.bradenor.loanmoney.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever the fields change.
 */
public class CreditInfo implements Serializable{
    private int id; //主键id
    private String userId; //用户id

    /**
     * Stored as a String, so the codes 0 to 4 must be compared as text, and null means it was
     * never set.
     */
    private String creditStatus; //信用报告状态 0：无流水记录 1：交易正常 2：账户被冻结 3：非正常还款记录 4：有逾期记录
    /**
     * Counts and limits here are Strings, so they need parsing before any math.
     */
    private String creditQueryCount; //信用查询次数
    private String creditLimit; //额度

    private int loanSuccess; //借款次数
    /**
     * The int flags start at 0, so a fresh object reads as unbound.
     */
    private int isWld; //是否绑定网商贷:0未绑定，1绑定
    private String wldLimit; //网商贷额度
    private int isZhima; //是否绑定芝麻信用
    private String zhimaLimit; //芝麻分值

    private String createTime; //创建时间
    /**
     * Defaults to 0, which its comment maps to normal.
     */
    private int status; //状态：0正常，1禁用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getCreditQueryCount() {
        return creditQueryCount;
    }

    public void setCreditQueryCount(String creditQueryCount) {
        this.creditQueryCount = creditQueryCount;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public int getLoanSuccess() {
        return loanSuccess;
    }

    public void setLoanSuccess(int loanSuccess) {
        this.loanSuccess = loanSuccess;
    }

    public int getIsWld() {
        return isWld;
    }

    public void setIsWld(int isWld) {
        this.isWld = isWld;
    }

    public String getWldLimit() {
        return wldLimit;
    }

    public void setWldLimit(String wldLimit) {
        this.wldLimit = wldLimit;
    }

    public int getIsZhima() {
        return isZhima;
    }

    public void setIsZhima(int isZhima) {
        this.isZhima = isZhima;
    }

    public String getZhimaLimit() {
        return zhimaLimit;
    }

    public void setZhimaLimit(String zhimaLimit) {
        this.zhimaLimit = zhimaLimit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
