package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.Map;

public interface MainActivityContract {

    /**
     * The type parameter shares the presenter's name but goes unused; BaseView always gets
     * MainActivityContract.MainActivityPersenter.
     */
    interface MainActivityrView<MainActivityPersenter> extends BaseView<MainActivityContract.MainActivityPersenter> {

        void result();

        void squeezed();

        void doTokenRenewalError(String error);

    }

    interface MainActivityPersenter extends BasePersenter {

        void doTokenRenewal(String url, Map<String, String> params);

    }
}
