/*
 * Shows recharge amounts in a grid and reports the chosen one through OnAmountSelectListener. A
 * tap marks the row selected, then either passes that row's amount on or, for the custom row,
 * opens a number dialog and passes the typed amount. Rows are bound with a label, a selected state
 * taken from the base adapter's selected position, and a click handler that routes back to
 * onItemClick.
 */
package com.valvidex.invest.modules.account.capital.recharge.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.account.capital.recharge.beans.AmountInfo;
import com.valvidex.invest.utils.AmountFormat;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * The recharge amounts in a grid. A zero entry stands for the custom amount when that is enabled:
 * tapping it asks for the amount.
 */
public class AmountAdapter extends BaseRecyclerAdapter<BigDecimal, AmountAdapter.ViewHolder> {

    public interface OnAmountSelectListener {
        void onAmountSelected(BigDecimal amount);
    }

    private final Context context;
    private OnAmountSelectListener amountSelectListener;
    /**
     * Off by default, so a zero amount is then shown and chosen like any other.
     */
    private boolean customAmountEnabled;
    /**
     * Set by setAmountInfos; the rows themselves come from the base adapter's items through
     * getItem.
     */
    private List<AmountInfo> amountInfos;

    public AmountAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnAmountSelectListener(OnAmountSelectListener listener) {
        amountSelectListener = listener;
    }

    public void setCustomAmountEnabled(boolean enabled) {
        customAmountEnabled = enabled;
    }

    public void setAmountInfos(List<AmountInfo> amountInfos) {
        this.amountInfos = amountInfos;
        notifyDataSetChanged();
    }

    /**
     * Both conditions are needed: with the flag on, an item of 0 is the custom row; with it off,
     * the same 0 is an ordinary amount.
     */
    private boolean isCustom(int position) {
        return customAmountEnabled && getItem(position).signum() == 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Selection is recorded before either branch, so it stands even when the custom dialog is
        // cancelled.
        setSelectedPosition(position);
        if (isCustom(position)) {
            askCustomAmount();
        } else if (amountSelectListener != null) {
            amountSelectListener.onAmountSelected(getItem(position));
        }
    }

    private void askCustomAmount() {
        EditText input = new EditText(context);
        // Digits with a decimal point; no sign flag is set, so the keyboard offers no minus.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(context)
                .setTitle(R.string.recharge_custom_amount)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Input is trimmed; an empty entry or a missing listener does nothing.
                    String text = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(text) && amountSelectListener != null) {
                        amountSelectListener.onAmountSelected(new BigDecimal(text));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_recharge_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.amountTv.setText(isCustom(position) ? context.getString(R.string.recharge_custom_amount)
                : AmountFormat.toFixedString(getItem(position)));
        holder.itemView.setSelected(position == getSelectedPosition());
        // The position is read at click time rather than bind time, so it follows the row if items
        // moved since binding.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amountTv;

        ViewHolder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.amount_tv);
        }
    }
}
