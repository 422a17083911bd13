/*
 * Application that restores the logged-in user from PreferencesConfig at start, keeps it in
 * memory, and writes it back on every setUser. It also holds a region-data cache filled on first
 * use and two in-process flags. Other code reaches it through getInstance, which is valid once
 * onCreate has run.
 */
package com.bradenor.loanmoney.base.app;

import android.app.Application;
import android.text.TextUtils;

import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

/**
 * Application：保存登录用户（经 PreferencesConfig 持久化，重启后仍在）、地区数据缓存和几个全局标志
 */
public class MyApplication extends Application {

    /**
     * PreferencesConfig 中保存登录用户 JSON 的 key；"" 表示未登录
     */
    private static final String KEY_USER = "user";

    /**
     * Assigned in onCreate and null before that.
     */
    private static MyApplication instance;

    private PreferencesConfig preferencesConfig;
    /**
     * 未登录时为 null
     */
    private User user;
    /**
     * province_data.json 的内容，首次使用时由 ProvinceDataTool 读入
     */
    private String allRegin;
    /**
     * 为 true 时 ThreeFragment 下次显示时切回首页，并清掉该标志；只在本次运行内有效
     */
    private boolean showIndex;
    /**
     * 服务器上有比当前更新的版本
     */
    private boolean newVersion;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences are created before the saved user is read from them.
        preferencesConfig = new PreferencesConfig(this);
        String json = preferencesConfig.getString(KEY_USER);
        // An empty or absent value means logged out, so user stays null.
        if (!TextUtils.isEmpty(json)) {
            user = JsonTool.stringToObject(json, User.class);
        }
        // item 布局中用到 SimpleDraweeView，inflate 前必须初始化
        Fresco.initialize(this);
    }

    /**
     * 当前登录用户，未登录时返回 null（不叫 getUser：ContextWrapper 已有同名方法）
     */
    public User getUser_2() {
        return user;
    }

    /**
     * 保存登录用户并持久化；传 null 即退出登录
     */
    public void setUser(User user) {
        this.user = user;
        // A null user is stored as "" rather than removed, and onCreate reads "" as logged out.
        preferencesConfig.setString(KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public String getAllRegin() {
        return allRegin;
    }

    public void setAllRegin(String allRegin) {
        this.allRegin = allRegin;
    }

    public boolean isShowIndex() {
        return showIndex;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Only a setter exists here.
     */
    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }
}
