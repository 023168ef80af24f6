/*
 * Lists expert analyses fetched from ApiService and opens each one's detail page in the in-app
 * browser. initView wires a RecyclerView to the inline adapter, and initData requests the first
 * page and replaces the backing list. The adapter reads that same list for its count, its binding
 * and its taps. The path used by start is the one in the @Route annotation, which lets ARouter
 * resolve it.
 */
package com.valvidex.invest.modules.analysis;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 专家分析列表，点击打开分析详情页。
 */
@Route(path = "/analysis/list")
public class AnalysisListActivity extends BaseActivity {

    @Inject
    ApiService apiService;

    /**
     * Sole data source for the adapter; it is replaced wholesale on each successful load.
     */
    private final List<AnalysisInfo> analyses = new ArrayList<>();
    private final RecyclerView.Adapter<AnalysisAdapter.ViewHolder> adapter = new RecyclerView.Adapter<AnalysisAdapter.ViewHolder>() {
        @NonNull
        @Override
        public AnalysisAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnalysisAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis, parent, false), (view, position) -> {
                // position is the tapped row's index as reported by the holder, so it indexes this
                // list directly.
                AnalysisInfo info = analyses.get(position);
                // The detail URL template receives the analysis id first and the commodity id
                // second.
                BrowserActivity.start(String.format(ApiConfig.ApiUrls.ANALYSIS_DETAIL_URL, info.getId(), info.getCommodityId()), info.getTitle(), false);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull AnalysisAdapter.ViewHolder holder, int position) {
            holder.bind(analyses.get(position));
        }

        @Override
        public int getItemCount() {
            return analyses.size();
        }
    };

    public static void start() {
        // Must equal the @Route path above, or navigation finds no target.
        ARouter.getInstance().build("/analysis/list").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    protected void initView() {
        setTitle("分析");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // Only the first page of twenty is requested, and nothing asks for later pages.
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        apiService.getExpertViewList(params)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<AnalysisInfo>>() {
                    @Override
                    public void onSuccess(PageResult<AnalysisInfo> result) {
                        // Clearing before adding makes a repeat load replace the rows instead of
                        // appending; the full notify then redraws every row.
                        analyses.clear();
                        analyses.addAll(result.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
