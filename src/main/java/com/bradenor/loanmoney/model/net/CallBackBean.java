package com.bradenor.loanmoney.model.net;

/**
 * 描述：网络请求回调接口  这里用于JavaBean映射
 *
 */
public interface CallBackBean<T> {
    /**
     * 请求成功回调
     * @param bean
     */
    void onSuccess(T bean);

    /**
     * 请求失败回调
     * @param error
     */
    void onError(String error);
}
