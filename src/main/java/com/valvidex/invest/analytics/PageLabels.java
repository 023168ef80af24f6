/*
 * Holds Chinese display labels as string constants for pages, home modules, coupon states and a
 * default label.
 */
package com.valvidex.invest.analytics;

public interface PageLabels {
    /**
     * Unlike EventNames and TimingKeys, values here are Chinese text, not snake_case keys;
     * two-part labels such as withdrawRealName join their parts with a hyphen.
     */
    String withdrawRetain = "提现挽留";
    String realNameTip = "实名提示";
    String activityBanner = "活动横幅";
    String functionArea = "功能区";
    String withdrawRealName = "提现-实名";
    String userInfoRealName = "用户信息-实名";
    String register = "注册";
    String placeOrder = "下单";
    String realName = "实名";
    String homePage = "首页";
    String quotationPage = "行情页";
    String personalPage = "个人页";
    String orderPage = "订单页";
    String discoverPage = "发现页";
    /**
     * product and commodity hold the same text, so comparing label values cannot tell them apart.
     */
    String product = "商品";
    String newUserCouponReceive = "新人券(领取)";
    String newUserCouponUse = "新人券(使用)";
    String thirdCoupon = "第三张券";
    String banner = "横幅";
    String activityPopup = "活动弹窗";
    String menu = "菜单";
    String profitSquare = "盈利广场";
    String expertAnalysis = "专家解读";
    String retailMall = "零售商城";
    String profitBroadcast = "盈利播报";
    String hotNews = "热点资讯";
    String followOrder = "跟单";
    String coupon = "优惠券";
    String sku = "SKU";
    String commodity = "商品";
    String fluctuation = "波动";
    String quotation = "行情";
    String defaultLabel = "缺省";
    String holdContinueOrder = "持仓-继续订购";
    String masterInfo = "牛人信息";
}
