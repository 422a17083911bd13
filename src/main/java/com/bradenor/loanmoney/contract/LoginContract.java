package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface LoginContract {

    /**
     * The type parameter T goes unused; BaseView is bound to LoginContract.LoginPersenter directly.
     */
    interface LoginView<T> extends BaseView<LoginContract.LoginPersenter> {

        void loginResult(String result);

        void loginError(String error);

    }

    interface LoginPersenter extends BasePersenter {

        void login(String url, Map<String, String> params);

    }
}
