package com.bradenor.loanmoney.bean;

/**
 * 服务器上的最新版本 NEW_VERSION
 */
public class Version {
    private int code; //versionCode
    private String name; //versionName
    private String content; //更新内容
    private String url; //安装包下载地址

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
