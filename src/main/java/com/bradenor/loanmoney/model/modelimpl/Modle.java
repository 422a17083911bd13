/*
 * Implements BaseModel by forwarding each of its four request methods, with url, params and
 * callback untouched, to the NetWorkUtils that NetFactory.createNetWork returns. The factory is
 * asked again on every call, so this class holds no state of its own and each presenter can simply
 * create its own instance.
 */
package com.bradenor.loanmoney.model.modelimpl;

import com.bradenor.loanmoney.model.BaseModel;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.model.net.CallBackBean;
import com.bradenor.loanmoney.model.net.NetFactory;

import java.util.Map;

/**
 * <p/>
 * 描述：网络请求
 */

public class Modle implements BaseModel {

    @Override
    public <T> void postHttp(String url, Map<String, String> params, CallBack<T> callBack) {
        NetFactory.createNetWork().postHttp(url, params, callBack);
    }

    @Override
    public <T> void postHttps(String url, Map<String, String> params, CallBackBean<T> callBack) {
        NetFactory.createNetWork().postHttps(url, params, callBack);
    }

    @Override
    public <T> void getHttp(String url, Map<String, String> params, CallBack<T> callBack) {
        NetFactory.createNetWork().getHttp(url, params, callBack);
    }

    @Override
    public <T> void getHttps(String url, Map<String, String> params, CallBackBean<T> callBack) {
        NetFactory.createNetWork().getHttps(url, params, callBack);
    }
}
