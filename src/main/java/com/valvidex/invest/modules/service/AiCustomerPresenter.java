/*
 * Fetches preset questions and pages of chat history for AiCustomerFragment through ApiService.
 * Each request runs on the io scheduler, returns on the main thread and is tied to the fragment's
 * lifecycle through bindToLifecycle. Results go back to the fragment by calling its own methods.
 */
package com.valvidex.invest.modules.service;

import com.valvidex.invest.beans.Message;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AiCustomerPresenter implements AiCustomerContract.Presenter {

    private ApiService api;
    private AiCustomerFragment view;

    @Inject
    public AiCustomerPresenter(ApiService api, AiCustomerFragment view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void loadPresetQuestions() {
        // The list returned by createConversation is used as the preset questions.
        api.createConversation().compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> questions) {
                        view.onPresetQuestions(questions);
                    }

                    // Failures are dropped, so the view keeps its current preset questions.
                    @Override
                    public void onFailure(int errorCode, String errorTips) {
                    }
                });
    }

    @Override
    public void loadMessages(Map<String, Integer> params) {
        api.getChatList(params)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<Message>>() {
                    @Override
                    public void onFailure(int errorCode, String errorTips) {
                        // finishLoading runs on failure as well as on success, so the view's
                        // loading state ends on either outcome.
                        view.finishLoading();
                    }

                    @Override
                    public void onSuccess(PageResult<Message> result) {
                        view.finishLoading();
                        // haveNext becomes the fragment's hasMore flag even when the list is
                        // empty.
                        view.onMessagesLoaded(result.isHaveNext(), result.getList());
                    }
                });

    }

}
