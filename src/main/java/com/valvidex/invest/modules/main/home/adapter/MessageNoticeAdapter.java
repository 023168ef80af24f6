/*
 * Supplies notice rows built from MessageInfo to an AdapterView, and reuses each row's
 * MessageViewHolder through the view's tag. setItems only replaces the list reference, and nothing
 * here calls notifyDataSetChanged. Tapping a row opens its link through Router and logs an
 * analytics event with the title. Tapping the close icon passes the row's message to the
 * OnMessageClickListener.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.route.Router;

import java.util.List;

public class MessageNoticeAdapter extends BaseAdapter {

    private List<MessageInfo> items;
    private OnMessageClickListener listener;
    private Context context;

    public MessageNoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MessageInfo getItem(int position) {
        // getCount reports 0 while items is null, which keeps the positions asked for within the
        // list's range.
        return items.get(position);
    }

    public void setItems(List<MessageInfo> items) {
        // Stores the caller's list reference as given and sends no change notification.
        this.items = items;
    }

    public void setMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // On first use a row is inflated and its holder is stored in the view's tag. Recycled rows
        // get the holder back from the tag, so findViewById runs only once for each row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_notice, parent, false);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        MessageInfo item = this.getItem(position);
        holder.bind(item);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    public interface OnMessageClickListener {
        void onMessageClick(MessageInfo info);
    }

    class MessageViewHolder implements View.OnClickListener {

        private TextView titleTv;
        private ImageView closeIv;

        /**
         * Set by each bind, so that clicks on a recycled row act on the message it currently
         * shows.
         */
        MessageInfo message;

        public MessageViewHolder(View convertView) {
            titleTv = convertView.findViewById(R.id.name_tv);
            closeIv = convertView.findViewById(R.id.close_iv);
            convertView.setOnClickListener(this);
            // The close icon has its own listener, so it consumes the tap and the row's onClick
            // does not fire for it.
            closeIv.setOnClickListener(v -> onCloseClick(v));

        }

        private void onCloseClick(View v) {
            // The tap is ignored when no listener is set or no message has been bound yet.
            if (listener != null && message != null) {
                listener.onMessageClick(message);
            }
        }

        void bind(MessageInfo item) {
            message = item;
            titleTv.setText(item.getTitle());
        }

        @Override
        public void onClick(View v) {
            Router.open(message.getLink());
            UmengEventTracker.logEventWithParam(v.getContext(), "index_notice_click", "title", message.getTitle());
        }

    }
}
