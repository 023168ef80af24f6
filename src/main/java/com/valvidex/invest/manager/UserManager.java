/*
 * Keeps the logged-in user's state in one shared instance. The token is read lazily from SpUtils
 * and written on login and logout. The user, account and level data are each fetched by a refresh
 * call on an io thread, then stored on the main thread before that call posts its event. saveToken
 * must come first, since every refresh returns early while isLogin is false. logout clears all
 * four fields, so the getters return null afterwards, and a failed request leaves the previous
 * value in place.
 */
package com.valvidex.invest.manager;

import android.text.TextUtils;

import com.syw.base.utils.storage.SpUtils;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.NewMessageEvent;
import com.valvidex.invest.event.UpdateAccountInfoEvent;
import com.valvidex.invest.event.UserExperienceEvent;
import com.valvidex.invest.event.UserInfoEvent;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.UserApi;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged-in user: the token (kept in SpUtils, so the login survives a restart), the user's
 * info, funds and level, each loaded from the server and announced on EventBus.
 */
public class UserManager {
    /**
     * Preference key under which the token persists; logout writes null to the same key.
     */
    private static final String KEY_TOKEN = "user_token";
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Cache of the stored token; while it is null, getToken goes back to SpUtils on every call.
     */
    private String token;
    private User user;
    /**
     * Stays null until the first refreshAccountInfo succeeds; TradeAccountManager treats null as
     * having no trade account.
     */
    private AccountInfo accountInfo;
    private UserExperienceInfo userExperienceInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both a null and an empty token count as logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        // Only a null cache triggers a read, so once a token is held later calls skip storage;
        // after logout each call reads storage again.
        if (token == null) {
            token = SpUtils.getString(KEY_TOKEN, null);
        }
        return token;
    }

    /** Keeps the token of a new login, tells the screens and loads the user's data. */
    public void saveToken(String token) {
        // The token is cached and persisted before the refreshes below, because each of them
        // checks isLogin and would otherwise return at once.
        this.token = token;
        SpUtils.putString(KEY_TOKEN, token);
        EventBus.getDefault().post(new LoginStateEvent(true));
        refreshUserInfo();
        refreshAccountInfo();
    }

    public void logout() {
        // getToken() is evaluated here, before the lines below clear it, so the server request
        // still carries the old token; its result and errors are dropped, and local state is
        // cleared without waiting for it.
        ApiConfig.create(ApiService.class).logout(ApiConfig.getGeneralParam(), getToken())
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
        SpUtils.putString(KEY_TOKEN, null);
        token = null;
        user = null;
        accountInfo = null;
        userExperienceInfo = null;
        EventBus.getDefault().post(new LoginStateEvent(false));
    }

    public User getUser() {
        return user;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public UserExperienceInfo getUserExperienceInfo() {
        return userExperienceInfo;
    }

    /** Loads the user's info and level. */
    public void refreshUserInfo() {
        if (!isLogin()) {
            return;
        }
        ApiService api = ApiConfig.create(ApiService.class);
        // The two requests run independently, so UserInfoEvent and UserExperienceEvent can arrive
        // in either order.
        api.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User data) {
                        user = data;
                        EventBus.getDefault().post(new UserInfoEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        api.getUserExperience().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserExperienceInfo>() {
                    @Override
                    public void onSuccess(UserExperienceInfo data) {
                        userExperienceInfo = data;
                        EventBus.getDefault().post(new UserExperienceEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /** Loads the user's funds and open positions. */
    public void refreshAccountInfo() {
        if (!isLogin()) {
            return;
        }
        ApiConfig.create(UserApi.class).getAccountInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        accountInfo = data;
                        EventBus.getDefault().post(new UpdateAccountInfoEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        // Started right after subscribing, without waiting for the funds answer, so positions are
        // requested even if that request fails.
        HoldPositionManager.getInstance().requestHoldPositions();
    }

    /** Asks whether there are new messages and posts the answer as NewMessageEvent. */
    public void requestRedDot() {
        if (!isLogin()) {
            return;
        }
        ApiConfig.create(ApiService.class).hasNewMessages().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The server's Boolean is passed on as it came; a failure posts no event.
                        EventBus.getDefault().post(new NewMessageEvent(data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /** Uploads the push device token. */
    public void setDeviceToken(String deviceToken) {
        // Sent with no login check and no main-thread step, since nothing is done with the answer.
        ApiConfig.create(ApiService.class).updateXgToken(deviceToken).subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }
}
