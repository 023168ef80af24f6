/*
 * Lets the user pick a stop-profit or stop-loss level as a whole number of minimum price steps on
 * a seek bar, and shows that level's point count, profit or loss amount and percentage of
 * prepayment. The level is progress plus minStopIndex, and updateRange maps prices onto the
 * allowed range minStopIndex..maxStopIndex. setContractInfo and setStopProfit must come before
 * setSkuInfo, because setSkuInfo runs applyDefaultLimit, which reads the profit flag and does
 * nothing without contract info. Every progress change, whether dragged, stepped by the minus and
 * add buttons or set in code, reaches setProgressValue through the seek bar listener.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.syw.base.utils.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

public class StopProfitLossSeekBarView extends ConstraintLayout {

    @BindView(R.id.percent_tv)
    TextView percentTv;
    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.minus_btn)
    View minusBtn;
    @BindView(R.id.add_btn)
    View addBtn;
    @BindView(R.id.monkey_tv)
    TextView amountTv;

    /**
     * 是否止盈
     */
    private boolean stopProfit = true;
    /**
     * 是否可编辑
     */
    private boolean editable = true;

    /**
     * 进度值
     */
    private int progress;

    /**
     * 限制最小值索引
     */
    private int minStopIndex;
    /**
     * 止盈止损限制价格
     */
    private BigDecimal limitPrice;
    /**
     * 限制最大值索引
     */
    private int maxStopIndex;
    private ContractInfo contractInfo;
    private SkuInfo skuInfo;

    /**
     * Lot count that multiplies the per-lot amount in the labels; it stays 0 until setLots is
     * called.
     */
    private int lots;

    public StopProfitLossSeekBarView(Context context) {
        this(context, null);
    }

    public StopProfitLossSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopProfitLossSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StopProfitLossSeekBarView);
            // The profit flag defaults to true.
            stopProfit = ta.getBoolean(R.styleable.StopProfitLossSeekBarView_isStopProfit, true);
            ta.recycle();
        }
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_stop_profit_loss_seek_bar, this);
        ButterKnife.bind(this);
        setProgressValue(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setProgressValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The view has no parent yet during construction, so getRootView() returns this view and
        // the click listener is set on it.
        getRootView().setOnClickListener(this::showEditUnsupportedToast);
    }

    /**
     * Stores the progress and redraws the labels. For example, with min price unit 0.5, level 4,
     * weight 10 and prepay 200, the amount is 20 and the percentage is 20/200 = 0.1000, times 100,
     * shown as "10". With 3 lots the amount label shows 60.00, stripped to "60".
     */
    private void setProgressValue(int progress) {
        this.progress = progress;
        if (contractInfo == null || skuInfo == null) {
            percentTv.setText(null);
            pointTv.setText(null);
            amountTv.setText(null);
            return;
        }
        // Level 0 means no stop is chosen, so the default label appears and the limit preview
        // replaces the computed values.
        int stopIndex = progress + minStopIndex;
        // Selected state highlights a step button only when a step in its direction is still
        // possible.
        minusBtn.setSelected(progress != 0);
        addBtn.setSelected(progress != seekBar.getMax());
        if (stopIndex == 0) {
            defaultTv.setVisibility(View.VISIBLE);
            updatePreview();
        } else {
            defaultTv.setVisibility(View.GONE);
            BigDecimal stopProfitAmount = contractInfo.getMinPriceUnit()
                    .multiply(BigDecimal.valueOf(stopIndex))
                    .multiply(skuInfo.getWeight());
            percentTv.setText(getResources().getString(R.string.value_parentheses, stopProfitAmount
                    .divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100))
                    .stripTrailingZeros()
                    .toPlainString()));
            amountTv.setText(getResources().getString(R.string.order_stop_profit_monkey, stopProfitAmount.multiply(BigDecimal.valueOf(lots))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString()));
            pointTv.setText(getResources().getString(R.string.order_stop_loss_profit_point, stopIndex));
        }
    }


    private void showEditUnsupportedToast(View v) {
        if (!editable) {
            ToastUtils.show("暂不支持代金券下单修改止盈止损");
        }
    }

    public void updateRange(@Nullable BigDecimal limitPrice, @Nullable BigDecimal stopPrice, @Nullable BigDecimal targetStopPrice) {
        if (contractInfo == null) {
            return;
        }
        this.limitPrice = limitPrice;
        // The stop price rounds up and the limit rounds down, so both ends stay inside the prices.
        // For example, with unit 0.5, a stop of 1.2 gives 3 and a limit of 10.3 gives 20.
        minStopIndex = stopPrice == null ? 0 : stopPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.UP).intValue();
        maxStopIndex = limitPrice == null ? 0 : limitPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
        if (minStopIndex < 0) minStopIndex = 0;
        if (maxStopIndex < minStopIndex) maxStopIndex = minStopIndex;
        seekBar.setMax(maxStopIndex - minStopIndex);
        if (targetStopPrice == null) {
            // SeekBar notifies the listener only when the value changes, so the labels are
            // refreshed directly if progress was already 0.
            seekBar.setProgress(0);
            if (seekBar.getProgress() == 0) {
                setProgressValue(0);
            }
            return;
        }
        // The target price rounds down to a level and is clamped into min..max before it becomes
        // progress.
        int targetStopIndex = targetStopPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
        if (targetStopIndex < minStopIndex) targetStopIndex = minStopIndex;
        else if (targetStopIndex > maxStopIndex) targetStopIndex = maxStopIndex;
        int targetProgress = targetStopIndex - minStopIndex;
        seekBar.setProgress(targetProgress);
        // Refreshes the labels directly when setProgress left the value unchanged and so did not
        // notify the listener.
        if (seekBar.getMax() == maxStopIndex - minStopIndex
                && targetProgress == seekBar.getProgress()) {
            setProgressValue(targetProgress);
        }
    }

    /**
     * 获取当前选择的止盈止损价格
     *
     * @return 未设置时返回null
     */
    @Nullable
    public BigDecimal getStopPrice() {
        // Returns minPriceUnit times the level, or null at level 0, which means "not set".
        int stopIndex = progress + minStopIndex;
        if (contractInfo == null || skuInfo == null || stopIndex == 0) {
            return null;
        }
        return contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(stopIndex));
    }

    @OnClick({R.id.minus_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.minus_btn:
                // Steps of one stay within 0..max, and setProgress triggers the listener, which
                // updates progress and the labels.
                if (skuInfo != null && progress > 0) {
                    seekBar.setProgress(progress - 1);
                }
                break;
            case R.id.add_btn:
                if (skuInfo != null && progress < seekBar.getMax()) {
                    seekBar.setProgress(progress + 1);
                }
                break;
            default:
        }
    }

    //region get/set

    public void setContractInfo(ContractInfo contractInfo) {
        // Only stores the value and redraws nothing. It must be set before setSkuInfo or
        // updateRange, because both return early without it.
        this.contractInfo = contractInfo;
    }

    /**
     * Disables the seek bar and both step buttons. Clicks on the view itself then show a toast
     * from showEditUnsupportedToast.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        seekBar.setEnabled(editable);
        minusBtn.setEnabled(editable);
        addBtn.setEnabled(editable);
    }

    public void setLots(int lots) {
        this.lots = lots;
        setProgressValue(seekBar.getProgress());
    }

    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
        applyDefaultLimit();
    }

    /**
     * Takes a level, not a progress value, and turns it into progress clamped to 0..max.
     */
    public void setStopPoint(int stopPoint) {
        int targetProgress = Math.max(0, stopPoint - minStopIndex);
        seekBar.setProgress(Math.min(targetProgress, seekBar.getMax()));
    }

    public void setStopProfit(boolean stopProfit) {
        // Only stores the flag. applyDefaultLimit reads it, so it has an effect only if set before
        // setSkuInfo or followed by another applyDefaultLimit call.
        this.stopProfit = stopProfit;
    }

    //endregion

    /**
     * 根据现有标的和限制信息应用默认的止盈止损边界
     */
    public void applyDefaultLimit() {
        if (skuInfo == null) return;
        // The profit flag chooses which limit and default target set the range. The minimum level
        // is always 0 here.
        if (stopProfit) {
            setLimitRange(skuInfo.getProfitLimit(), skuInfo.getDefaultProfit());
        } else {
            setLimitRange(skuInfo.getLossLimit(), skuInfo.getDefaultLoss());
        }
    }

    /**
     * Shows the values for the limit level, floor(limitPrice / minPriceUnit). setProgressValue
     * calls it when the selected level is 0, so that level previews the limit rather than a zero
     * amount.
     */
    public void updatePreview() {
        if (skuInfo == null || limitPrice == null || contractInfo == null) {
            percentTv.setText("未设置");
            pointTv.setText(null);
            amountTv.setText(null);
            return;
        }
        BigDecimal stopProfitAmount = contractInfo.getMinPriceUnit()
                .multiply(limitPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN))
                .multiply(skuInfo.getWeight());
        percentTv.setText(getResources().getString(R.string.value_parentheses, stopProfitAmount.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                .multiply(BigDecimal.valueOf(100))
                .stripTrailingZeros()
                .toPlainString()));
        amountTv.setText(getResources().getString(R.string.order_stop_profit_monkey, stopProfitAmount.multiply(BigDecimal.valueOf(lots))
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()));
        pointTv.setText(getResources().getString(R.string.order_stop_loss_profit_point, limitPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue()));
    }

    public void setGreenProgressDrawable() {
        //绿色进度条样式
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_green));
    }

    public void setRedProgressDrawable() {
        //红色进度条样式
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_red));
    }

    /**
     * Passes a null stop price, so the range starts at level 0 and ends at the limit.
     */
    public void setLimitRange(@NonNull BigDecimal limitPrice, @Nullable BigDecimal targetPrice) {
        updateRange(limitPrice, null, targetPrice);
    }
}
