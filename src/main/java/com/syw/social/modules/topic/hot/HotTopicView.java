/*
 * A LinearLayout that only sets vertical orientation, so the children added to it stack top to
 * bottom.
 */
package com.syw.social.modules.topic.hot;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The hot-topics row of the home list.
 */
public class HotTopicView extends LinearLayout {
    public HotTopicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
