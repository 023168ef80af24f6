/*
 * Fills SearchMallActivity's searchName from the launching intent's "name" string extra when
 * ARouter injection runs on that activity. It also looks up ARouter's serialization service on
 * each inject call.
 */
package com.valvidex.invest.modules.main.product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchMallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    SearchMallActivity substitute = (SearchMallActivity)target;

    // A missing extra yields null, which the fragment treats as having no keyword.
    substitute.searchName = substitute.getIntent().getStringExtra("name");
  }
}
