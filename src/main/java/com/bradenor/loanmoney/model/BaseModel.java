package com.bradenor.loanmoney.model;

import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.model.net.CallBackBean;

import java.util.Map;

/**
 * Contract for the network layer. The Http methods use CallBack, which delivers the raw response
 * string; the Https methods use CallBackBean, which delivers a mapped object of type T.
 */
public interface BaseModel {
    /**
     *  post方式请求网络 使用泛型
     *  @param url
     *  @param params
     *  @param callBack 请求回调接口形参
     */

     <T> void  postHttp(String url, Map<String, String> params, CallBack<T> callBack);

    /**
     *  post方式请求网络使用JavaBean映射
     *  @param url
     *  @param params
     *  @param callBack 请求回调接口形参
     */
    <T> void  postHttps(String url, Map<String, String> params, CallBackBean<T> callBack);

    /**
     *  Get方式请求网络 使用泛型
     *  @param url
     *  @param params
     *  @param callBack 请求回调接口形参
     */
    
    <T> void  getHttp(String url, Map<String, String> params, CallBack<T> callBack);

    /**
     *  Get方式请求网络使用JavaBean映射
     *  @param url
     *  @param params
     *  @param callBack 请求回调接口形参
     */
    <T> void getHttps(String url, Map<String, String> params, CallBackBean<T> callBack);

}
