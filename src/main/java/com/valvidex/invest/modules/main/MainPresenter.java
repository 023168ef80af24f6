/*
 * Fires the main screen's start-up and per-tab requests and routes each reply to the view, to
 * local storage or to the push connection. Every request goes through load, which binds it to the
 * view's lifecycle, runs it on the io scheduler and delivers on the main thread. Failures are
 * dropped, so no view callback fires for them. Login-only requests return before any network call
 * when no user is logged in. Besides the api and the view the presenter keeps no state.
 */
package com.valvidex.invest.modules.main;

import com.syw.base.utils.storage.SpUtils;
import com.syw.mqtt.MqttManager;
import com.syw.mqtt.beans.MqttInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.HomeAlertInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.PopupInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.Result;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what the main screen shows besides its tabs: the start-up report, the advert banners, the home
 * alerts, the invite state, the floating popup, the indulge rule and the task-centre hint.
 */
public class MainPresenter {
    /**
     * Serves both as the key asked for in the front config and as the SpUtils key the text is
     * saved under.
     */
    private static final String INDULGE_RULE_POPUP = "indulge_rule_popup";

    private final ApiService apiService;
    private final MainContract.MainView view;

    /** Told whether the indulge rule was triggered. */
    public interface IndulgeRuleCallback {
        void onResult(boolean triggered);
    }

    @Inject
    public MainPresenter(ApiService apiService, MainContract.MainView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /** Reports the app's start with the current device ids (sent in the GeneralParam header). */
    public void requestInit() {
        // The reply is ignored; only the call itself matters.
        load(apiService.reportAppStart(), data -> { });
    }

    /** Keeps the indulge rule's popup text, which the quotation tab shows. */
    public void requestConfig() {
        load(apiService.getFrontConfig(INDULGE_RULE_POPUP), (Map<String, String> config) -> {
            // A missing or null entry leaves any earlier stored text in place rather than clearing
            // it.
            if (config != null && config.get(INDULGE_RULE_POPUP) != null) {
                SpUtils.putString(INDULGE_RULE_POPUP, config.get(INDULGE_RULE_POPUP));
            }
        });
    }

    /** The advert banners, of which the main screen shows one a day as a dialog. */
    public void requestBanners() {
        load(apiService.getBanners("MAIN"), (List<BannerInfo> banners) -> {
            // A null list sends nothing to the view, while an empty list is still passed on.
            if (banners != null) {
                view.onBannerList(banners);
            }
        });
    }

    /** A logged-in user who has not signed in today gets the task-centre hint on the user tab. */
    public void requestTaskCenterHint() {
        // Checked before the request, so a logged-out user causes no network call.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        load(apiService.checkSignedToday(), (Boolean signed) -> {
            // Only an explicit false shows the hint; a null reply is treated like a signed-in day.
            if (Boolean.FALSE.equals(signed)) {
                view.onTaskCenterHint();
            }
        });
    }

    /** Connects a logged-in user to the push broker the server names; its messages arrive as MqttMessageEvent. */
    public void requestMqtt() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        load(apiService.getMqttConnectInfo(), (MqttInfo info) -> MqttManager.getInstance().connect(info));
    }

    /**
     * Passes an alert on only when it is non-null and has a type, so a reply without a type shows
     * nothing.
     */
    public void requestHomeAlert() {
        load(apiService.getHomeAlert(), (HomeAlertInfo alert) -> {
            if (alert != null && alert.getType() != null) {
                view.onHomeAlert(alert);
            }
        });
    }

    /**
     * A null state is dropped; any non-null state reaches the view.
     */
    public void requestInviteState() {
        load(apiService.getInviteStatus(), (InviteState state) -> {
            if (state != null) {
                view.onInviteState(state);
            }
        });
    }

    public void requestPopup() {
        // The reply goes to the view as it is, null included.
        load(apiService.getNewUserGiftPopup(), (PopupInfo popup) -> view.onPopupInfo(popup));
    }

    public void checkIndulgeRule(IndulgeRuleCallback callback) {
        // A null or false reply reports false; if the request fails, the callback is never called.
        load(apiService.getAvoidIndulgeStatus(), (Boolean triggered) -> callback.onResult(Boolean.TRUE.equals(triggered)));
    }

    /**
     * One-method callback, so each request can pass a lambda typed to its own reply.
     */
    private interface OnData<T> {
        void accept(T data);
    }

    /** Runs a request off the main thread and hands its data back on it; a failure changes nothing. */
    private <T> void load(Observable<Result<T>> request, OnData<T> onData) {
        // The lifecycle binding comes first so the subscription ends with the view; subscribeOn
        // then puts the call on an io thread and observeOn brings the callbacks back to the main
        // thread, where view methods may run.
        request.compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        // Runs on the main thread, which is why the lambdas above can touch the
                        // view directly.
                        onData.accept(data);
                    }

                    // Empty: code and message are dropped, and no caller learns of the failure.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }
}
