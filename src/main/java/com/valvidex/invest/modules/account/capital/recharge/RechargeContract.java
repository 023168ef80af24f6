/*
 * Lists what the recharge presenter may ask of the screen; BaseView supplies bindToLifecycle,
 * which the presenter uses to tie its requests to the screen.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.AmountInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.syw.base.app.mvp.BaseView;

import java.math.BigDecimal;
import java.util.List;

/**
 * The MVP contract between the recharge screen and its presenter.
 */
public interface RechargeContract {

    interface RechargeView extends BaseView {
        void showAlipayDialog();

        /**
         * Gets null when the config answer lacks recharge_tips.
         */
        void showTips(String tips);

        void showRealNameRequired();

        void showAmounts(List<AmountInfo> amountInfos);

        /**
         * The presenter passes 0, selecting the first channel.
         */
        void showPayChannels(List<PayChannelInfo> payChannelInfos, int selectedChannelIndex);

        /**
         * May receive null; the presenter sends null when loading fails.
         */
        void showBanners(List<BannerInfo> banners);

        void recordLoadTime();

        void showRealNameDialog(BigDecimal rechargeMin, String payRealNameDialogTips);

        void showBankUnavailable(BigDecimal rechargeMin, String payBankUnavailableDialogTips);

        /**
         * This and the other payee and screen setters receive the raw config strings, or null for
         * a missing key.
         */
        void setPayeeName(String payeeName);

        void setPayeeBranch(String payeeBranch);

        void setPayeeAccount(String payeeAccount);

        void setFullScreen(String fullScreen);

        void onRechargeResult(RechargeResultInfo resultInfo);

        void setNeedPayeeDialog(String needPayeeDialog);
    }
}
