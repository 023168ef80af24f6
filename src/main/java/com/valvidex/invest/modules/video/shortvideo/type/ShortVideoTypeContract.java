/*
 * Pairs a view that displays a list of short-video types with a presenter whose only job is to
 * load those types.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoType;
import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

public interface ShortVideoTypeContract {

    interface TypeViewContract extends BaseView {

        void showTypes(List<ShortVideoType> types);

    }

    interface TypePresenterContract extends BasePresenter {
        void loadTypes();
    }

}
