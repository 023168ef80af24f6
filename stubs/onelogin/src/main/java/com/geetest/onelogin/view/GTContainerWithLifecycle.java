// Stand-in for Geetest OneLogin's GTContainerWithLifecycle, a view of its auth page.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.FrameLayout;

public class GTContainerWithLifecycle extends FrameLayout {

    public GTContainerWithLifecycle(Context context) {
        super(context);
    }
}
