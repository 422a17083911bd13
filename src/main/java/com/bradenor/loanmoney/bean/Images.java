/*
 * Gson target for one carousel entry, which carries only the image path.
 */
package com.bradenor.loanmoney.bean;

/**
 * 首页轮播图
 */
public class Images {
    private String imgUrl; //图片路径，相对 ConfigNet.SERVERIMG

    public String getImgUrl() {
        return imgUrl;
    }
}
