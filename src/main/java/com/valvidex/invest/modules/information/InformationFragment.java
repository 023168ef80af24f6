/*
 * Shows paged news titles, extending the library's BaseListFragment rather than the module one.
 * loadData(page) asks apiService for one page, sized by getPageSize, and passes whether another
 * page exists, plus the rows, to showData. Errors go to showError. The adapter reads the same list
 * the base hands to createAdapter, and a tap opens that row's link in BrowserActivity.
 */
package com.valvidex.invest.modules.information;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.information.news.adapter.NewsViewHolder;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.app.BaseListFragment;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 资讯：新闻列表，点击打开新闻页。
 */
public class InformationFragment extends BaseListFragment<NewsInfo> {

    /**
     * Set through InformationFragment_MembersInjector; loadData needs it in place first.
     */
    @Inject
    ApiService apiService;

    @Override
    protected RecyclerView.Adapter createAdapter(List<NewsInfo> data) {
        return new RecyclerView.Adapter<NewsViewHolder>() {
            @NonNull
            @Override
            public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row's position picks its link and title. Passing false keeps the list's
                // title instead of the page's own title.
                return new NewsViewHolder(getLayoutInflater().inflate(R.layout.item_news, parent, false), (view, position) ->
                        BrowserActivity.start(data.get(position).getLink(), data.get(position).getTitle(), false));
            }

            @Override
            public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
                holder.bind(data.get(position));
            }

            @Override
            public int getItemCount() {
                // Reads the shared list directly, so new rows show once the base adds them and
                // notifies.
                return data.size();
            }
        };
    }

    @Override
    protected void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        // Both values go as strings in the query map; page is the page number the base asks for.
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(page));
        apiService.getItNewsList(params)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<NewsInfo>>() {
                    @Override
                    public void onSuccess(PageResult<NewsInfo> result) {
                        showData(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showError(message);
                    }
                });
    }
}
