/*
 * Binds each user-tab menu row to a string resource for its label and a drawable for its icon, set
 * once per constant and read back through the two getters.
 */
package com.valvidex.invest.enums;

import com.valvidex.invest.R;

/** Menu rows of the user tab. */
public enum UserMenuType {
    /**
     * Declaration order sets the ordinals. Most rows share the placeholder drawable, and
     * ONLINE_SERVICE and FEEDBACK share the service icon, so an icon id never maps back to a
     * single row.
     */
    GREENHORN_GUIDE(R.string.user_menu_greenhorn_guide, R.drawable.placeholder_image),
    HELP_CENTER(R.string.user_menu_help_center, R.drawable.placeholder_image),
    ONLINE_SERVICE(R.string.user_menu_online_service, R.drawable.icon_service),
    FEEDBACK(R.string.user_menu_feedback, R.drawable.icon_service),
    ABOUT(R.string.about_us, R.drawable.placeholder_image),
    VERSION_UPDATE(R.string.user_menu_version_update, R.drawable.placeholder_image),
    MALL_PHONE(R.string.user_menu_mall_phone, R.drawable.placeholder_image),
    SETTING(R.string.setting, R.drawable.placeholder_image),
    MY_ORDER(R.string.user_menu_my_order, R.drawable.placeholder_image),
    MESSAGE_CENTER(R.string.user_menu_message_center, R.drawable.placeholder_image),
    DELIVER_ORDER(R.string.user_menu_deliver_order, R.drawable.placeholder_image),
    DELIVER_PREORDER(R.string.user_menu_deliver_preorder, R.drawable.placeholder_image),
    BE_INVITE(R.string.user_menu_be_invite, R.drawable.icon_share),
    MEMBERSHIP_BENEFITS(R.string.user_menu_membership_benefits, R.drawable.placeholder_image);

    /**
     * Both are resource ids from the generated R class, final and assigned only in the
     * constructor.
     */
    private final int nameResId;
    private final int iconResId;

    UserMenuType(int nameResId, int iconResId) {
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
