/*
 * Fills MasterHomeActivity's autowired field from its launch intent. inject casts the target to
 * that activity and copies the "userId" string extra into userId, which stays null when the extra
 * is absent. It also looks up the router's serialization service.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity substitute = (com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity)target;
        // The extra key must match the one that MasterHomeActivity.start writes.
        substitute.userId = substitute.getIntent().getStringExtra("userId");
    }
}
