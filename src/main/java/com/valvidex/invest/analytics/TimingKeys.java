/*
 * Holds snake_case keys for analytics counts and load times; TimingKeyMapper chooses among the
 * quotation, menu and home ones. As interface fields they are compile-time constants copied into
 * the classes that read them.
 */
package com.valvidex.invest.analytics;

public interface TimingKeys {
    String bannerTimes = "banner_times";
    String masterRankTimes = "master_rank_times";
    String messageCenterTimes = "message_center_times";
    String mineSettingTimes = "mine_setting_times";
    String signInTimes = "sign_in_times";
    String onlineServiceTimes = "online_service_times";
    String userHeadTimes = "user_head_times";
    /**
     * The _load_time keys name one key per screen or flow, e.g. withdraw_load_time, as a group
     * apart from the _times counts.
     */
    String appStartLoadTime = "app_start_load_time";
    String homeLoadTime = "home_load_time";
    String quotationLoadTime = "quotation_load_time";
    String transactionLoadTime = "transaction_load_time";
    String followOrderLoadTime = "follow_order_load_time";
    String personalLoadTime = "personal_load_time";
    String realNameLoadTime = "real_name_load_time";
    String withdrawLoadTime = "withdraw_load_time";
    String rechargeLoadTime = "recharge_load_time";

    String listHoldOrderTimes = "list_hold_order_times";
    String listHistoryOrderTimes = "list_history_order_times";
    String listWithdrawRecordTimes = "list_withdraw_record_times";
    /**
     * timingKeyForCode returns these nine by product code; skuTimingKey builds per-position
     * variants with the same product part, such as quotation_au_sku01_times.
     */
    String quotationAuTimes = "quotation_au_times";
    String quotationAgTimes = "quotation_ag_times";
    String quotationCuTimes = "quotation_cu_times";
    String quotationZnTimes = "quotation_zn_times";
    String quotationPdTimes = "quotation_pd_times";
    String quotationNiTimes = "quotation_ni_times";
    String quotationCornTimes = "quotation_corn_times";
    String quotationBeanTimes = "quotation_bean_times";
    String quotationWheatTimes = "quotation_wheat_times";

    //菜单
    String menuRedEnvelopeTimes = "menu_red_envelope_times";
    String menuMallTimes = "menu_mall_times";
    String menuBeginnerGuideTimes = "menu_beginner_guide_times";
    /**
     * Not passed to recordTiming by trackMenuClick. It is stored as a name in SpUtils together
     * with a start timestamp.
     */
    String menuBeginnerGuideTimeDiff = "menu_beginner_guide_time_diff";
    String menuTaskCenterTimes = "menu_task_center_times";
    String menuCouponMallTimes = "menu_coupon_mall_times";
    String menuCouponTimes = "menu_coupon_times";
    String menuFinanceCalendarTimes = "menu_finace_calendar_times";
    String menuImportantDataTimes = "menu_important_data_times";

    //首页
    String homeExpertTabTimes = "home_expert_tab_times";//资讯-专家
    String homeExpertTimeDiff = "home_expert_time_diff";//资讯-专家 持续时长
    String homeHotNewsTabTimes = "home_hot_news_tab_times";//资讯-热点
    String homeHotNewsTimeDiff = "home_hot_news_time_diff";//资讯-热点 持续时长
    String homeMallTimes = "home_mall_times";//商城
}
