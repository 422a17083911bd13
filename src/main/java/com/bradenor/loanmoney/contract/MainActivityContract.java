/*
 * Pairs the main view with a presenter that renews a token: doTokenRenewal takes a URL and
 * parameters, and the view reacts through result, squeezed or doTokenRenewalError.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface MainActivityContract {

    /**
     * The type parameter T goes unused; BaseView is bound to
     * MainActivityContract.MainActivityPersenter directly.
     */
    interface MainActivityrView<T> extends BaseView<MainActivityContract.MainActivityPersenter> {

        void result();

        void squeezed();

        void doTokenRenewalError(String error);

    }

    interface MainActivityPersenter extends BasePersenter {

        void doTokenRenewal(String url, Map<String, String> params);

    }
}
