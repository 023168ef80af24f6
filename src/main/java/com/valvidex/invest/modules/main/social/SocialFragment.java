/*
 * A fragment whose whole view is a new HotTopicView built in onCreateView from the inflater's
 * context, so it inflates no layout of its own; getLayoutId returns 0 to match.
 */
package com.valvidex.invest.modules.main.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syw.base.app.BaseFragment;
import com.syw.social.modules.topic.hot.HotTopicView;

/**
 * 社区（隐藏的标签）：热门话题。
 */
public class SocialFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new HotTopicView(inflater.getContext());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
