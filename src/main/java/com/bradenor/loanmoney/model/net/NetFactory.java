/*
 * Supplies the network layer by fetching RetrofitUtils' instance on every call and storing it in a
 * static field.
 */
package com.bradenor.loanmoney.model.net;

/**
 * 描述：网络请求工厂类
 */

public class NetFactory {
    private static NetWorkUtils netWorkUtils;

    public static NetWorkUtils createNetWork(){

        netWorkUtils = RetrofitUtils.retrofitUtilsInstance();
        return netWorkUtils;
    }
}
