/*
 * Pairs a password-reset view with its presenter: userPawReset takes a URL and parameters, and the
 * view gets getResult with a string, error with a message, or userOut.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface ModifyPswActivityContract {

    /**
     * The type parameter T goes unused; BaseView is bound to
     * ModifyPswActivityContract.ModifyPswActivityPersenter directly.
     */
    interface ModifyPswActivityView<T> extends BaseView<ModifyPswActivityContract.ModifyPswActivityPersenter> {

        void getResult(String str);

        void error(String error);

        void userOut();

    }

    interface ModifyPswActivityPersenter extends BasePersenter {

        void userPawReset(String url, Map<String, String> params);

    }
}
