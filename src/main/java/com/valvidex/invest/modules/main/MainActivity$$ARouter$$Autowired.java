/*
 * Injects routing arguments into a MainActivity: inject casts the target and copies the intent's
 * "tab" string extra into its tabName field, after fetching the serialization service from
 * ARouter.
 */
package com.valvidex.invest.modules.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity) target;
    substitute.tabName = substitute.getIntent().getStringExtra("tab");
  }
}
