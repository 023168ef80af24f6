/*
 * Keeps the payload as raw JSON, so one class can carry data for every AlertType; the reader
 * parses it once the type is known.
 */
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

    /** desc: the type as the server files it (its name), which closing its popup sends back to delete it. */
    public enum AlertType {
        LOSS_BOX,
        NEW_COUPON_LOSS,
        NEW_COUPON_GAIN,
        COUPON_NEW_USER,
        NEW_COUPON_NOT_ACTIVE;

        /**
         * Returns the constant's name unchanged, so LOSS_BOX gives "LOSS_BOX"; renaming a constant
         * changes the value sent back.
         */
        public String getDesc() {
            return name();
        }
    }
}
