/*
 * Hosts the product list in search mode and is reachable through the /search/mall route. launch
 * puts the query under "name", and ARouter injection copies it into searchName. createFragment
 * then passes it to SelectedProductsFragment with isFragment false, so the search bar is shown and
 * the list starts filtered.
 */
package com.valvidex.invest.modules.main.product;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.modules.base.SingleFragActivity;

@Route(path = "/search/mall")
public class SearchMallActivity extends SingleFragActivity {

	@Autowired
	String searchName;

	public static void launch(String name) {
		ARouter.getInstance().build("/search/mall")
				.withString("name", name).navigation();
	}

	@Override
	protected Fragment createFragment() {
		return SelectedProductsFragment.newInstance(false,searchName);
	}

	@Override
	protected void initData() {
		setTitle("商品");
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection runs before super.onCreate so that searchName is already set when base-class
		// setup runs.
		ARouter.getInstance().inject(this);
		super.onCreate(savedInstanceState);
	}

}
