/*
 * One row per held position: bind writes the check state and a line with the side, lots and open
 * price, and undoes any earlier animation. startRemoveAnimation slides the row right and then
 * calls the dialog's onItemFinished, while startFadeOut only fades it.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.modules.quotation.detail.QuotationOrderFormDialog;
import com.valvidex.invest.utils.PriceFormatter;

/**
 * A held position in the quick close form: a check box with the side, lots and open price. It
 * slides out when closed and fades out when closed elsewhere.
 */
public class QuotationOrderView extends LinearLayout {
    private final CheckBox checkBox;
    private final TextView infoTv;

    public QuotationOrderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 density-independent pixels in screen pixels; at density 2.0 that is 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        checkBox = new CheckBox(context);
        // The check box takes no clicks itself, so its state changes only through bind.
        checkBox.setClickable(false);
        addView(checkBox);
        infoTv = new TextView(context);
        addView(infoTv);
    }

    public void bind(HoldPositionInfo info, boolean checked) {
        // Cancelling first also drops a pending slide's end action, because a ViewPropertyAnimator
        // end action runs only when the animation ends normally; the reset then undoes any slide
        // or fade left on the view.
        animate().cancel();
        setTranslationX(0);
        setAlpha(1);
        checkBox.setChecked(checked);
        infoTv.setText(getContext().getString(R.string.quotation_order_item,
                PriceFormatter.getBuyDirectionText(getContext(), info.getOpenDirector()), info.getNum(),
                info.getHoldPositionPrice().toPlainString()));
    }

    /** Slides the row out after delayMs, then tells the dialog. */
    public void startRemoveAnimation(QuotationOrderFormDialog dialog, int delayMs) {
        animate().translationX(getWidth()).alpha(0).setStartDelay(delayMs).setDuration(300)
                .withEndAction(dialog::onItemFinished);
    }

    public void startFadeOut() {
        animate().alpha(0).setDuration(300);
    }
}
