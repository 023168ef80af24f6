/*
 * Declares the pair of callbacks a view implements to receive refreshed price and follow-rate
 * lists.
 */
package com.valvidex.invest.modules.activites.coupon;

import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;

import java.util.List;

/**
 * What OrderController reports prices and follow rates to.
 */
public interface PriceRateContract {

    interface PriceRateView {
        /**
         * The wildcard accepts a list of any ContractPriceInfo subtype.
         */
        void onContractPricesUpdated(List<? extends ContractPriceInfo> contractPriceInfos);

        void onFollowRatesUpdated(List<FollowRateInfo> followRateInfos);
    }
}
