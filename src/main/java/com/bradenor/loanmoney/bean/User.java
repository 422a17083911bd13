/*
 * Logged-in user, which MyApplication.setUser writes to preferences as Gson JSON and onCreate
 * reads back. Gson uses the field names as JSON keys, so renaming a field here makes logins saved
 * earlier lose that value.
 */
package com.bradenor.loanmoney.bean;

/**
 * 登录用户：token 和借款人信息 userLoan
 */
public class User {
    private String token;
    /**
     * BaseActivity.postSigned reads getUserLoan().getId(), so signed requests need this to be set.
     */
    private Loanuser userLoan;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Loanuser getUserLoan() {
        return userLoan;
    }

    public void setUserLoan(Loanuser userLoan) {
        this.userLoan = userLoan;
    }

    /**
     * 借款人信息
     */
    public static class Loanuser {
        private String id; //用户id
        private String telephone; //手机号
        /**
         * An int compared as 0 or 1, not a boolean.
         */
        private int isAuthenticate; //是否实名认证：0未认证，1已认证
        private String loanName; //真实姓名
        private String idcard; //身份证号
        private String createTime; //注册时间 yyyy-MM-dd HH:mm:ss
        private String headPicture; //头像，相对 ConfigNet.SERVERIMG 的路径

        public String getId() {
            return id;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public String getLoanName() {
            return loanName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        /**
         * Changes only the in-memory user. The change reaches preferences only when the user is
         * passed to MyApplication.setUser again.
         */
        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }
    }
}
