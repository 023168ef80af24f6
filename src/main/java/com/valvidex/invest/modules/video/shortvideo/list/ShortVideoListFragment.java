/*
 * Shows one short-video category as a paged list of plain text rows, and tapping a row opens the
 * video's address in the in-app browser. The category's videoId travels in the fragment arguments:
 * newInstance sets it and loadData reads it for every page. loadData overrides the base class's
 * page hook and answers through showData, with the has-next flag, or through showError. The
 * adapter reads the same list object that the base class passes to createAdapter.
 */
package com.valvidex.invest.modules.video.shortvideo.list;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoInfo;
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
 * 一类短视频的列表，点击播放。
 */
public class ShortVideoListFragment extends BaseListFragment<ShortVideoInfo> {

    @Inject
    ApiService apiService;

    /**
     * Use this instead of the constructor, because loadData reads videoId from the arguments.
     * Without them getArguments() returns null and the load throws.
     */
    public static ShortVideoListFragment newInstance(String videoId) {
        Bundle arguments = new Bundle();
        arguments.putString("videoId", videoId);
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<ShortVideoInfo> data) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are bare TextViews built in code, and setPadding takes pixels, so this is
                // 24 px on every side, not dp.
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 24, 24, 24);
                // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Reads the list given to createAdapter, so a row shows whatever that list holds
                // at bind time.
                ShortVideoInfo info = data.get(position);
                ((TextView) holder.itemView).setText(info.getTitle());
                // The listener is set again on every bind, so a recycled row opens its new video
                // rather than the one it showed before.
                holder.itemView.setOnClickListener(v -> BrowserActivity.start(info.getVideoUrl(), info.getTitle(), false));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }

    @Override
    protected void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string. For page 2 with a page size of, say, 20, the map is
        // videoId, pageSize=20 and pageNo=2.
        params.put("videoId", getArguments().getString("videoId"));
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("pageNo", String.valueOf(page));
        apiService.getShortVideoList(params)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<ShortVideoInfo>>() {
                    @Override
                    public void onSuccess(PageResult<ShortVideoInfo> result) {
                        // The has-next flag goes with the rows so that the base class can tell
                        // whether more pages exist.
                        showData(result.isHaveNext(), result.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // message is the server's text, or for a transport error the exception's
                        // message, which may be null.
                        showError(message);
                    }
                });
    }
}
