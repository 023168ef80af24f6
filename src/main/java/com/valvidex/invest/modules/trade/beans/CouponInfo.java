/*
 * Read-only holder for one trade coupon, with ids, name and amounts exposed only through getters.
 * It crosses Android component boundaries as a Parcelable that simply wraps Java serialization, so
 * writeToParcel and CREATOR must stay paired.
 */
package com.valvidex.invest.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;

/** A trade coupon. */
public class CouponInfo implements Parcelable, Serializable {
    private String couponId;
    private String couponName;
    private String commodityId;
    private BigDecimal faceAmount;
    private BigDecimal prepay;
    private BigDecimal weight;
    private BigDecimal profitLimit;
    private BigDecimal lossLimit;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public BigDecimal getFaceAmount() {
        return faceAmount;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public BigDecimal getProfitLimit() {
        return profitLimit;
    }

    public BigDecimal getLossLimit() {
        return lossLimit;
    }

    @Override
    public int describeContents() {
        // The object carries no file descriptors, so it reports no content flags.
        return 0;
    }

    /** Travels in an Intent as its serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written with Java serialization, so every field type must stay
        // Serializable; the flags are ignored.
        dest.writeSerializable(this);
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            // readSerializable returns a new deserialized copy, not the instance that was written.
            return (CouponInfo) in.readSerializable();
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
