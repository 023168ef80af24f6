/*
 * Shows two fixed entry points on the home page and has no data to bind. Each tap opens its page
 * and logs an analytics event, and the constructor only wires up the click handlers.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.modules.live.room.LiveRoomActivity;
import com.valvidex.invest.modules.main.MainActivity;

public class FollowAndLiveViewHolder extends RecyclerView.ViewHolder {

    public FollowAndLiveViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this,view);
    }

    @OnClick({R.id.text_live_layout, R.id.master_follow_order_layout})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id. The live layout opens LiveRoomActivity, and the
        // follow-order layout switches MainActivity to its follow-order tab.
        switch (view.getId()) {
            case R.id.text_live_layout:
                LiveRoomActivity.start();
                UmengEventTracker.logEvent(itemView.getContext(), "index_live_click");
                break;
            case R.id.master_follow_order_layout:
                MainActivity.navigateToTab(MainActivity.TAB_FOLLOW_ORDER);
                UmengEventTracker.logEvent(itemView.getContext(), "index_master_follow_order_click");
                break;
        }
    }
}
