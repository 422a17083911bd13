/*
 * Pairs a home fragment view with a presenter that loads three things: an order, rolling items and
 * home images, each from a URL with parameters. The view has a callback for each outcome, such as
 * haveOrder, rollingGearresult, havaHomeMap or noHavaHomeMap, plus resultError, timeNo and
 * userOut.
 */
package com.bradenor.loanmoney.contract;

import com.bradenor.loanmoney.bean.Images;
import com.bradenor.loanmoney.bean.OrderInfo;
import com.bradenor.loanmoney.bean.Rolling;
import com.bradenor.loanmoney.parsenter.BasePersenter;
import com.bradenor.loanmoney.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface OneFragmentContract {

    /**
     * The type parameter T goes unused; BaseView is bound to
     * OneFragmentContract.OneFragmentPersenter directly.
     */
    interface OneFragmentView<T> extends BaseView<OneFragmentContract.OneFragmentPersenter> {

        void result();

        void resultError(String error);

        void rollingGearresult(List<Rolling> rolling);

        void noHavaHomeMap();

        void havaHomeMap(List<Images> images);

        void homeMap();

        void haveOrder(OrderInfo orderInfo);

        void timeNo();

        void userOut();

    }

    interface OneFragmentPersenter extends BasePersenter {

        /**
         * Each load method also takes an int what alongside the URL and parameters.
         */
        void viewTheOrder(String url, Map<String, String> params, int what);

        void loadingRollingGear(String url, Map<String, String> params, int what);

        void loadingHomeMap(String url, Map<String, String> params, int what);

    }
}
