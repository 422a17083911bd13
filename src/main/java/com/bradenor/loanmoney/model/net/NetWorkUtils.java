package com.bradenor.loanmoney.model.net;

import java.util.Map;

/**
 * <p/>
 * 描述：网络请求接口类，其他网络模块继承此类
 */

public interface NetWorkUtils {

    /**
     * Get方式请求网络
     *
     * @param url
     * @param params
     * @param callBack 请求回调接口形参
     */
    <T> void getHttp(String url, Map<String, String> params, CallBack<T> callBack);

    /**
     * Get方式请求网络使用JavaBean映射
     *
     * @param url
     * @param params
     * @param callBack 请求回调接口形参
     */
    <T> void getHttps(String url, Map<String, String> params, CallBackBean<T> callBack);


    /**
     * post方式请求网络
     *
     * @param url
     * @param params
     * @param callBack 请求回调接口形参
     */
    <T> void postHttp(String url, Map<String, String> params, CallBack<T> callBack);

    /**
     * post方式请求网络使用JavaBean映射
     *
     * @param url
     * @param params
     * @param callBack 请求回调接口形参
     */
    <T> void postHttps(String url, Map<String, String> params, CallBackBean<T> callBack);

}
