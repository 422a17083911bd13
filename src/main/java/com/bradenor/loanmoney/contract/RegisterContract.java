/*
 * Pairs a registration view with a presenter that registers a user and fetches a code, each call
 * tagged with an int requestCode.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface RegisterContract {

    interface RegisterView<T> extends BaseView<RegisterContract.RegisterPersenter> {

        void result();

        /**
         * Overloaded with error(String) below: that one carries a message, and this one carries
         * none.
         */
        void error();

        void register(String order);

        void sendCode();

        void error(String errors);

    }

    interface RegisterPersenter extends BasePersenter {

        void registerUser(String url, Map<String, String> params,int requestCode);

        void getCode(String url, int requestCode);

    }
}
