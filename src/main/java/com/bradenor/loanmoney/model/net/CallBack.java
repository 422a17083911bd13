package com.bradenor.loanmoney.model.net;

/**
 *  网络请求回调接口 ，这里用于 JSON解析回调
 *
 */
public interface CallBack<T> {
    /**
     * 请求成功回调
     * @param response
     */
    void onSuccess(String response);

    /**
     * 请求失败回调
     * @param response
     */
    void onError(String response);
}
