/*
 * Fetches two front-end config entries for the splash screen and passes them to the activity: the
 * opening text and the guide image list. Both requests are tied to the activity's lifecycle, run
 * on the io scheduler and deliver on the main thread. The opening text is shown only when present,
 * and its errors are ignored. A guide response and a guide error both reach showGuideImages.
 */
package com.valvidex.invest.modules.splash;

import android.text.TextUtils;

import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.Result;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.syw.base.common.json.GsonHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SplashPresenter implements SplashContract.SplashPresenterContract {

    private ApiService apiService;
    /**
     * Held as the concrete activity because bindToLifecycle is called on it.
     */
    private SplashActivity view;

    @Inject
    public SplashPresenter(ApiService apiService, SplashActivity view) {
      this.apiService = apiService;
      this.view = view;
    }

    @Override
    public void loadOpenPageContent() {
        // Requests the config by key and expects the returned map to contain that same key.
        apiService
            .getFrontConfig("openPageContent")
            .compose(view.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Result<Map<String, String>>>() {
                @Override
                public void onSubscribe(Disposable d) { }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Result<Map<String, String>> result) {
                    // A missing result, missing data or empty text leaves the view's text
                    // unchanged.
                    if (result != null && result.getData() != null){
                        String openPageContent = result.getData().get("openPageContent");
                        if (!TextUtils.isEmpty(openPageContent)) {
                            view.showPageContent(openPageContent);
                        }
                    }
                }

                // Failures are dropped, so the page text is simply not set.
                @Override
                public void onError(Throwable t) {

                }
            });
    }


    /**
     * Unlike loadOpenPageContent, this is not part of the presenter contract; the activity calls
     * it through the concrete type.
     */
    public void loadGuideImages() {
      apiService
          .getFrontConfig("rytz_trade_unlogin_pics")
          .compose(view.bindToLifecycle())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Result<Map<String, String>>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Result<Map<String, String>> result) {
                  if (result != null && result.getData() != null){
                      // The value is parsed as a JSON array of URL strings. Gson returns null for
                      // null content, and a value that is no such array gives null too; the view
                      // accepts null.
                      String content = result.getData().get("rytz_trade_unlogin_pics");
                      List<String> list = null;
                      try {
                          list = GsonHelper.getGson().fromJson(
                              content, new TypeToken<List<String>>(){}.getType());
                      } catch (JsonParseException e) {
                          // list stays null
                      }
                      view.showGuideImages(list);
                  } else {
                      // Missing data still reports null, so the view's guideImages field gets set.
                      view.showGuideImages(null);
                  }
              }

              @Override
              public void onError(Throwable e) {
                  // A request failure is reported as no images, which sends enterNextPage to the
                  // main page.
                  view.showGuideImages(null);
              }

              @Override
              public void onComplete() {

              }
          });
    }
}
