package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface CreditInfoActivityContract {

    /**
     * LoginPersenter here is this interface's own type parameter, not
     * LoginContract.LoginPersenter, and is passed to BaseView as is.
     */
    interface CreditInfoView<LoginPersenter> extends BaseView<LoginPersenter> {

        void saveResult(String result);

        void saveError(String error);

        void userOut();

    }

    interface CreditInfoPersenter extends BasePersenter {

        void saveCreditInfo(String url, Map<String, String> params);

    }
}
