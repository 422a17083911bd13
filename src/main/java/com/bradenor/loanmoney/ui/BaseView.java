package com.bradenor.loanmoney.ui;

/**
 * <p/>
 * 描述：View基类接口，每个contract的View都继承它
 */
public interface BaseView<T> {

    /**
     * Presenter在构造时调用，把自己交给View
     */
    void setPresenter(T presenter);

    /**
     * 请求开始
     */
    void start();

    /**
     * 请求结束
     */
    void end();

    /**
     * 网络请求失败
     * @param error 失败信息
     */
    void httpError(String error);
}
