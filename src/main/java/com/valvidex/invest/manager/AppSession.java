/*
 * Holds the floating activity image. requestFloatImage fetches it on the io scheduler, stores it
 * on the main thread and posts FloatImageEvent, so screens know to reread getFloatImgInfo.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.FloatImgInfo;
import com.valvidex.invest.event.FloatImageEvent;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Data of the current app session: the floating activity images. reset() starts a new session. */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    /**
     * Stays null until the first successful load and becomes null again after reset; a failed load
     * keeps whatever value was there, so readers must check for null.
     */
    private FloatImgInfo floatImgInfo;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void reset() {
        floatImgInfo = null;
    }

    public void requestFloatImage() {
        ApiConfig.create(ApiService.class).getFloatActivityImage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FloatImgInfo>() {
                    @Override
                    public void onSuccess(FloatImgInfo data) {
                        // The value is stored before the event is posted, so a subscriber that
                        // reads getFloatImgInfo in its handler sees the new data.
                        floatImgInfo = data;
                        EventBus.getDefault().post(new FloatImageEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public FloatImgInfo getFloatImgInfo() {
        return floatImgInfo;
    }
}
