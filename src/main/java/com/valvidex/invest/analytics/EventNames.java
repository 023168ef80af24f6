/*
 * Holds the analytics event names as string constants, each value a lowercase snake_case key that
 * starts with a screen or flow prefix such as index_, mine_, trade_hold_order_, recharge_ or
 * withdraw_. Interface fields are implicitly public, static and final, and each is set from a
 * string literal, so each is a compile-time constant. The compiler copies the value into every
 * class that reads it, so an edited value takes effect there only after those classes are
 * recompiled. For most fields the name is the value in camelCase, e.g. indexNoLoginBannerClick
 * holds index_no_login_banner_click.
 */
package com.valvidex.invest.analytics;

/**
 * Declarations rotate through several prefixes line by line, so one screen's names are scattered;
 * to find all of them, search by value prefix rather than reading neighbouring lines. As
 * constants, the values can serve as case labels in a switch on an event name string.
 */
public interface EventNames {
    String indexNoLoginBannerClick = "index_no_login_banner_click";
    String tradeHoldOrderCloseClick = "trade_hold_order_close_click";
    /**
     * The mine_head_ names start here and resume near the end of the interface, from
     * mineHeadRechargeClick on.
     */
    String mineHeadSignClick = "mine_head_sign_click";
    String indexNewUserCouponClick = "index_new_user_coupon_click";
    String tradeHoldOrderDetailClick = "trade_hold_order_detail_click";
    String mineHeadMessageClick = "mine_head_message_click";
    String indexRegisterBannerClick = "index_register_banner_click";
    String tradeHoldOrderPickClick = "trade_hold_order_pick_click";
    String mineHeadSettingClick = "mine_head_setting_click";
    String indexNewUserCouponCloseClick = "index_new_user_coupon_close_click";
    String tradeHoldOrderEditClick = "trade_hold_order_edit_click";
    String mineHeadMoneyeyeClick = "mine_head_moneyeye_click";
    /**
     * index_head_ names likewise resume near the end, next to the mine_head_ ones.
     */
    String indexHeadMessageClick = "index_head_message_click";
    String tradeHoldOrderQuotaClick = "trade_hold_order_quota_click";
    String mineHeadRealnameClick = "mine_head_realname_click";
    String indexHeadUserinfoViewClick = "index_head_userinfo_view_click";
    String tradeHoldOrderAgainClick = "trade_hold_order_again_click";
    String mineHeadWelfareClick = "mine_head_welfare_click";
    /**
     * splash_, privacy_ and permission_ names join the rotation here, each prefix with one _click
     * and one _event value.
     */
    String splashJumpClick = "splash_jump_click";
    String tradeHoldOrderBannerClick = "trade_hold_order_banner_click";
    String mineMidRealnameClick = "mine_mid_realname_click";
    String splashEnterEvent = "splash_enter_event";
    String tradeHoldOrderBannerCloseClick = "trade_hold_order_banner_close_click";
    String mineFunctionClick = "mine_function_click";
    String privacyBounceEvent = "privacy_bounce_event";
    String changeTabClick = "change_tab_click";
    String mineWelfareAdClick = "mine_walfare_ad_click";
    String privacyStatementClick = "privacy_statement_click";
    String analysisTradeBtnClick = "analysis_trade_btn_click";
    String mineMenuClick = "mine_menu_click";
    String permissionBounceEvent = "permission_bounce_event";
    String changeTabClick2 = "change_tab_click";
    /**
     * Every first_ value ends in _event rather than _click.
     */
    String firstReactEvent = "first_react_event";
    String permissionTipsClick = "permission_tips_click";
    /**
     * Every follow_order_ value ends in _click.
     */
    String followOrderFollowClick = "follow_order_follow_click";
    String firstLoginEvent = "first_login_event";
    String guideSkipClick = "guide_skip_click";
    String followOrderRankClick = "follow_order_rank_click";
    String firstLoginMsgEvent = "first_login_msg_event";
    String guideSlideEvent = "guide_slide_event";
    String followOrderRuleClick = "follow_order_rule_click";
    String firstRegisterEvent = "first_register_event";
    String guideEnterClick = "guide_enter_click";
    String followOrderRefreshClick = "follow_order_refresh_click";
    String firstRealnameMsgEvent = "first_realname_msg_event";
    /**
     * Of the login_ values only login_show_event ends in _event, and oneloginBtnClick carries its
     * own prefix, onelogin_.
     */
    String loginBtnClick = "login_btn_click";
    String followOrderServiceClick = "follow_order_service_click";
    String firstRealnameEvent = "first_realname_event";
    String loginWayChangeClick = "login_way_change_click";
    String followOrderSortClick = "follow_order_sort_click";
    String firstRechargeEvent = "first_recharge_event";
    String loginRegisterTabClick = "login_register_tab_click";
    String followOrderQuotationClick = "follow_order_quotation_click";
    String firstWithdrawVisitEvent = "first_withdraw_visit_event";
    String loginServiceClick = "login_service_click";
    String followOrderUserinfoClick = "follow_order_userinfo_click";
    String firstWithdrawEvent = "first_withdraw_event";
    String loginForgetPasswordClick = "login_forget_password_click";
    String createOrderRechargeClick = "create_order_recharge_click";
    /**
     * jumpToHumanCustomerService, aiService and webOpen carry no screen prefix and neither the
     * _click nor the _event suffix.
     */
    String jumpToHumanCustomerService = "jump_to_human_customer_service";
    String oneloginBtnClick = "onelogin_btn_click";
    String createOrderIntegralClick = "create_order_integral_click";
    String aiService = "ai_service";
    String loginShowEvent = "login_show_event";
    /**
     * recharge_ values mix suffixes: besides _event and _click ones, recharge_channel_change and
     * recharge_jump_alipay end in neither.
     */
    String rechargeVisitEvent = "recharge_visit_event";
    /**
     * The four rr_ values end in _event, _click, _slide and _refresh respectively.
     */
    String rrHomeLoadedEvent = "rr_home_loaded_event";
    String registerBtnClick = "register_btn_click";
    String rechargeBackClick = "recharge_back_click";
    String rrTabCountClick = "rr_tab_count_click";
    String registerFinishEvent = "register_finish_event";
    String rechargeRuleClick = "recharge_rule_click";
    String rrHomeScrollSlide = "rr_home_scroll_slide";
    String homePopActivityClick = "home_pop_activity_click";
    String rechargeChannelChange = "recharge_channel_change";
    String rrHomePullRefresh = "rr_home_pull_refresh";
    /**
     * Every detail_ value ends in _click.
     */
    String detailKlineTabClick = "detail_kline_tab_click";
    String rechargeNowClick = "recharge_now_click";
    String indexTabClick = "index_tab_click";
    String detailFullScreenClick = "detail_full_screen_click";
    String rechargeRetainClick = "recharge_retain_click";
    String indexBannerClick = "index_banner_click";
    String detailContractChangeClick = "detail_contract_change_click";
    String rechargeJumpAlipay = "recharge_jump_alipay";
    String indexMenuClick = "index_menu_click";
    String detailOrderClick = "detail_order_click";
    String rechargeServicePopShowEvent = "recharge_service_pop_show_event";
    String indexCollectionClick = "index_collection_click";
    String detailFullScreenOrderClick = "detail_full_screen_order_click";
    String rechargeServicePopClick = "recharge_service_pop_click";
    String indexLiveClick = "index_live_click";
    String detailIndexClick = "detail_index_click";
    String rechargeServiceClick = "recharge_service_click";
    String indexMasterFollowOrderClick = "index_master_follow_order_click";
    String detailIndexSetClick = "detail_index_set_click";
    /**
     * realname_go_event and realname_finish_event are the only realname_ values ending in _event;
     * the rest end in _click.
     */
    String realnameGoEvent = "realname_go_event";
    String indexFollowOrderClick = "index_follow_order_click";
    String detailEarnGuideClick = "detail_earn_guide_click";
    String realnameFinishEvent = "realname_finish_event";
    String indexFollowQuotationClick = "index_follow_quotation_click";
    String quoteTabClick = "quote_tab_click";
    String realnameBackClick = "realname_back_click";
    String indexFollowOrderMoreClick = "index_follow_order_more_click";
    String quoteItemClick = "quote_item_click";
    String realnameSendCodeClick = "realname_send_code_click";
    String indexAnalysisClick = "index_analysis_click";
    String quoteProductClick = "quote_product_click";
    String realnameContinueClick = "realname_continue_click";
    String indexAnalysisMoreClick = "index_analysis_more_click";
    /**
     * coupon_ names are separate from index_coupon_use_click and from the new_user_coupon_ group,
     * so matching on the coupon_ prefix alone misses those.
     */
    String couponUseClick = "coupon_use_click";
    String realnameBankNameClick = "realname_bank_name_click";
    String indexCattlePeopleClick = "index_cattle_people_click";
    String couponRechargeClick = "coupon_recharge_click";
    String realnameCommitClick = "realname_commit_click";
    String indexGainSquareOrderClick = "index_gain_square_order_click";
    String couponReceiveClick = "coupon_receive_click";
    String realnameScanBankCardClick = "realname_scan_bank_card_click";
    String indexGainSquareMoreClick = "index_gain_square_more_click";
    String couponActiveClick = "coupon_active_click";
    /**
     * Of the withdraw_ values only withdraw_visit_event ends in _event.
     */
    String withdrawVisitEvent = "withdraw_visit_event";
    String indexNewsClick = "index_news_click";
    /**
     * new_user_coupon_ values start with new_, unlike index_new_user_coupon_click and its close
     * variant near the top, which start with index_.
     */
    String newUserCouponShowEvent = "new_user_coupon_show_event";
    String withdrawNowClick = "withdraw_now_click";
    String indexNewsMoreClick = "index_news_more_click";
    String newUserCouponSideClick = "new_user_coupon_side_click";
    String withdrawAllClick = "withdraw_all_click";
    String indexSocialTopicClick = "index_social_topic_click";
    String newUserCouponOrderClick = "new_user_coupon_order_click";
    String withdrawServiceClick = "withdraw_service_click";
    String indexSocialTopicMoreClick = "index_social_topic_more_click";
    String newUserCouponGuideClick = "new_user_coupon_guide_click";
    String withdrawReasonClick = "withdraw_reason_click";
    String indexNoticeClick = "index_notice_click";
    String newUserCouponGuideCloseClick = "new_user_coupon_guide_close_click";
    String withdrawRealnameClick = "withdraw_realname_click";
    String indexCouponUseClick = "index_coupon_use_click";
    String newUserCouponOverWelfareClick = "new_user_coupon_over_welfare_click";
    String withdrawInviteClick = "withdraw_invite_click";
    String indexProfitNoticeClick = "index_profit_notice_click";
    String newUserCouponOverWelfareCloseClick = "new_user_coupon_over_welfare_close_click";
    String mineHeadRechargeClick = "mine_head_recharge_click";
    String indexHeadRechargeClick = "index_head_recharge_click";
    String newsTabClick = "news_tab_click";
    String mineHeadServiceClick = "mine_head_service_click";
    String indexHeadUserinfoClick = "index_head_userinfo_click";
    String webOpen = "web_open";
    String mineHeadCouponClick = "mine_head_coupon_click";
    String indexHeadServiceClick = "index_head_service_click";
    /**
     * These trade_ names do not share the trade_hold_order_ prefix, so a search for
     * trade_hold_order_ skips them.
     */
    String tradeTabClick = "trade_tab_click";
    String mineHeadIntegralClick = "mine_head_interral_click";
    String indexHeadCouponClick = "index_head_coupon_click";
    String tradeProductSkuClick = "trade_product_sku_click";
    String mineHeadUserinfoClick = "mine_head_userinfo_click";
    String indexHeadHoldOrderClick = "index_head_hold_order_click";
    String tradeProductOrderClick = "trade_product_order_click";
    String mineHeadLevelClick = "mine_head_level_click";
}
