/*
 * The view gets either the loaded data or, for an unverified user, a message.
 */
package com.valvidex.invest.common.account.info;

import com.valvidex.invest.beans.RealNameInfo;

/**
 * What a screen that shows the user's real-name data is told.
 */
public interface RealNameInfoContract {

    interface View {
        void onRealNameInfoLoaded(RealNameInfo result);

        void onUnverified(String message);
    }
}
