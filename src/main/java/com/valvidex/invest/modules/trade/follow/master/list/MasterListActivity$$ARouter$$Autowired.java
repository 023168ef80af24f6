/*
 * Fills MasterListActivity's isWeek field from the launching intent's boolean extra named
 * "isWeek".
 */
package com.valvidex.invest.modules.trade.follow.master.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject receives anything other than a
        // MasterListActivity.
        com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity substitute = (com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity)target;
        // When the extra is absent, the field keeps the value it already holds.
        substitute.isWeek = substitute.getIntent().getBooleanExtra("isWeek", substitute.isWeek);
    }
}
