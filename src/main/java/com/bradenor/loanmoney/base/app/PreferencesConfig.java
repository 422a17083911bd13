/*
 * Wraps the app's default SharedPreferences to read and write string, int and boolean values by
 * key. Each read falls back to a fixed default when the key is missing, and each setter puts its
 * value on one shared Editor and commits it at once.
 */
package com.bradenor.loanmoney.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * PreferencesConfig 存放 配置信息
 */

public class PreferencesConfig {

    private Context mContext;
    private SharedPreferences mPref;
    private android.content.SharedPreferences.Editor editor;

    public PreferencesConfig(Context mContext) {
        this.mContext = mContext;
        mPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // One Editor, made here, serves every setter of this instance.
        editor=mPref.edit();
    }

    /**
     * 根据传递过来的key值获取对应的String值
     * @parame key
     * @parame值的key
     */
    public String getString(String key) {
        // A missing key returns an empty string, so a missing key cannot be told apart from a
        // stored empty string.
        return mPref.getString(key,"");
    }

    /***
     *设置String值
     * @parame key
     * @parame value
     */
    public void setString(String key,String value){
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * 根据传递过来的key值获取对应的int值
     * @parame key
     * @parame值的key
     */
    public int getInt(String key) {
        // A missing key reads as 0.
        return mPref.getInt(key,0);
    }

    /**
     * 根据key设置int值
     * @parame key
     * @parame value
     */
    public void setInt(String key,int value){
        editor.putInt(key,value);
        editor.commit();
    }

    public void setBool(String key,boolean b){
        editor.putBoolean(key,b);
        editor.commit();
    }
    public boolean getBool(String key){
        return mPref.getBoolean(key,false);
    }

}
