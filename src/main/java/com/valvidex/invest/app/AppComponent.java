/*
 * Each provide method builds one object from its parameters; caching and the choice of which
 * Retrofit each API uses are made by DaggerAppComponent, which wraps every result in DoubleCheck.
 */
package com.valvidex.invest.app;

import com.syw.social.api.SocialApi;
import com.valvidex.invest.net.ApiClient;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.UserApi;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide module whose provide methods the generated *Factory classes of this package call:
 * the HTTP client, the two Retrofits on the configured base URL, and the API interfaces.
 */
@Module
public class AppComponent {

    @Provides
    OkHttpClient provideOkHttpClient() {
        return ApiConfig.createClient();
    }

    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return ApiConfig.createRetrofit(okHttpClient);
    }

    /**
     * Builds a second Retrofit exactly like provideRetrofit, from the same client;
     * DaggerAppComponent passes it only to the SocialApi provider.
     */
    @Provides
    Retrofit provideAltRetrofit(OkHttpClient okHttpClient) {
        return ApiConfig.createRetrofit(okHttpClient);
    }

    /**
     * Each create call returns a new implementation of the interface, so one instance per app
     * depends on the caller caching it.
     */
    @Provides
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    ApiClient provideApiClient(Retrofit retrofit) {
        return retrofit.create(ApiClient.class);
    }

    @Provides
    UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Provides
    SocialApi provideSocialApi(Retrofit retrofit) {
        return retrofit.create(SocialApi.class);
    }
}
