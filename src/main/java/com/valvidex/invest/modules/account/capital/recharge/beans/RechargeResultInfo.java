/*
 * Read-only holder for a recharge answer: a PayResultType, a result string and a flow id, exposed
 * only through getters, with no setters in this class.
 */
package com.valvidex.invest.modules.account.capital.recharge.beans;

import com.valvidex.invest.modules.account.capital.recharge.RechargeConstants.PayResultType;

/** The answer to a recharge: how to pay and the flow to query. */
public class RechargeResultInfo {
    private PayResultType payResultType;
    private String result;
    private long flowId;

    public PayResultType getPayResultType() {
        return payResultType;
    }

    public String getResult() {
        return result;
    }

    public long getFlowId() {
        return flowId;
    }
}
