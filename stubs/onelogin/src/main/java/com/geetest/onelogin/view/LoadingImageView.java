// Stand-in for Geetest OneLogin's LoadingImageView, a view of its auth page.
package com.geetest.onelogin.view;

import android.content.Context;
import android.widget.ImageView;

public class LoadingImageView extends ImageView {

    public LoadingImageView(Context context) {
        super(context);
    }
}
