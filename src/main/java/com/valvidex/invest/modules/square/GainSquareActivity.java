/*
 * Hosts GainSquareFragment as the single fragment of a titled screen that the router reaches by
 * the path /square/list.
 */
package com.valvidex.invest.modules.square;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.SingleFragActivity;

/**
 * 盈亏广场
 */
@Route(path = "/square/list")
public class GainSquareActivity extends SingleFragActivity {

  public static void launch() {
    ARouter.getInstance().build("/square/list").navigation();
  }

  @Override
  protected Fragment createFragment() {
    return GainSquareFragment.newInstance();
  }

  @Override
  protected void initData() {
    // Only the title is set here; the list content comes from the fragment.
    setTitle(R.string.trade_gain_square);
  }
}
