/*
 * Caches all products in one list loaded by requestSkus and answers lookups by linear scan: by sku
 * id, by commodity with optional weight and prepay filters, and by commodity keeping VIP products
 * only when a coupon matches their weight and prepay. Until the first load succeeds, every lookup
 * returns null or an empty list.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiClient;
import com.valvidex.invest.net.ApiConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The products (skus) of all contracts. */
public class SkuManager {
    private static final SkuManager INSTANCE = new SkuManager();

    private List<SkuInfo> skus = new ArrayList<>();

    public static SkuManager getInstance() {
        return INSTANCE;
    }

    public void requestSkus() {
        ApiConfig.create(ApiClient.class).getSkus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<SkuInfo>>() {
                    @Override
                    public void onSuccess(List<SkuInfo> data) {
                        // The server's list replaces the old one as returned; a failed load keeps
                        // the previous list.
                        skus = data;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public SkuInfo getSkuInfo(String skuId) {
        for (SkuInfo sku : skus) {
            // The first sku whose id equals skuId is returned; if none matches, the method returns
            // null.
            if (sku.getSkuId().equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    /** The commodity's skus; a non-null weight or prepay keeps only the skus with that value. */
    public List<SkuInfo> getSkuList(String commodityId, BigDecimal weight, BigDecimal prepay) {
        List<SkuInfo> list = new ArrayList<>();
        for (SkuInfo sku : skus) {
            // compareTo ignores scale, so a weight of 1.0 matches a sku weight of 1.00, which
            // equals would reject.
            if (sku.getCommodityId().equals(commodityId)
                    && (weight == null || weight.compareTo(sku.getWeight()) == 0)
                    && (prepay == null || prepay.compareTo(sku.getPrePay()) == 0)) {
                list.add(sku);
            }
        }
        return list;
    }

    /** The commodity's skus without VIP skus, unless one of the coupons fits a VIP sku. */
    public List<SkuInfo> getSkuListByCoupons(String commodityId, List<CouponInfo> coupons) {
        List<SkuInfo> list = new ArrayList<>();
        // Example: a VIP sku with weight 1 and prepay 100 stays only if some coupon has weight 1
        // and prepay 100; non-VIP skus always stay.
        for (SkuInfo sku : getSkuList(commodityId, null, null)) {
            if (!sku.isVip() || fits(sku, coupons)) {
                list.add(sku);
            }
        }
        return list;
    }

    private boolean fits(SkuInfo sku, List<CouponInfo> coupons) {
        // A null coupon list fits no VIP sku, so every VIP sku is dropped.
        if (coupons != null) {
            for (CouponInfo coupon : coupons) {
                if (coupon.getWeight().compareTo(sku.getWeight()) == 0 && coupon.getPrepay().compareTo(sku.getPrePay()) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
