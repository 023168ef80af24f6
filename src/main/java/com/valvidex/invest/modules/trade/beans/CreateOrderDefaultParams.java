/*
 * Starting values for the order sheet, chosen by the caller through the Builder and handed over as
 * a Parcelable. Option picks which kind of order the sheet places. The boxed fields let null mean
 * that no default was given for that field. Parceling wraps Java serialization of the whole
 * object, including the enum value.
 */
package com.valvidex.invest.modules.trade.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;

/** What the order sheet opens with. */
public class CreateOrderDefaultParams implements Parcelable, Serializable {
    private Option option;
    private String commodityId;
    private String skuId;
    /**
     * side and lots are boxed, so null stands for no preset value, distinct from any number.
     */
    private Integer side;
    private Boolean sideEditable;
    private Integer lots;
    private String couponId;
    private String followTradeId;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;

    /** Kind of order the sheet places. */
    public enum Option {
        NORMAL, RESTING_ORDER, FOLLOW_ORDER
    }

    public Option getOption() {
        return option;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public Integer getSide() {
        return side;
    }

    /**
     * The return type is a Boolean that may be null, and unboxing it directly in a condition
     * throws NullPointerException.
     */
    public Boolean isSideEditable() {
        return sideEditable;
    }

    public Integer getLots() {
        return lots;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getFollowTradeId() {
        return followTradeId;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Builder has setters for neither sideEditable nor couponId, so params made through it
     * return null from isSideEditable and getCouponId.
     */
    public static class Builder {
        /**
         * Every setter writes into this one instance and returns the builder for chaining; an
         * unset field stays null.
         */
        private final CreateOrderDefaultParams target = new CreateOrderDefaultParams();

        public Builder option(Option option) {
            target.option = option;
            return this;
        }

        public Builder commodityId(String commodityId) {
            target.commodityId = commodityId;
            return this;
        }

        public Builder followTradeId(String followTradeId) {
            target.followTradeId = followTradeId;
            return this;
        }

        public Builder slPrice(BigDecimal slPrice) {
            target.slPrice = slPrice;
            return this;
        }

        public Builder tpPrice(BigDecimal tpPrice) {
            target.tpPrice = tpPrice;
            return this;
        }

        public Builder skuId(String skuId) {
            target.skuId = skuId;
            return this;
        }

        public Builder side(Integer side) {
            target.side = side;
            return this;
        }

        public Builder lots(Integer lots) {
            target.lots = lots;
            return this;
        }

        public CreateOrderDefaultParams build() {
            // build returns the builder's own instance, so setters called after build still change
            // the object that was returned.
            return target;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Travels in an Intent as its serialized form. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum and the BigDecimal values are serialized with the rest, so any new field must
        // be Serializable too.
        dest.writeSerializable(this);
    }

    public static final Creator<CreateOrderDefaultParams> CREATOR = new Creator<CreateOrderDefaultParams>() {
        @Override
        public CreateOrderDefaultParams createFromParcel(Parcel in) {
            // The result is a fresh deserialized copy, not the sender's instance.
            return (CreateOrderDefaultParams) in.readSerializable();
        }

        @Override
        public CreateOrderDefaultParams[] newArray(int size) {
            return new CreateOrderDefaultParams[size];
        }
    };
}
