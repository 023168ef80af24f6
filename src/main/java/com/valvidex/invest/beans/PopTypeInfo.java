/*
 * Carries the details a coupon or loss popup shows: the traded contract and direction, prepay and
 * closing gain or loss, balance and coupon text, gift counts and a reward list. Like
 * OrderSuccessInfo it parcels itself through Java serialization, so the nested TotalLossInfo
 * rewards must be Serializable too, which they are.
 */
package com.valvidex.invest.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** Data of the coupon and loss popups. */
public class PopTypeInfo implements Parcelable, Serializable {
    private String commodityId;
    private String commodityName;
    private int openDirector;
    private BigDecimal prepay;
    private BigDecimal closeGainAndLoss;
    private String balanceDesc;
    private String newCouponDesc;
    private int maxGiftCount;
    private int currentGiftCount;
    /**
     * The reward list is serialized along with the object, so its runtime List type must also be
     * serializable or writeToParcel throws; a null list travels as null.
     */
    private List<TotalLossInfo> rewardList;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }

    public String getBalanceDesc() {
        return balanceDesc;
    }

    public String getNewCouponDesc() {
        return newCouponDesc;
    }

    public int getMaxGiftCount() {
        return maxGiftCount;
    }

    public int getCurrentGiftCount() {
        return currentGiftCount;
    }

    public List<TotalLossInfo> getRewardList() {
        return rewardList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Travels in an Intent as its serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PopTypeInfo> CREATOR = new Creator<PopTypeInfo>() {
        @Override
        public PopTypeInfo createFromParcel(Parcel in) {
            return (PopTypeInfo) in.readSerializable();
        }

        @Override
        public PopTypeInfo[] newArray(int size) {
            return new PopTypeInfo[size];
        }
    };
}
