/*
 * Turns a task number into an event key and sends it with null parameters to the same endpoint
 * EventSender uses, but only when a user is logged in.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import io.reactivex.schedulers.Schedulers;

/** Reports reward tasks the user finished (by task number) to the activity center. */
public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    /** Sends the report when a user is logged in; returns whether it was sent. */
    public boolean finishTask(int task) {
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        // The send is fire-and-forget, so a return of true means the request was started, not that
        // the server accepted it.
        ApiConfig.create(ApiService.class).reportUserEventKey(String.valueOf(task), null)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
        return true;
    }
}
