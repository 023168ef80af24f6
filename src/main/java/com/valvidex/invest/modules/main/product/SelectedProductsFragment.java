/*
 * Shows shop products in a two-column grid, either as a plain titled list or, when opened for
 * search, with a search box that filters by shop name. loadData asks the injected presenter for
 * the list, and the presenter answers through showProducts. showProducts saves the full list and
 * shows either all of it or the matches for the current keyword. A keyboard search replaces the
 * keyword and filters the saved list again without a new request. filteredProducts matches what
 * was last shown, so grid positions in onItemClick index into it.
 */
package com.valvidex.invest.modules.main.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.home.adapter.HomeMallAdapter;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.valvidex.invest.views.LoadingView;
import com.syw.base.app.BaseListFragment;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectedProductsFragment extends BaseListFragment<HomeMallInfo> implements SelectedProductsContract.View, ItemClickListener, TextView.OnEditorActionListener {

	@Inject
	SelectedProductsPresenter presenter;
	private HomeMallAdapter adapter;
	@BindView(R.id.loading_view)
	LoadingView mLoadingView;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	private Boolean isFragment;
	@BindView(R.id.search_layout)
	LinearLayout searchLayout;
	@BindView(R.id.edt_search)
	EditText edtSearch;
	private String keyword;
	/**
	 * Null until the first successful load. It is kept so that later searches can filter locally.
	 */
	private List<HomeMallInfo> allProducts;
	private List<HomeMallInfo> filteredProducts = new ArrayList<>();

	/**
	 * A product is kept when its shop name contains keyword as a case-sensitive substring. For
	 * example, keyword "an" with shop names "Banana" and "Apple" leaves only "Banana", and an
	 * empty keyword keeps every product. If nothing matches, the fragment switches to the empty
	 * state with a not-found message.
	 */
	private void filterProducts() {
		filteredProducts.clear();

		// the list may not have been loaded yet
		if (allProducts != null) {
			for (HomeMallInfo productInfo : allProducts) {
				if (productInfo.getShopName().contains(keyword)) {
					filteredProducts.add(productInfo);
				}
			}
		}
		if (filteredProducts!=null && filteredProducts.size()>0){
			showData(false, filteredProducts);
		}else {
			showEmpty();
			// The binding nulls mLoadingView on unbind, so the message is set only while the view
			// still exists.
			if (mLoadingView==null){
				return;
			}
			mLoadingView.getNoDataTv().setText("未找到商品");
		}


	}

	public static SelectedProductsFragment newInstance(boolean isFragment,String name) {
		Bundle arguments = new Bundle();
		arguments.putBoolean("isFragment", isFragment);
		arguments.putString("name",name);
		SelectedProductsFragment fragment = new SelectedProductsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_selected_products;
	}


	@Override
	public void showEmpty() {
		super.showEmpty();
	}


	@Override
	public void onItemClick(View view, int position) {
		if (UserManager.getInstance().isLogin()) {
			// The product's skuId is formatted into the detail URL template. Guests are sent to
			// login instead of the detail page.
			BrowserActivity.start(String.format(ApiConfig.ApiUrls.PRODUCT_DETAIL_URL, filteredProducts.get(position).getSkuId()),null,true);
		} else {
			LoginActivity.navigateToLogin();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		if (getArguments()!=null){
			// A missing flag defaults to true, which means the titled list without a search bar.
			// SearchMallActivity passes false.
			isFragment = getArguments().getBoolean("isFragment", true);
			keyword=getArguments().getString("name");
			if (isFragment){
				mTvTitle.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.GONE);
			}else {
				mTvTitle.setVisibility(View.GONE);
				searchLayout.setVisibility(View.VISIBLE);
			}
		}

		edtSearch.setOnEditorActionListener(this);
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<HomeMallInfo> productList) {
		adapter = new HomeMallAdapter(getContext(), productList);
		adapter.setOnItemClickListener(this);
		return adapter;
	}

	@Override
	protected void initRecyclerView(RecyclerView recyclerView) {
		ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margins are 20dp on top and 10dp on the right, converted to pixels.
		layoutParams.setMargins(0, DensityUtil.dp2px(20.0F), DensityUtil.dp2px(10.0F), 0);
		recyclerView.setLayoutParams(layoutParams);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action is consumed. Other actions return false so default
		// handling continues. The keyword is trimmed, so "  tea " filters by "tea".
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			hideKeyboard(edtSearch);
			keyword = edtSearch.getText().toString().trim();
			filterProducts();
			return true;
		}
		return false;
	}

	@Override
	protected void loadData(int pageIndex) {
		// pageIndex is ignored because the whole list arrives in one request.
		presenter.loadData();
	}

	@Override
	public void showProducts(List<HomeMallInfo> mallProducts) {
		allProducts = mallProducts;
		// A non-empty keyword from the launch arguments filters the first results. Otherwise every
		// product is shown and copied into filteredProducts for click lookups.
		if (keyword != null && !TextUtils.isEmpty(keyword)) {
			filterProducts();
		} else {
			filteredProducts.clear();
			filteredProducts.addAll(mallProducts);
			showData(false, allProducts);
		}

	}

	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
