/*
 * Pairs a web page view, which must also be a BaseView so that requests can follow its lifecycle,
 * with a presenter whose only call is an image upload.
 */
package com.valvidex.invest.mvp.ui.web;

import com.syw.base.app.mvp.BaseView;
import com.valvidex.invest.modules.browser.BaseWebFragment;

import java.io.File;

/**
 * The web page and its presenter: the page hears the result of an upload it asked for.
 */
public interface WebViewContract {

    interface View extends BaseView, BaseWebFragment.JsResultListener {
    }

    interface Presenter {
        void uploadImage(String uploadType, File file);
    }
}
