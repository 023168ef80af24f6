/*
 * Holds constants of the recharge screen; its one member is the enum naming how a recharge answer
 * is paid.
 */
package com.valvidex.invest.modules.account.capital.recharge;

public class RechargeConstants {

    /** How a recharge answer is to be paid: web page, outside browser, rich-text page or WeChat mini program. */
    public enum PayResultType {
        REDIRECT_URL, EXT_BROWSER, RICH_TEXT, WECHAT_APPLET
    }
}
