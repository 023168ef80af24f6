/*
 * Binds each user-tab function entry to a string resource for its name and a drawable for its
 * icon, both fixed per constant and read back through the getters.
 */
package com.valvidex.invest.enums;

import com.valvidex.invest.R;

/** Function entries of the user tab. */
public enum UserFunctionType {
    /**
     * Several entries share the same placeholder drawable, so an icon id is not unique and cannot
     * identify an entry.
     */
    BANK_CARD(R.string.user_function_bank_card, R.drawable.placeholder_image),
    MONEY_RECORD(R.string.capital_record, R.drawable.placeholder_image),
    INTEGRAL(R.string.user_function_integral, R.drawable.icon_rewards_points),
    WITHDRAWAL(R.string.withdraw, R.drawable.placeholder_image),
    COUPON(R.string.user_function_coupon, R.drawable.img_award_coupon),
    TASK_CENTER(R.string.task_center, R.drawable.icon_sign);

    private final int nameResId;
    private final int iconResId;

    UserFunctionType(int nameResId, int iconResId) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
