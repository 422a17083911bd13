package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface JobInfoActivityContract {

    /**
     * LoginPersenter is this interface's own type parameter and reaches BaseView unchanged.
     */
    interface JobInfoView<LoginPersenter> extends BaseView<LoginPersenter> {

        void result(int result);

        void error(String error);

    }

    interface JobInfoPersenter extends BasePersenter {

        void sendRequestResults(String url, Map<String, String> params);

    }
}
