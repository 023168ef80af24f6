package com.valvidex.invest.net;

import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Market data endpoints: contracts and their products (skus). */
public interface ApiClient {
    // 合约列表
    @POST("commodity/list")
    Observable<Result<List<ContractInfo>>> getContracts();

    // 商品规格列表
    @POST("commodity/sku/list")
    Observable<Result<List<SkuInfo>>> getSkus();
}
