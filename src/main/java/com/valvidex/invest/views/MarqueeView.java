/*
 * Rotates single-line messages: startWithList swaps in the list, rebuilds one TextView child per
 * message in list order, and starts the flipper's three-second turning only when there are two or
 * more. A tap reports the shown child's index and view to the listener.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text carousel: shows one message at a time and turns to the next every 3 seconds.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Never null: setMessages swaps a null list for an empty one.
     */
    private List<String> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMessages(List<String> messages) {
        // The caller's list itself is kept, not a copy.
        this.messages = messages == null ? new ArrayList<>() : messages;
    }

    /**
     * Replaces the shown messages with the list and starts turning when there is more than one.
     */
    public void startWithList(List<String> list) {
        setMessages(list);
        // Turning is stopped before the children are removed, so the flipper isn't advancing while
        // the list is rebuilt, and a new list of one message stays still.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(messages.get(i));
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
            addView(textView);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    /** The marquee takes taps once it has a listener (the line on screen); until then they reach the row around it. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnClickListener(v -> {
            if (getCurrentView() != null) {
                // The displayed child index equals the message index, because the children were
                // added in list order.
                listener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
            }
        });
    }

    /** Index of the message on screen. */
    public int getPosition() {
        return getDisplayedChild();
    }
}
