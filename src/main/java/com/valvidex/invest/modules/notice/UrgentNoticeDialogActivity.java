/*
 * Shows an urgent notice as a dimmed full-screen overlay with a centered card built entirely in
 * code. The card's title, body, button label and closability come from Intent extras that start()
 * fills from an UrgentNoticeInfo. When the notice is closable, the close mark, a background tap,
 * the back key and the button all end in closeNotice, which marks the notice dismissed before
 * finishing. When it is not closable, the button and back key call finishAffinity instead, and
 * dismissed stays false. onDestroy reports that flag to UrgentNoticeManager, which uses it to
 * decide whether to check again.
 */
package com.valvidex.invest.modules.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class UrgentNoticeDialogActivity extends Activity {

    /**
     * Extra keys shared by start(), which writes them, and onCreate and createNoticeView, which
     * read them back, so both sides must agree on each key.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_BUTTON_TEXT = "buttonText";
    private static final String KEY_CAN_CLOSE = "canClose";

    private boolean canClose;
    /**
     * Set only by closeNotice, so it stays false when the screen ends through finishAffinity or
     * any other path; onDestroy hands this value to the manager.
     */
    private boolean dismissed;

    /**
     * A tap on the dimmed area closes only a closable notice; for any other notice the tap is
     * ignored.
     */
    private void onBackgroundClick(View v) {
        if (canClose) {
            closeNotice();
        }
    }

    private void closeNotice() {
        dismissed = true;
        finish();
    }

    private View createNoticeView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        root.setPadding(dp(28), 0, dp(28), 0);
        root.setOnClickListener(this::onBackgroundClick);

        // Holds the card and the close mark as stacked children, so the close mark, added second,
        // sits over the card's top-right corner.
        FrameLayout dialog = new FrameLayout(this);
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        root.addView(dialog, dialogParams);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(24), dp(22), dp(24), dp(24));
        content.setBackground(roundRect(Color.WHITE, dp(12)));
        // Swallow clicks so taps on the card do not reach the background
        content.setOnClickListener(v -> {
        });
        dialog.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));

        TextView close = new TextView(this);
        close.setText("×");
        close.setTextColor(Color.parseColor("#999999"));
        close.setTextSize(24);
        close.setGravity(Gravity.CENTER);
        // GONE rather than hidden, so a notice that cannot be closed has no tappable close mark at
        // all; this relies on canClose being read before the view is built.
        close.setVisibility(canClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(this::onCloseClick);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.RIGHT);
        closeParams.topMargin = dp(2);
        dialog.addView(close, closeParams);

        TextView icon = new TextView(this);
        icon.setText("!");
        icon.setTextColor(Color.WHITE);
        icon.setTextSize(24);
        icon.setTypeface(Typeface.DEFAULT_BOLD);
        icon.setGravity(Gravity.CENTER);
        icon.setBackground(roundRect(Color.parseColor("#F44B3F"), dp(24)));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(48), dp(48));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(icon, iconParams);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(KEY_TITLE));
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(14);
        content.addView(title, titleParams);

        ScrollView scrollView = new ScrollView(this);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra(KEY_CONTENT));
        message.setTextColor(Color.parseColor("#555555"));
        message.setTextSize(15);
        // Adds dp(4) extra pixels between lines, with the multiplier left at 1.
        message.setLineSpacing(dp(4), 1);
        message.setGravity(Gravity.CENTER);
        scrollView.addView(message, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.topMargin = dp(14);
        scrollParams.bottomMargin = dp(22);
        // A long text scrolls in the room the screen leaves, so the button stays on the card.
        scrollParams.weight = 1;
        content.addView(scrollView, scrollParams);

        TextView button = new TextView(this);
        button.setText(getIntent().getStringExtra(KEY_BUTTON_TEXT));
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setBackground(roundRect(Color.parseColor("#F44B3F"), dp(22)));
        button.setOnClickListener(this::onActionClick);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(44));
        content.addView(button, buttonParams);

        return root;
    }

    /**
     * Reached only when canClose is true, because the close mark is gone otherwise.
     */
    private void onCloseClick(View v) {
        closeNotice();
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating; for
     * example, density 1.5 and value 15 give 22.5 + 0.5 = 23.0, so the result is 23.
     */
    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    /**
     * The single action button either dismisses a closable notice or, for one that cannot be
     * closed, finishes this activity together with the activities below it in the task that share
     * its affinity.
     */
    private void onActionClick(View v) {
        if (canClose) {
            closeNotice();
        } else {
            finishAffinity();
        }
    }

    private GradientDrawable roundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * The title and button label pass through getters that fill in default texts, while the
     * content is copied as is; canClose travels as a boolean extra.
     */
    public static void start(Context context, UrgentNoticeInfo info) {
        Intent intent = new Intent(context, UrgentNoticeDialogActivity.class);
        intent.putExtra(KEY_TITLE, info.getTitle());
        intent.putExtra(KEY_CONTENT, info.getContent());
        intent.putExtra(KEY_BUTTON_TEXT, info.getButtonText());
        intent.putExtra(KEY_CAN_CLOSE, info.isCanClose());
        context.startActivity(intent);
    }

    /**
     * Back follows the same rule as the action button, so a notice that cannot be closed cannot
     * simply be backed out of to the screen beneath.
     */
    @Override
    public void onBackPressed() {
        if (canClose) {
            closeNotice();
        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createNoticeView, which reads canClose to set up the close mark; a
        // missing extra counts as not closable.
        canClose = getIntent().getBooleanExtra(KEY_CAN_CLOSE, false);
        setContentView(createNoticeView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports whether the user dismissed the notice, so the manager can clear its showing flag
        // and stop further checks after a dismissal.
        UrgentNoticeManager.getInstance().onNoticeActivityClosed(dismissed);
    }
}
