// Stand-in for Geetest OneLogin's GTGifView, a view of its auth page.
package com.geetest.onelogin.view;

import android.content.Context;
import android.view.View;

public class GTGifView extends View {

    public GTGifView(Context context) {
        super(context);
    }
}
