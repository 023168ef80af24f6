package com.valvidex.invest.net;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Quotation endpoints. */
public interface ApiService2 {
    // 商品行情列表
    @POST("commodity/price/list")
    Observable<Result<List<CommodityPriceInfo>>> getCommodityPrices();
}
