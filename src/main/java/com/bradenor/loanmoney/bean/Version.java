/*
 * Gson target for the latest-version response.
 */
package com.bradenor.loanmoney.bean;

/**
 * 服务器上的最新版本 NEW_VERSION
 */
public class Version {
    /**
     * Numeric, so builds can be ordered by it; name is just the displayed string.
     */
    private int code; //versionCode
    private String name; //versionName
    private String content; //更新内容
    private String url; //安装包下载地址

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
