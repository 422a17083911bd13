/*
 * Pairs a credit-info view with its presenter: saveCreditInfo takes a URL and a parameter map, and
 * the view gets back saveResult, saveError or userOut.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface CreditInfoActivityContract {

    interface CreditInfoView<T> extends BaseView<T> {

        void saveResult(String result);

        void saveError(String error);

        void userOut();

    }

    interface CreditInfoPersenter extends BasePersenter {

        void saveCreditInfo(String url, Map<String, String> params);

    }
}
