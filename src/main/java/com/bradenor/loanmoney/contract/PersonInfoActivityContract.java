/*
 * Pairs a personal-info view with a presenter that has two requests, getRequest and getUser, both
 * taking a URL and parameters. The view answers through getStrategyResult, refishUser with the
 * response text, nexts, error and userOut.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface PersonInfoActivityContract {

    /**
     * The type parameter T goes unused; BaseView is bound to
     * PersonInfoActivityContract.PersonInfoPersenter directly.
     */
    interface PersonInfoView<T> extends BaseView<PersonInfoActivityContract.PersonInfoPersenter> {

        void getStrategyResult();

        void error(String error);

        void refishUser(String response);

        void nexts();

        void userOut();

    }

    interface PersonInfoPersenter extends BasePersenter {

        void getRequest(String url, Map<String, String> params);

        void getUser(String url, Map<String, String> params);

    }
}
