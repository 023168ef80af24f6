/*
 * Declares the presenter call that loads the master list from a map of request parameters.
 */
package com.valvidex.invest.modules.trade.follow.master.list;

import java.util.Map;

public interface MasterListContract {

    interface Presenter {
        void loadMasters(Map<String, Object> params);
    }
}
