/*
 * Shows the first page of the user's messages as a plain list of titles. It opens a message's link
 * when its row is tapped. Opening the screen also marks messages read on the server. initData
 * starts two independent requests at once: the list request feeds showMessages on the main thread,
 * and the clear-unread request, once it succeeds, asks UserManager for a new red-dot state.
 */
package com.valvidex.invest.modules.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.route.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心: the user's messages from the server; a tap opens the message's link, and opening the
 * screen marks them read.
 */
@Route(path = "/message/center")
public class MessageCenterActivity extends BaseActivity {

    public static void start() {
        // The path must match the @Route annotation on this class, or ARouter finds no
        // destination.
        ARouter.getInstance().build("/message/center").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.message_center);
    }

    @Override
    protected void initData() {
        // Only page 1 is asked for, with up to 100 messages, so any later messages never appear
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "100");
        ApiService api = ApiConfig.create(ApiService.class);
        api.getMessageList(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<MessageInfo>>() {
                    @Override
                    public void onSuccess(PageResult<MessageInfo> data) {
                        showMessages(data.getList());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the empty list is still passed on, so the empty hint shows
                        // instead of a blank screen.
                        ToastUtils.show(msg);
                        showMessages(new ArrayList<>());
                    }
                });
        // This request has no bindToLifecycle, so it runs to the end even if the screen closes
        // first. Its failure is ignored on purpose in the empty onFailure.
        api.clearUnreadMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        UserManager.getInstance().requestRedDot();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    private void showMessages(List<MessageInfo> messages) {
        // The titles are built in the same order as messages, so a row's position indexes both
        // lists. Tapping row 2 reads messages.get(2).
        List<String> titles = new ArrayList<>();
        for (MessageInfo message : messages) {
            titles.add(message.getTitle());
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String link = messages.get(position).getLink();
            // A message with a null or empty link does nothing when tapped.
            if (!TextUtils.isEmpty(link)) {
                Router.open(link);
            }
        });
        findViewById(R.id.empty_tv).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
