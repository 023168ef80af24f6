/*
 * Text button that counts the HoldPositionManager positions of one contract, shows that count and
 * hides itself at zero. The count is taken only when bindContract runs, so the caller must call it
 * again after positions change.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.manager.HoldPositionManager;

import java.util.List;

/**
 * Floating button of the quotation page: shown while the user holds positions of the bound
 * contract, with their count.
 */
public class AttachButton extends AppCompatTextView {
    private String mContractCode;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindContract(String contractCode) {
        mContractCode = contractCode;
        int count = 0;
        List<HoldPositionInfo> holdPositions = HoldPositionManager.getInstance().getHoldPositions();
        for (HoldPositionInfo info : holdPositions) {
            // Positions match when getCommodityId equals the contract code, and getCommodityId
            // must not be null. With three positions, two of them for this contract, the count is
            // 2.
            if (info.getCommodityId().equals(contractCode)) {
                count++;
            }
        }
        setText(getContext().getString(R.string.attach_hold_count, count));
        // GONE at zero, so the button takes no space in the layout.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public String getContractCode() {
        return mContractCode;
    }
}
