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

    public enum AlertType {
        LOSS_BOX("亏损宝箱"),
        NEW_COUPON_LOSS("新人券亏损"),
        NEW_COUPON_GAIN("新人券盈利"),
        COUPON_NEW_USER("新人券"),
        NEW_COUPON_NOT_ACTIVE("新人券未使用");

        private final String desc;

        AlertType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
