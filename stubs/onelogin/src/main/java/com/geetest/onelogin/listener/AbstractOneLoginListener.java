// Stand-in for Geetest OneLogin's AbstractOneLoginListener: the callbacks of the auth page, which do nothing here.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject result);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthActivityViewInit(TextView titleTv, TextView sloganTv, TextView phoneTv, TextView switchTv,
            TextView loginBtnTv, TextView protocolTv, CheckBox protocolCb, RelativeLayout protocolLayout,
            RelativeLayout authRootLayout, RelativeLayout loginBtnLayout, RelativeLayout protocolBottomLayout,
            LinearLayout loadingLayout, RelativeLayout logBtnClickLayout, RelativeLayout authWindowRootLayout,
            ImageView logoIv, ImageView loadingIv, LoadingImageView loadingImageView, GTGifView gtGifView,
            GTContainerWithLifecycle gtContainerWithLifecycle, GTVideoView gtVideoView, ImageView authBackImageIv,
            FrameLayout dialogOutFrameLayout) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onLoginLoading() {
    }

    public void onPrivacyCheckBoxClick(boolean checked) {
    }

    public void onPrivacyClick(String name, String url) {
    }

    public void onRequestTokenSecurityPhone(String phone) {
    }

    public void onSwitchButtonClick() {
    }
}
