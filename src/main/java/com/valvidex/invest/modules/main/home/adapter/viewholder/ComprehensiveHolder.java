/*
 * Hosts a horizontal row of module tabs and a "more" link for the home page. The constructor puts
 * a TitleAdapter into the inner RecyclerView and routes tab taps to onItemSelected. onItemSelected
 * stores the choice in HomeTabManager, tells the OnTabChangedListener, moves the adapter's
 * selection and logs the tab. The more link is hidden while HOME_MALL is the first or the selected
 * module, and shown otherwise. startPage opens the page for the selected tab. setTabs reloads the
 * tabs and the selection without calling the listener.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.manager.HomeTabManager;
import com.valvidex.invest.enums.HomeModuleType;
import com.valvidex.invest.modules.analysis.AnalysisListActivity;
import com.valvidex.invest.modules.information.InformationActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.chance.TitleAdapter;
import com.valvidex.invest.modules.square.GainSquareActivity;

import java.util.List;

public class ComprehensiveHolder extends RecyclerView.ViewHolder {

    public interface OnTabChangedListener{
        void onTabChanged(int position);
    }

    public ComprehensiveHolder(@NonNull View itemView, OnTabChangedListener listener, List<HomeModuleType> moduleTypes) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TitleAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> onItemSelected(listener,view,position));
        // Only the first module type sets the initial state of the more link. A null or empty list
        // leaves the visibility from the layout unchanged.
        if (moduleTypes != null && moduleTypes.size() > 0){
            if (moduleTypes.get(0) == HomeModuleType.HOME_MALL){
                moreSetting.setVisibility(View.GONE);
            }else {
                moreSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onItemSelected(OnTabChangedListener listener, View view, int position) {
        // A tap on the tab that is already selected is ignored, so the store write, the listener
        // call and the analytics event are not repeated.
        if (position == adapter.getSelectedPosition()){
            return;
        }
        // The listener is called without a null check, so the listener given to the constructor
        // must not be null.
        HomeTabManager.getInstance().setSelectedTab(position);
        listener.onTabChanged(position);
        adapter.setSelectedPosition(position);
        HomeModuleType type = adapter.getItem(position);
        if (type == HomeModuleType.HOME_MALL){
            moreSetting.setVisibility(View.GONE);
        }else {
            moreSetting.setVisibility(View.VISIBLE);
        }
        // 首页模块埋点
        TimingKeyMapper.trackTabEvent(type);
    }

    /**
     * Public so that owners can read or drive the selection. Both onItemSelected and startPage
     * take the selected position from it.
     */
    public TitleAdapter adapter;

    /**
     * Shows the more link unless the selected tab is the mall, as a tap does.
     */
    public void setTabs(List<HomeModuleType> tabs, int selectedIndex){
        // selectedIndex must be a valid index into tabs, because tabs.get(selectedIndex) below
        // throws otherwise; for example, index 2 with two tabs throws.
        adapter.setData(tabs);
        adapter.setSelectedPosition(selectedIndex);
        adapter.notifyDataSetChanged();
        moreSetting.setVisibility(tabs.get(selectedIndex) == HomeModuleType.HOME_MALL ? View.GONE : View.VISIBLE);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.more_setting)
    TextView moreSetting;

    @OnClick(R.id.more_setting)
    void startPage(){
        // Types without a case, such as HOME_MALL, do nothing, and the link is hidden for
        // HOME_MALL anyway.
        HomeModuleType type = adapter.getItem(adapter.getSelectedPosition());
        switch (type){
            case FOLLOW_ORDER:
                MainActivity.navigateToTab(MainActivity.TAB_FOLLOW_ORDER);
                UmengEventTracker.logEvent(itemView.getContext(), "index_follow_order_more_click");
                break;
            case ANALYSIS:
                AnalysisListActivity.start();
                UmengEventTracker.logEvent(itemView.getContext(), "index_analysis_more_click");
                break;
            case NEWS:
                InformationActivity.start();
                UmengEventTracker.logEvent(itemView.getContext(), "index_news_more_click");
                break;
            case GAIN_SQUARE:
                GainSquareActivity.launch();
                UmengEventTracker.logEvent(itemView.getContext(), "index_gain_square_more_click");
                break;
        }
    }
}
