/*
 * Pairs a job-info view with its presenter: sendRequestResults takes a URL and parameters, and the
 * view gets result with an int or error with a message.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface JobInfoActivityContract {

    interface JobInfoView<T> extends BaseView<T> {

        void result(int result);

        void error(String error);

    }

    interface JobInfoPersenter extends BasePersenter {

        void sendRequestResults(String url, Map<String, String> params);

    }
}
