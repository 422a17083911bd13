/*
 * Presenter that loads strategy content by GET and hands it to the view as a StrategyBean. It uses
 * getHttps with a CallBackBean, so the network layer maps the reply to the bean and no JSON or
 * status handling happens here; start() before the request is matched by end() on both success and
 * failure.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.bean.StrategyBean;
import com.bradenor.loanmoney.contract.StrategyFragmentContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBackBean;

import java.util.Map;

public class StrategyFragmentPersnenter implements StrategyFragmentContract.StrategyPersenter{

    StrategyFragmentContract.StrategyView strategyView;
    private final Modle modle;

    public StrategyFragmentPersnenter(StrategyFragmentContract.StrategyView strategyView){
        this.strategyView =strategyView;
        strategyView.setPresenter(this);
        modle = new Modle();
    }
    @Override
    public void getRequest(String url, Map<String, String> params) {
        strategyView.start();
        modle.getHttps(url, params, new CallBackBean<StrategyBean>() {
            @Override
            public void onSuccess(StrategyBean bean) {
                strategyView.getStrategyResult(bean);
                strategyView.end();
            }

            @Override
            public void onError(String error) {
                strategyView.httpError(error);
                strategyView.end();
            }
        });
    }
}
