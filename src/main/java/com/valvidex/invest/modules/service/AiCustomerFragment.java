package com.valvidex.invest.modules.service;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.app.App;
import com.valvidex.invest.beans.Message;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.base.BaseMvpFragment;
import com.valvidex.invest.modules.service.chat.MessageAdapter;
import com.valvidex.invest.modules.service.udesk.UdeskHelper;
import com.orhanobut.logger.Logger;
import com.syw.base.utils.common.NetworkUtils;
import com.syw.base.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 智能客服聊天页
 */
public class AiCustomerFragment extends BaseMvpFragment implements AiCustomerContract.View, MessageAdapter.ChangeBatchListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etMessage)
    EditText etMessage;


    private MessageAdapter adapter;

    /**
     * Starts at 1 and advances only when a non-empty page arrives, so an empty page asks for the
     * same page again.
     */
    private int pageNo = 1;

    @Inject
    AiCustomerPresenter presenter;

    Boolean hasMore = true;

    private AiChatStream chatStream;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_customer;
    }

    @Override
    protected void init() {
        // 初始化请求处理器
        chatStream = new AiChatStream(new AiChatStream.Listener() {
            // Runs on the stream's thread. One pair of surrounding quotes is stripped, then
            // escapes are replaced; e.g. "Hi\nthere" in quotes becomes Hi, a newline, there.
            @Override
            public void onChunk(String chunk) {
                try {
                    String unescaped = chunk;
                    // 检查是否需要解码
                    if (chunk.startsWith("\"") && chunk.endsWith("\"")) {
                        // 去掉首尾的引号
                        unescaped = chunk.substring(1, chunk.length() - 1);
                    }
                    // 处理转义序列
                    // An escaped backslash is set aside first, so an n after it stays a letter.
                    unescaped = unescaped.replace("\\\\", "\u0000")
                            .replace("\\n", "\n")
                            .replace("\\\"", "\"")
                            .replace("\u0000", "\\");
                    String finalUnescaped = unescaped;
                    // The first chunk replaces the "..." placeholder and later chunks append to
                    // it; chunks are applied only while the last list item is an assistant
                    // message.
                    getActivity().runOnUiThread(() -> {
                        Message lastMessage = adapter.getLastMessage();
                        if (lastMessage != null) {
                            if (lastMessage.getFromType().equals("assistant")) {
                                String content = lastMessage.getContent();
                                if ("...".equals(content)) {
                                    content = finalUnescaped;
                                } else {
                                    content += finalUnescaped;
                                }
                                lastMessage.setContent(content);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.e("ChatFragment", "处理消息异常", e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Cleared before the attached check, so a reply that ends after the fragment
                // detaches does not leave sending stuck at true.
                sending = false;
                Activity activity = getActivity();
                if (activity == null || !isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    Message lastMessage = adapter.getLastMessage();
                    if (lastMessage != null && lastMessage.getFromType().equals("assistant")) {
                        // 如果...不被更新，表示后端出错了
                        if ("...".equals(lastMessage.getContent())) {
                            lastMessage.setContent("服务器错误,请点击左下方联系人工客服");
                        }
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // Cleared on failure too; sending is reset only here and in onComplete.
                sending = false;
                Activity activity = getActivity();
                if (activity == null || !isAdded()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    showToast(error);//网络异常时显示Toast提示
                });
                // An answer that never came says so, as at the end of a reply.
                onComplete();
            }

            private void showToast(String message) {
                if (isAdded() && getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        adapter.setChangeBatchListener(this);
        recyclerView.setAdapter(adapter);
        setupViews();
        presenter.loadPresetQuestions();
    }

    /**
     * Each call asks for the next page of 10 messages; once the server reports no next page, it
     * only shows a toast.
     */
    @Override
    protected void loadData() {
        UmengEventTracker.logEvent(getContext(), "ai_service");
        if (hasMore) {
            Map<String, Integer> params = new HashMap<>();
            params.put("pageSize", 10);//pageSize=10  分页信息：每页显示10条数据
            params.put("pageNo", pageNo);
            presenter.loadMessages(params);
        } else {
            Toast.makeText(getContext(), "没有更多消息了", Toast.LENGTH_SHORT).show();
            refreshLayout.finishRefresh();
        }
    }

    private void setupViews() {
    }

    /**
     * The preset card is added to the list once; later batches update the same Message in place
     * and redraw the whole list. The click listener is set again on every call.
     */
    private void showPresetQuestions(List<String> questions) {
        if (presetMessage == null) {
            presetMessage = new Message();
            presetMessage.setMessageType(3);
            presetMessage.setFromType("qust");
            presetMessage.setPresetQuestions(questions);
            adapter.addMessage(presetMessage);
        } else {
            presetMessage.setPresetQuestions(questions);
            adapter.notifyDataSetChanged();
        }
        // 设置点击监听器
        adapter.setPresetListener(question -> {
            // 检查是否正在发送消息
            if (!sending) {
                // Preset taps use the same sending guard as the send button.
                etMessage.setText(question);
                sendMessage(question);
            } else {
                // 显示消息正在处理的提示
                Toast.makeText(getContext(), "消息处理中，请勿频繁发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static AiCustomerFragment newInstance() {
        return new AiCustomerFragment();
    }

    /**
     * Set by sendMessage; only the stream's onComplete or onError clears it.
     */
    private boolean sending = false;
    private Message presetMessage;


    /**
     * 记录最近三次提问内容
     */
    private static final int MAX_HISTORY_SIZE = 3;
    /**
     * Newest question sits at index 0; the list never holds more than MAX_HISTORY_SIZE entries.
     */
    private List<String> history = new ArrayList<>();

    /**
     * 将用户提问添加到历史记录
     * @param message 用户提问内容
     */
    private void addToHistory(String message) {
        // 将新消息添加到列表开头
        history.add(0, message);

        // 如果超过最大大小，移除最旧的消息
        while (history.size() > MAX_HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
    }

    /**
     * Returns "" when nothing was asked; otherwise a header line, then the questions newest first,
     * one per line. After asking A, B, C, D it lists D, C, B.
     */
    public String buildHistoryText() {
        if (history.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("当前咨询:\n");

        for (int i = 0; i < history.size(); i++) {
            sb.append(history.get(i));
            if (i < history.size() - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    /**
     * Empty text is ignored. The user message goes in first, then a "..." assistant placeholder,
     * which must be the last item because stream callbacks only update the final item.
     */
    public void sendMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            // 将用户消息添加到历史记录
            addToHistory(content);
            sending = true;
            Message userMessage = new Message();
            userMessage.setContent(content);
            userMessage.setFromType("user");
            userMessage.setMessageType(0);
            userMessage.setTime(System.currentTimeMillis());
            adapter.addMessage(userMessage);

            Message message = new Message();
            message.setContent("...");
            message.setFromType("assistant");
            message.setMessageType(0);
            message.setTime(System.currentTimeMillis());
            // 将大模型回答消息添加到消息列表
            adapter.addMessage(message);
            etMessage.setText("");

            // 使用处理类发送消息
            chatStream.sendMessage(content);

            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onChangeBatch() {
        presenter.loadPresetQuestions();
    }

    @Override
    public void onPresetQuestions(List<String> questions) {
        if (questions != null && !questions.isEmpty()) {
            getActivity().runOnUiThread(() -> {
                showPresetQuestions(questions);
            });
        }
    }

    /**
     * hasMore is taken from every response, even an empty one; pageNo advances only when the page
     * has messages.
     */
    @Override
    public void onMessagesLoaded(Boolean haveNext, List<Message> messages) {
        hasMore = haveNext;
        if (messages != null && !messages.isEmpty()) {
            adapter.prependMessages(messages);
            pageNo++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further stream callbacks from reaching this destroyed fragment.
        if (chatStream != null) {
            chatStream.cancel();
        }
    }

    @OnClick({R.id.btnSend, R.id.jump_to_human_customer_service_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // 检查是否正在发送消息
                if (!sending) {
                    sendMessage(etMessage.getText().toString());
                } else {
                    // 显示消息正在处理的提示
                    Toast.makeText(getContext(), "消息处理中，请勿频繁发送", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.jump_to_human_customer_service_layout:
                UmengEventTracker.logEvent(getContext(), "jump_to_human_customer_service");
                String network = NetworkUtils.getNetworkType(App.getInstance());
                if (UserManager.getInstance().isLogin()) {
                    User user = UserManager.getInstance().getUser();
                    // Logged-in users get the recent questions as a separate first message; guests
                    // get them appended to the app-name-and-network string. The history is cleared
                    // after either path.
                    UdeskHelper.startChatWithFirstMessage(getContext(), DeviceUtils.getDeviceId(), user.getNickname(), user.getMobile(), getString(R.string.app_name) + "2" + network, buildHistoryText());
                    TimingKeyMapper.recordTiming("online_service_times");
                } else {
                    UdeskHelper.startChat(getContext(), DeviceUtils.getDeviceId(), "游客", null, getString(R.string.app_name) + "2" + network + buildHistoryText());
                }
                // 清除历史记录
                history.clear();
                break;
        }
    }


}
