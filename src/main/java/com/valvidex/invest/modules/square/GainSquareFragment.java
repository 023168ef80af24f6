/*
 * Shows a paged list of GainSquareInfo: the base list fragment asks loadData for a page, which
 * builds the query and hands it to the injected presenter, and createAdapter renders the rows.
 */
package com.valvidex.invest.modules.square;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.modules.main.home.adapter.GainSquareAdapter;
import com.syw.base.app.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GainSquareFragment extends BaseListFragment<GainSquareInfo> {

  @Inject
  GainSquarePresenter presenter;

  public static GainSquareFragment newInstance() {
    return new GainSquareFragment();
  }

  /**
   * Both values are sent as strings; for page 2 and a page size of 20 the query carries
   * pageSize=20 and pageNo=2.
   */
  @Override
  protected void loadData(int page) {
    Map<String, String> params = new HashMap<>();
    params.put("pageSize", String.valueOf(getPageSize()));
    params.put("pageNo", String.valueOf(page));
    presenter.loadSquareList(params);
  }

  /**
   * Adds nothing to the base setup.
   */
  @Override
  protected void initRecyclerView(RecyclerView recyclerview) {
    super.initRecyclerView(recyclerview);
  }

  @Override
  protected RecyclerView.Adapter createAdapter(List<GainSquareInfo> data) {
    return new GainSquareAdapter(getContext(), data);
  }
}
