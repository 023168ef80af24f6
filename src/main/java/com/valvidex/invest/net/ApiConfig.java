/*
 * Builds the shared Retrofit instance and the helpers around it. Every API interface comes from
 * create, whose OkHttp client stamps each request with the GeneralParam JSON and, when a token
 * exists, the user's token. GeneralParam is built lazily and cached in a public static field that
 * other code clears to force a rebuild. The base URL is read from a system property on each call,
 * but the ApiUrls and Urls constants are fixed when those classes first load.
 */
package com.valvidex.invest.net;

import com.valvidex.invest.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Server addresses and the common request headers. The base URL is a setting: the system property
 * "valvidex.api.baseUrl" (the start and the tests point it at the API stand-in), else
 * http://localhost:8080. Web pages live under the base URL's h5/ path.
 */
public class ApiConfig {
    public static final String BASE_URL_PROPERTY = "valvidex.api.baseUrl";

    /** The cached GeneralParam header; set to null when a device id changed, so it is built again. */
    public static String commonParams;

    /** The WLAN MAC address sent in GeneralParam; set to null after login stored a new one. */
    public static String cachedMacAddress;

    /**
     * Shared by every create call and replaced only when the base URL changes; it is guarded by
     * create's class lock.
     */
    private static Retrofit retrofit;

    public static String getBaseUrl() {
        // Read on every call, so the result follows the property; no trailing slash is added here.
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080");
    }

    /** The GeneralParam header: JSON of the platform and device ids. */
    public static String getGeneralParam() {
        // Built once and reused until commonParams is set to null. With no MAC cached, for
        // example, the header is the JSON of platform android and an empty mac.
        if (commonParams == null) {
            try {
                JSONObject params = new JSONObject();
                params.put("platform", "android");
                params.put("mac", cachedMacAddress == null ? "" : cachedMacAddress);
                commonParams = params.toString();
            } catch (JSONException e) {
                // On a JSON error the header is empty and nothing is cached, so the next request
                // tries again.
                return "";
            }
        }
        return commonParams;
    }

    /**
     * An API interface on the base URL; every call carries GeneralParam and the user's token. A
     * changed base URL setting takes effect on the next call.
     */
    public static synchronized <T> T create(Class<T> api) {
        // Retrofit keeps the base URL with the slash createRetrofit appended, so the property
        // value plus a slash must match it exactly. A property without a trailing slash matches;
        // one that already ends in a slash never matches and forces a rebuild on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl() + "/")) {
            // A rebuild also creates a new OkHttp client, and API objects created earlier keep
            // using the old base URL.
            retrofit = createRetrofit(createClient());
        }
        return retrofit.create(api);
    }

    /** The HTTP client of every API call: it adds GeneralParam and the user's token. */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            // header replaces any GeneralParam the call already set. getGeneralParam runs per
            // request, so clearing the cache takes effect on the next call.
            Request.Builder request = chain.request().newBuilder().header("GeneralParam", getGeneralParam());
            String token = UserManager.getInstance().getToken();
            // Without a token no Authorization header is added; a present token is sent as it is,
            // with no scheme prefix.
            if (token != null) {
                request.header("Authorization", token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    /** A Retrofit on the base URL, with Gson answers and RxJava calls. */
    public static Retrofit createRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Web pages opened in the in-app browser. */
    public static class ApiUrls {
        /**
         * Computed when ApiUrls loads, so later changes to the base URL property do not reach
         * these addresses.
         */
        private static final String H5 = getBaseUrl() + "/h5/";
        public static final String USER_AGREEMENT = H5 + "agreement/user.html";
        public static final String PRIVACY_STATEMENT = H5 + "agreement/privacy.html";
        public static final String DISCLAIMER = H5 + "agreement/disclaimer.html";
        public static final String INDULGE_RULE_URL = H5 + "rule/indulge.html";
        public static final String MARKET_TIME_URL = H5 + "market/time.html";
        public static final String MARKET_CLOSED_URL = H5 + "market/closed.html";
        /** Takes the analysis id and the commodity id. */
        public static final String ANALYSIS_DETAIL_URL = H5 + "analysis/detail.html?id=%s&commodityId=%s";
        /** Takes the commodity id. */
        public static final String GOODS_DETAIL_URL = H5 + "goods/detail.html?commodityId=%s";
        /** Takes the sku id. */
        public static final String PRODUCT_DETAIL_URL = H5 + "mall/product.html?skuId=%s";
        /** Takes the sku id. */
        public static final String SKU_INFO_URL = H5 + "sku/info.html?skuId=%s";
        /** Takes the hold position id. */
        public static final String ORDER_PICK_UP_URL = H5 + "order/pickUp.html?holdPositionId=%s";
        /**
         * The coupon page has two addresses, one for a logged-in user and one for a guest.
         */
        public static final String COUPON_URL_LOGGED_IN = H5 + "coupon/index.html";
        public static final String COUPON_URL_GUEST = H5 + "coupon/guest.html";
        public static final String EARN_GUIDE_URL = H5 + "guide/earn.html";
        public static final String EARN_GUIDE_LOGIN_URL = H5 + "guide/earnLogin.html";
        public static final String FOLLOW_RULES_URL = H5 + "rule/follow.html";
        public static final String INTEGRAL_URL = H5 + "integral/index.html";
        public static final String INTEGRAL_RULE_URL = H5 + "rule/integral.html";
        public static final String MALL_URL = H5 + "mall/index.html";
        public static final String MEMBERSHIP_BENEFITS_URL = H5 + "membership/index.html";
        public static final String TASK_CENTER_URL = H5 + "task/center.html";
        public static final String HELP_CENTER_URL = H5 + "help/index.html";
        public static final String PLAN_B_HELP_CENTER_URL = H5 + "help/planB.html";
        public static final String ORDER_URL = H5 + "mall/order.html";
        public static final String DELIVER_PREORDER_URL = H5 + "mall/deliverPreorder.html";
        public static final String INVITE_URL = H5 + "invite/index.html";
    }

    /** Web pages of the trade side. */
    public static class Urls {
        /**
         * Its own copy of the page root, also fixed when Urls first loads. The templates here are
         * filled by String.format: ORDER_LIST needs an integer, and CONTRACT_AGREEMENT values are
         * inserted without any URL encoding.
         */
        private static final String H5 = getBaseUrl() + "/h5/";
        /** Takes the order state: 2 = unfinished, 5 = completed. */
        public static final String ORDER_LIST = H5 + "mall/orderList.html?state=%d";
        /**
         * Takes the user's phone, commodity name, sku id, lots, side (1 rise, 2 fall), total cost,
         * commodity id and price.
         */
        public static final String CONTRACT_AGREEMENT = H5 + "agreement/contract.html?mobile=%s&name=%s&skuId=%s"
                + "&num=%s&side=%s&total=%s&commodityId=%s&price=%s";
        public static final String MAKE_INTEGRAL = H5 + "integral/make.html";
    }
}
