/*
 * Declares the gain square list view and presenter as plain specializations of the shared list
 * contract for GainSquareInfo.
 */
package com.valvidex.invest.modules.square;

import com.valvidex.invest.beans.GainSquareInfo;
import com.syw.base.app.ListContract;

public interface GainSquareContract {

  interface GainSquareViewContract extends ListContract.View<GainSquareInfo> { }

  interface GainSquarePresenterContract extends ListContract.Presenter { }
}
