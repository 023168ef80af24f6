package com.valvidex.invest.modules.service;

import com.valvidex.invest.beans.Message;
import com.syw.base.app.mvp.BaseView;

import java.util.List;
import java.util.Map;

/**
 * View receives results; Presenter starts loading the preset questions and pages of past
 * messages.
 */
public interface AiCustomerContract {

    interface View extends BaseView {
        void onPresetQuestions(List<String> questions);

        void onMessagesLoaded(Boolean haveNext, List<Message> messages);

    }

    interface Presenter {
        void loadPresetQuestions();
        void loadMessages(Map<String, Integer> params);
    }

}
