/*
 * Carries a change type and, when a position was closed, its CloseOrderInfo. HoldPositionManager
 * posts type 0 with a null close info after it reloads the whole list.
 */
package com.valvidex.invest.event;

import com.valvidex.invest.beans.CloseOrderInfo;

/** Posted by HoldPositionManager when the open positions changed; type 1 = a position was closed. */
public class HoldPositionChangeEvent {
    private final int type;
    private final CloseOrderInfo closeOrderInfo;

    public HoldPositionChangeEvent(int type, CloseOrderInfo closeOrderInfo) {
        this.type = type;
        this.closeOrderInfo = closeOrderInfo;
    }

    public int getType() {
        return type;
    }

    public CloseOrderInfo getCloseOrderInfo() {
        return closeOrderInfo;
    }
}
