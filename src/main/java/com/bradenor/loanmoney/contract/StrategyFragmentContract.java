/*
 * Pairs a strategy view with its presenter: getRequest takes a URL and parameters, and the view
 * gets getStrategyResult with a StrategyBean.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.bean.StrategyBean;
import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface StrategyFragmentContract {

    interface StrategyView<T> extends BaseView<T> {

        void getStrategyResult(StrategyBean bean);
    }

    interface StrategyPersenter extends BasePersenter {

        void getRequest(String url, Map<String, String> params);

    }
}
