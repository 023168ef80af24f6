package com.valvidex.invest.net;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.MarketChannel;
import com.valvidex.invest.quotation.beans.KlineInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Quotation endpoints. */
public interface QuotationApi {
    // 行情栏目
    @POST("commodity/channel/list")
    Observable<Result<List<MarketChannel>>> getMarketChannels();

    // 栏目行情
    @FormUrlEncoded
    @POST("commodity/price/list")
    Observable<Result<List<CommodityPriceInfo>>> getChannelPrices(@Field("channelCode") String channelCode);

    // K线, period in seconds, the newest last
    @FormUrlEncoded
    @POST("commodity/kline")
    Observable<Result<List<KlineInfo>>> getKline(@Field("commodityId") String commodityId, @Field("period") int period, @Field("count") int count);

    // 商品行情列表
    @POST("commodity/price/list")
    Observable<Result<List<CommodityPriceInfo>>> getCommodityPrices();
}
