package com.valvidex.invest.net;

import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.POST;

/** Market data endpoints: contracts, their products (skus) and the app's switches. */
public interface ApiClient {
    // 合约列表
    @POST("commodity/list")
    Observable<Result<List<ContractInfo>>> getContracts();

    // 商品规格列表
    @POST("commodity/sku/list")
    Observable<Result<List<SkuInfo>>> getSkus();

    // 前端开关
    @FormUrlEncoded
    @POST("app/general/frontConfig")
    Observable<Result<Map<String, String>>> getFrontConfig(@retrofit2.http.Field("keys") String keys);
}
