/*
 * Holds a HotTopicView as one home-list row and only toggles its visibility; bind does not pass
 * the topics to the view.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syw.social.beans.TopicInfo;
import com.syw.social.modules.topic.hot.HotTopicView;

import java.util.List;

/**
 * The hot-topics row; it is shown while there are topics.
 */
public class HotTopicListViewHolder extends RecyclerView.ViewHolder {

    public HotTopicListViewHolder(@NonNull HotTopicView hotTopicView) {
        super(hotTopicView);
    }

    public void bind(List<TopicInfo> topics) {
        // A null or empty list hides the row with GONE, so it takes no space in the list.
        itemView.setVisibility(topics == null || topics.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
