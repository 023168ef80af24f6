/*
 * Loads one page of gain square entries for GainSquareFragment and hands the outcome back to it.
 */
package com.valvidex.invest.modules.square;

import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.utils.rx.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class GainSquarePresenter implements GainSquareContract.GainSquarePresenterContract {

  private ApiService apiService;
  private  GainSquareFragment view;

  @Inject
  public GainSquarePresenter(ApiService apiService, GainSquareFragment view) {
    this.apiService = apiService;
    this.view = view;
  }

  /**
   * The request is tied to the fragment's lifecycle before schedulers are applied; on success the
   * page's has-next flag and items go to showData, and on failure only the message reaches
   * showError.
   */
  @Override
  public void loadSquareList(Map<String ,String> params){
    apiService.getGainSquareList(params).compose(view.bindToLifecycle())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ApiCallback<PageResult<GainSquareInfo>>() {
          @Override
          public void onSuccess(PageResult<GainSquareInfo> result) {
            view.showData(result.isHaveNext(), result.getList());
          }

          @Override
          public void onFailure(int code, String message) {
            view.showError(message);
          }
        });
  }

}
