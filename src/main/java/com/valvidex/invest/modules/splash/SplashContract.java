/*
 * Pairs the splash view's two display callbacks with the presenter's opening-text load.
 */
package com.valvidex.invest.modules.splash;

import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

public interface SplashContract {

  interface SplashViewContract extends BaseView {

    void showPageContent(String content);

    void showGuideImages(List<String> images);
  }

  /**
   * Only the opening-text load is declared here; the guide-image load exists on SplashPresenter
   * alone.
   */
  interface SplashPresenterContract extends BasePresenter {
    void loadOpenPageContent();
  }

}
