/*
 * Gson target for the avatar-upload response; the saved path sits under result.url.
 */
package com.bradenor.loanmoney.bean;

/**
 * 头像上传 AVATAR_UPLOAD 的返回
 */
public class PhotoBean {
    /**
     * Null when the response has no result field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url; //保存后的图片路径，相对 ConfigNet.SERVERIMG

        public String getUrl() {
            return url;
        }
    }
}
