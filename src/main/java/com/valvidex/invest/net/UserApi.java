package com.valvidex.invest.net;

import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.CloseOrderInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Funds and open positions of the logged-in user. */
public interface UserApi {
    // 平仓
    @FormUrlEncoded
    @POST("trade/order/close")
    Observable<Result<CloseOrderInfo>> closeOrder(@Field("holdPositionId") String holdPositionId);

    // 交易账户资金
    @POST("user/account/info")
    Observable<Result<AccountInfo>> getAccountInfo();

    // 持仓列表
    @POST("trade/holdPosition/list")
    Observable<Result<List<HoldPositionInfo>>> getHoldPositions();
}
