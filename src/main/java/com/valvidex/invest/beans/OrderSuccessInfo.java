/*
 * Carries the result of a created order: trade id, follow flag and its point return, coupon use
 * and type, a display name, and experience and point gains. It implements both Parcelable and
 * Serializable so that writeToParcel and CREATOR can delegate to Java serialization instead of
 * writing each field.
 */
package com.valvidex.invest.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/** The answer to a created order. */
public class OrderSuccessInfo implements Parcelable, Serializable {
    private String tradeId;
    private boolean followTrade;
    private int followRetPoint;
    private boolean useCoupon;
    private String couponType;
    private String displayName;
    private int preExper;
    private int addExper;
    private int nextLevelExper;
    private int addPoint;

    public String getTradeId() {
        return tradeId;
    }

    public boolean isFollowTrade() {
        return followTrade;
    }

    public int getFollowRetPoint() {
        return followRetPoint;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getPreExper() {
        return preExper;
    }

    public int getAddExper() {
        return addExper;
    }

    public int getNextLevelExper() {
        return nextLevelExper;
    }

    public int getAddPoint() {
        return addPoint;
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

    /**
     * Reads back whatever writeToParcel wrote as a Serializable and casts it; a parcel holding
     * another type fails the cast with ClassCastException. Adding a field needs no parcel code,
     * but every field type must stay serializable or writing throws.
     */
    public static final Creator<OrderSuccessInfo> CREATOR = new Creator<OrderSuccessInfo>() {
        @Override
        public OrderSuccessInfo createFromParcel(Parcel in) {
            return (OrderSuccessInfo) in.readSerializable();
        }

        @Override
        public OrderSuccessInfo[] newArray(int size) {
            return new OrderSuccessInfo[size];
        }
    };
}
