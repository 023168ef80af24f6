/*
 * Shows one master's profile as a list header above that master's held follow orders, with an
 * empty-state view when there are none. The user id arrives in the arguments. Each requestData
 * call asks the presenter to load the master info, whatever the page. The presenter answers by
 * calling showMasterInfo to fill the header and then onOrdersLoaded with the held orders. The
 * header and empty views are built once in addHeaderAndEmptyView and kept in fields, so they must
 * exist before any result arrives.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.ui.order.view.list.base.BaseListFragment;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.utils.glide.RoundCornerTransform;
import com.syw.base.widgets.recycler.wrapper.ListAdapterWrapper;

import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

public class MasterHomeFragment extends BaseListFragment implements MasterHomeContract.View {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String KEY_USER_ID = "key_user_id";

    private String userId;

    @Inject
    MasterHomePresenter presenter;

    /**
     * Set when the header is added; showMasterInfo writes through it.
     */
    private ViewHolder headerHolder;
    private View emptyView;

    /**
     * The id travels in the arguments so it is still there when the fragment is re-created.
     */
    public static MasterHomeFragment newInstance(String userId){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID,userId);
        MasterHomeFragment fragment = new MasterHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onOrdersLoaded(boolean isLoadMore, List<FollowOrderInfo> orderInfos) {
        super.onOrdersLoaded(isLoadMore,orderInfos);
        // Visibility follows the base list's items after the base class has handled the new
        // orders, so an empty list shows the empty view.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFinished() {
        // Only hides the loading indicator; the list itself is updated through onOrdersLoaded.
        hideLoading();
    }

    @Override
    protected void addHeaderAndEmptyView(ListAdapterWrapper adapterWrapper) {
        // Inflated with no parent, so layout params are set by hand to fill the width and wrap the
        // height.
        View header = getLayoutInflater().inflate(R.layout.layout_master_home_header,null);
        header.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        headerHolder = new ViewHolder(header);
        adapterWrapper.addHeaderView(header);

        emptyView = getLayoutInflater().inflate(R.layout.layout_loading_view_no_data,null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The empty view's refresh button is hidden, leaving pull-to-refresh as the way to reload.
        emptyView.findViewById(R.id.no_data_refresh_btn).setVisibility(View.GONE);
        TextView msgTv = emptyView.findViewById(R.id.no_data_tv);
        msgTv.setText(R.string.master_follow_order_available_empty);
        adapterWrapper.setEmptyView(emptyView);
    }

    @Override
    public void showMasterInfo(MasterInfo masterInfo) {
        // Requires addHeaderAndEmptyView to have created headerHolder already.
        headerHolder.bind(masterInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId stays null and is passed on unchanged to loadMasterInfo.
        if (getArguments() != null){
            userId = getArguments().getString(KEY_USER_ID);
            // Records a tracking event carrying the user id each time the fragment is created with
            // arguments.
            EventTracker.trackWithParam("牛人信息","user_id",userId);
        }
    }

    @Override
    protected void requestData(int page) {
        // The page number is ignored: the whole order list arrives with the master info, so every
        // request reloads everything.
        presenter.loadMasterInfo(userId);
    }

    /**
     * Holder for the header view, bound once by ButterKnife; bind reads string resources through
     * the outer fragment.
     */
    class ViewHolder{

        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.return_point_tv)
        TextView returnPointTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.wins_tv)
        TextView winsTv;

        ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }

        void bind(MasterInfo masterInfo) {
            // The avatar gets rounded corners with a white fill and shows the circle placeholder
            // until the image loads.
            GlideHelper.with(MasterHomeFragment.this)
                    .load(masterInfo.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .transform(new RoundCornerTransform(4f, Color.WHITE))
                    .into(avatarIv);
            levelTv.setText(getString(R.string.user_info_level_value,masterInfo.getLevel()));
            nicknameTv.setText(masterInfo.getNickname());
            returnPointTv.setText(getString(R.string.master_total_return_point_value,masterInfo.getPointBack()));
            // Rates are rounded to whole numbers away from zero before formatting, so a rate of
            // 66.2 shows as 67 and -0.4 shows as -1.
            profitRateTv.setText(getString(R.string.value_percentage,masterInfo.getWeekGainRate().setScale(0,RoundingMode.UP).toPlainString()));
            winRateTv.setText(getString(R.string.value_percentage,masterInfo.getWeekWinRate().setScale(0,RoundingMode.UP).toPlainString()));
            // The win streak is shown as a plain integer string.
            winsTv.setText(String.valueOf(masterInfo.getWinStreak()));
        }
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        // Nothing loads more pages automatically, because all orders come in one response.
        return false;
    }

}
