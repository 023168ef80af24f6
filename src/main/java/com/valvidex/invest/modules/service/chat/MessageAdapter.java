/*
 * Backs a chat RecyclerView with a growing list of Message objects and picks one of seven row
 * types from each message's sender and numeric message type. addMessage appends at the end and
 * prependMessages inserts in front, and each sends the matching insert notification so only the
 * new rows are laid out. getItemViewType maps a message to a type code, onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder passes the message to that holder's
 * bind. The image and voice rows and the preset row receive their listeners at bind time. The
 * change-batch listener is read from the adapter only when its text is clicked.
 */
package com.valvidex.invest.modules.service.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.Message;
import com.valvidex.invest.manager.UserManager;
import com.syw.base.utils.glide.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; user and
     * service image rows share one layout, as do the two voice rows, while text rows have separate
     * user and service layouts.
     */
    public static final int TYPE_USER_TEXT = 0;
    public static final int TYPE_SERVICE_TEXT = 1;
    public static final int TYPE_USER_IMAGE = 2;
    public static final int TYPE_SERVICE_IMAGE = 3;
    public static final int TYPE_USER_VOICE = 4;
    public static final int TYPE_SERVICE_VOICE = 5;
    /**
     * Private negative code for the preset-question row, which only a non-user message with
     * message type 3 produces.
     */
    private static final int TYPE_PRESET = -1;

    /**
     * List order is display order: index 0 is the topmost row, so earlier messages go in at the
     * front and new ones at the end.
     */
    private List<Message> messages = new ArrayList<>();

    /**
     * Public, and read by PresetViewHolder at click time, so replacing it also affects preset rows
     * already on screen.
     */
    public ChangeBatchListener changeBatchListener;

    /**
     * Handed to the preset row's nested adapter on every bind of that row.
     */
    private PresetQuestionAdapter.QuestionClickListener presetListener;

    /**
     * Captured by image and voice rows when they bind, so a listener set later reaches those rows
     * only once they are bound again.
     */
    private MessageClickListener messageClickListener;

    /**
     * Renders epoch milliseconds as 24-hour hour and minute in the device locale and default time
     * zone; for example a message at 9:05 pm local time shows as 21:05. A new formatter is built
     * on each call.
     */
    private static String formatTime(long ms) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    /**
     * Notifies only the one new position; with 4 messages already present, the new one lands at
     * index 4.
     */
    public void addMessage(Message message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // Sender "user" selects the user variants, and any other sender is treated as the service
        // side. For user messages, type 1 is image, 2 is voice and everything else is text, so a
        // user message of type 3 still becomes a text row.
        if (message.getFromType().equals("user")) {
            switch (message.getMessageType()) {
                case 1:
                    return TYPE_USER_IMAGE;
                case 2:
                    return TYPE_USER_VOICE;
                default:
                    return TYPE_USER_TEXT;
            }
        }
        switch (message.getMessageType()) {
            case 1:
                return TYPE_SERVICE_IMAGE;
            case 2:
                return TYPE_SERVICE_VOICE;
            // Only here does type 3 become the preset row; a service message of type 3 yields
            // TYPE_PRESET, while type 7 falls through to service text.
            case 3:
                return TYPE_PRESET;
            default:
                return TYPE_SERVICE_TEXT;
        }
    }

    /**
     * The parameter shadows the field: the new list goes ahead of the existing messages and the
     * count comes from the parameter, so prepending 20 to 5 existing messages notifies positions 0
     * to 19 and moves the old rows to 20 to 24.
     */
    public void prependMessages(List<Message> messages) {
        this.messages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    /**
     * Returns null instead of throwing when the list is empty.
     */
    public Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public void setChangeBatchListener(ChangeBatchListener changeBatchListener) {
        this.changeBatchListener = changeBatchListener;
    }

    public void setMessageClickListener(MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public void setPresetListener(PresetQuestionAdapter.QuestionClickListener presetListener) {
        this.presetListener = presetListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // Dispatches on the holder's class rather than the view type; both text codes share
        // TextViewHolder, and the preset row receives only the message's question list.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind(message);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(message, messageClickListener);
        } else if (holder instanceof VoiceViewHolder) {
            ((VoiceViewHolder) holder).bind(message, messageClickListener);
        } else if (holder instanceof PresetViewHolder) {
            ((PresetViewHolder) holder).bind(message.getPresetQuestions(), presetListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType yields only the seven codes handled here, so the default branch throws
        // only for a view type that comes from elsewhere.
        switch (viewType) {
            case TYPE_USER_TEXT:
                return new TextViewHolder(inflater.inflate(R.layout.item_message_user_text,
                        parent, false));
            case TYPE_SERVICE_TEXT:
                return new TextViewHolder(inflater.inflate(R.layout.item_message_service_text,
                        parent, false));
            case TYPE_PRESET:
                return new PresetViewHolder(inflater.inflate(R.layout.item_preset_questions_container,
                        parent, false));
            case TYPE_USER_IMAGE:
            case TYPE_SERVICE_IMAGE:
                return new ImageViewHolder(inflater.inflate(R.layout.item_message_image, parent, false));
            case TYPE_USER_VOICE:
            case TYPE_SERVICE_VOICE:
                return new VoiceViewHolder(inflater.inflate(R.layout.item_message_voice, parent, false));
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * Serves both user and service text rows; the avatar is looked up under the same id in both
     * layouts.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;
        private ImageView avatarIv;

        TextViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.tv_content);
            avatarIv = itemView.findViewById(R.id.service_iv);
        }

        void bind(Message message) {
            // 当msg的来源是用户并且用户已经登录时，展示用户头像
            if (message.getFromType().equals("user") && UserManager.getInstance().getUser() != null) {
                GlideHelper.with(itemView.getContext())
                        .load(UserManager.getInstance().getUser().getProfilePhoto())
                        .placeholder(R.drawable.default_user)
                        .circleCrop()
                        .into(avatarIv);
            }
            // Content is set for every sender; outside the user-and-logged-in case the avatar view
            // is not touched here.
            contentTv.setText(message.getContent());
        }
    }

    /**
     * Shared by user and service image messages, which use one layout.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView timeTv;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            timeTv = itemView.findViewById(R.id.tv_time);
        }

        void bind(Message message, MessageClickListener messageClickListener) {
            // Glide is scoped to the ImageView, so the load follows that view's lifecycle.
            Glide.with(image).load(message.getMediaUrl()).into(image);
            timeTv.setText(formatTime(message.getTime()));
            // The click passes the media URL rather than the message; with a null listener, no
            // click handler is set here.
            if (messageClickListener != null) {
                image.setOnClickListener(v -> messageClickListener.onImageClick(message.getMediaUrl()));
            }
        }
    }

    static class VoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView durationTv;
        private ImageView voiceIcon;
        private TextView timeTv;

        VoiceViewHolder(View itemView) {
            super(itemView);
            durationTv = itemView.findViewById(R.id.tv_duration);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            timeTv = itemView.findViewById(R.id.tv_time);
        }

        void bind(Message message, MessageClickListener messageClickListener) {
            // Appends a double-quote character to the duration, so a duration of 12 shows as 12".
            durationTv.setText(message.getVoiceDuration() + "\"");
            timeTv.setText(formatTime(message.getTime()));
            if (messageClickListener != null) {
                // The whole row is the click target for voice messages, not the icon.
                itemView.setOnClickListener(v -> messageClickListener.onVoiceClick(message.getMediaUrl()));
            }
        }
    }


    /**
     * Not static, so it reads the adapter's current changeBatchListener on each click of the
     * change-batch text instead of holding its own copy.
     */
    class PresetViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView questionsRv;
        private PresetQuestionAdapter adapter;

        PresetViewHolder(View itemView) {
            super(itemView);
            questionsRv = itemView.findViewById(R.id.recyclerViewFAQ);
            itemView.findViewById(R.id.change_the_batch_tv).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (changeBatchListener != null) {
                        changeBatchListener.onChangeBatch();
                    }

                }
            });

            // Each preset row owns a nested vertical list with its own PresetQuestionAdapter,
            // created once per holder and reused across binds.
            adapter = new PresetQuestionAdapter();
            questionsRv.setAdapter(adapter);
            questionsRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        /**
         * Replaces the nested adapter's questions and listener on every bind, so a recycled holder
         * shows the current message's questions.
         */
        void bind(List<String> questions, PresetQuestionAdapter.QuestionClickListener questionClickListener) {
            adapter.setQuestions(questions);
            adapter.setClickListener(questionClickListener);
        }


    }

    /**
     * Both callbacks receive only the message's media URL.
     */
    public interface MessageClickListener {
        void onImageClick(String url);

        void onVoiceClick(String url);
    }

    /**
     * Fired with no arguments from the preset row's change-batch text.
     */
    public interface ChangeBatchListener {
        void onChangeBatch();
    }
}
