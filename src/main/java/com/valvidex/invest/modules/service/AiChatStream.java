/*
 * Streams a chat reply as server-sent events and hands each piece to a Listener. sendMessage
 * cancels the stream this instance last opened and sends the URL-encoded message as a GET query
 * with the general-parameter and token headers. It keeps the new EventSource so that cancel can
 * stop it. Listener calls come straight from the event-source callbacks, with no switch to the
 * main thread.
 */
package com.valvidex.invest.modules.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * description: 流式处理大模型返回消息的类
 */
public class AiChatStream {
    
    public interface Listener {
        void onChunk(String chunk);
        void onComplete();
        void onError(String error);
    }
    
    /**
     * Every instance shares this client. A read timeout of 0 means no read timeout, so a reply
     * with long gaps between events is not cut off.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    
    private EventSource eventSource;
    private Listener listener;
    
    public AiChatStream(Listener listener) {
        this.listener = listener;
    }
    
    public void cancel() {
        if (eventSource != null) {
            eventSource.cancel();
        }
    }
    
    public void sendMessage(String message) {
        try {
            // 取消之前的请求
            if (eventSource != null) {
                eventSource.cancel();
            }

            // 构建请求URL
            String encodedMessage = URLEncoder.encode(message, "UTF-8");
            // URLEncoder uses form encoding, so "a b?" is sent as message=a+b%3F.
            String apiUrl = ApiConfig.getBaseUrl() + "/agent/streamChat?message=" + encodedMessage;

            Request request = new Request.Builder()
                    .url(apiUrl)
                    .header("GeneralParam", ApiConfig.getGeneralParam())
                    .header("Authorization", Objects.toString(UserManager.getInstance().getToken(), ""))
                    .header("Accept", "text/event-stream")
                    .build();

            EventSourceListener eventSourceListener = new EventSourceListener() {
                @Override
                public void onClosed(@NonNull EventSource eventSource) {
                    // A server that sends a complete event and then closes the stream causes two
                    // onComplete calls, one from onEvent and one from here.
                    listener.onComplete();
                }

                @Override
                public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                    // Any type other than complete, including a null type, is treated as text and
                    // passed on as a chunk.
                    if ("complete".equals(type)) {
                        // 处理完成事件
                        listener.onComplete();
                    } else {
                        // 处理消息事件
                        listener.onChunk(data);
                        Logger.d("ChatFragment", "更新消息内容: " + data);
                    }
                }
                
                @Override
                public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                    // The HTTP response is not read, so a status error reaches the listener only
                    // as the throwable's message or as Unknown error.
                    listener.onError(t != null ? t.getMessage() : "Unknown error");
                }
            };
            
            eventSource = EventSources.createFactory(HTTP_CLIENT).newEventSource(request, eventSourceListener);
        } catch (UnsupportedEncodingException e) {
            listener.onError("URL编码失败：" + e.getMessage());
        }
    }
}
