package com.valvidex.invest.net;

import com.valvidex.invest.beans.DayProfitInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Trade endpoints: coupons, follow orders and masters. */
public interface TradeApi {
    // 我的代金券
    @FormUrlEncoded
    @POST("coupon/list")
    Observable<Result<PageResult<CouponInfo>>> getCoupons(@FieldMap Map<String, String> params);

    // 可跟单的订单
    @POST("follow/order/list")
    Observable<Result<List<FollowOrderInfo>>> getFollowOrders();

    // 高手周榜
    @FormUrlEncoded
    @POST("follow/master/list")
    Observable<Result<PageResult<MasterInfo>>> getMasters(@FieldMap Map<String, Object> params);

    // 高手日榜
    @FormUrlEncoded
    @POST("follow/master/dayProfit")
    Observable<Result<DayProfitInfo>> getDayProfits(@FieldMap Map<String, Object> params);

    // 高手主页
    @FormUrlEncoded
    @POST("follow/master/info")
    Observable<Result<MasterInfo>> getMasterInfo(@Field("userId") String userId);
}
