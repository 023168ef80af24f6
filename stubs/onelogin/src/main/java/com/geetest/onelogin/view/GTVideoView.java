// Stand-in for Geetest OneLogin's GTVideoView, a view of its auth page.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.VideoView;

public class GTVideoView extends VideoView {

    public GTVideoView(Context context) {
        super(context);
    }
}
