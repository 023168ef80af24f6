package com.valvidex.invest.modules.main.product;

import com.valvidex.invest.net.beans.HomeMallInfo;
import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

/**
 * View receives the full product list, which Presenter's loadData requests.
 */
public interface SelectedProductsContract {

    interface View extends BaseView {
        void showProducts(List<HomeMallInfo> mallProducts);
    }

    interface Presenter extends BasePresenter {
        void loadData();
    }
}
