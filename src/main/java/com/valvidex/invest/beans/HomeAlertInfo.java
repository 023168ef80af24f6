package com.valvidex.invest.beans;

import com.google.gson.JsonElement;

/** A popup the home page shows once: its type and its data (a PopTypeInfo as JSON). */
public class HomeAlertInfo {
    private AlertType type;
    private JsonElement data;

    public AlertType getType() {
        return type;
    }

    public JsonElement getData() {
        return data;
    }

    /** desc: the type as the server files it, which closing its popup sends back to delete it. */
    public enum AlertType {
        LOSS_BOX("LOSS_BOX"),
        NEW_COUPON_LOSS("NEW_COUPON_LOSS"),
        NEW_COUPON_GAIN("NEW_COUPON_GAIN"),
        COUPON_NEW_USER("COUPON_NEW_USER"),
        NEW_COUPON_NOT_ACTIVE("NEW_COUPON_NOT_ACTIVE");

        private final String desc;

        AlertType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
