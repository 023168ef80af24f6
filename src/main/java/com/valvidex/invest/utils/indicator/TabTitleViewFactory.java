/*
 * Makes TextView-based IPagerTitleView titles for MagicIndicator rows. One overload takes a click
 * listener. The other wraps that one so a tap calls the host fragment's onTabSelected with the
 * title's index. The navigator then calls onSelected and onDeselected on each title to switch its
 * text colour.
 */
package com.valvidex.invest.utils.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.BaseFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title views of a tab row: the title in grey, red while selected.
 */
public final class TabTitleViewFactory {

    private TabTitleViewFactory() {
    }

    /** A title whose tap selects its page of the host. */
    public static IPagerTitleView create(Context context, int index, String title, BaseFragment host) {
        // The index is captured in the lambda, so each title reports its own position.
        return create(context, title, v -> host.onTabSelected(index));
    }

    /** A title that calls the listener when tapped. */
    public static IPagerTitleView create(Context context, String title, View.OnClickListener listener) {
        // Built afresh on every call; the navigator asks for one view per index.
        TitleView view = new TitleView(context);
        view.setText(title);
        view.setOnClickListener(listener);
        return view;
    }

    private static class TitleView extends AppCompatTextView implements IPagerTitleView {
        TitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 10 dp in px, truncated rather than rounded: density 2.75 gives 27.5, so 27 px on
            // every side.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // index and totalCount are ignored; only the colour changes. Until either method is
            // first called, the text keeps its default colour.
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_EB5455));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        }
    }
}
