/*
 * Lists trade records in a RecyclerView grouped under month headers. updateRecords flattens each
 * page of records into one list of header rows and record rows, and each row's title flag picks
 * either a header holder, which prints year and month, or a record holder. The record holder fills
 * its row from the bound record, shows an expandable two-column grid of details, and handles taps
 * on the agreement link, the summary area, the points button and the win-streak hint. The gift
 * settings passed to updateRecords and two static win-streak fields shared by all instances decide
 * which points and hint views appear.
 */
package com.valvidex.invest.modules.trade.order.record;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.KeyValue;
import com.valvidex.invest.enums.TradeType;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.base.InfoAdapter;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.trade.beans.TradeRecordInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.utils.DateUtils;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.common.text.MobileFormatter;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.decoration.RecyclerDecorations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends BaseRecyclerAdapter<TradeRecordInfo, RecyclerView.ViewHolder> {
    /**
     * Shared by every adapter instance; refreshWinHint shows the hint only when this count is
     * above 2 and winStreakTradeId equals the bound record's trade id, and tapping the hint resets
     * the count to 0.
     */
    public static int winStreakCount = 0;
    public static String winStreakTradeId = "";
    private Context context;
    /**
     * Holds the flattened rows in display order, header rows mixed with records; getItem and
     * getItemCount read this list.
     */
    private List<TradeRecordInfo> items = new ArrayList<>();
    //上一个分组标题对应的记录
    private TradeRecordInfo lastInfo;
    //积分是否生效
    private boolean giftEnabled;
    //积分生效时间
    private long giftStartTime;

    public TradeRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public TradeRecordInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * Page 1 restarts both the list and the grouping; any other page appends and continues the
     * last page's month group, so a page that starts in the same month as the previous one adds no
     * header. The gift settings are stored even for an empty page, and notifyDataSetChanged always
     * runs, so existing rows pick them up.
     */
    public void updateRecords(List<? extends TradeRecordInfo> list, int page, boolean giftEnabled, long giftStartTime) {
        this.giftEnabled = giftEnabled;
        this.giftStartTime = giftStartTime;
        if (page == 1) {
            lastInfo = null;
            items.clear();
        }
        if (list != null && list.size() > 0) {
            for (TradeRecordInfo item : list) {
                // Each record is compared with lastInfo, the record that opened the current group,
                // not with the previous record. Example: three records closing in months A, A and
                // B give the rows header A, r1, r2, header B, r3.
                if (lastInfo == null) {
                    lastInfo = item;
                    // A header row is a blank record carrying the title flag and the close time of
                    // the record it introduces, so the header holder can format that time.
                    TradeRecordInfo title = new TradeRecordInfo();
                    title.setTitle(true);
                    title.setCloseDate(item.getCloseDate());
                    items.add(title);
                    items.add(item);
                } else if (!DateUtils.isSameMonth(lastInfo.getCloseDate(), item.getCloseDate())) {
                    lastInfo = item;
                    TradeRecordInfo title = new TradeRecordInfo();
                    title.setTitle(true);
                    title.setCloseDate(item.getCloseDate());
                    items.add(title);
                    items.add(item);
                } else {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are told apart only by the title flag; a data record with that flag set
        // would render as a header.
        if (getItem(position).isTitle()) {
            return TYPE_TITLE;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The expanded state is read from the base adapter for this flattened position.
            viewHolder.bindData(position, getItem(position), isExpanded(position));
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            timeViewHolder.bind(getItem(position));
        }
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TradeRecordInfo info) {
            // Only the year and month of the close time are shown, which matches the month
            // grouping in updateRecords.
            timeTv.setText(DateFormat.format("yyyy/MM", info.getCloseDate()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TimeViewHolder(getInflater().inflate(R.layout.layout_trade_record_title_item, parent, false));
            case TYPE_ITEM:
                return new TradeRecordAdapter.ViewHolder(getInflater().inflate(R.layout.item_close_position, parent, false));
            default:
                break;
        }
        return null;
    }


    /// 平仓记录
    class ViewHolder extends RecyclerView.ViewHolder implements TradeRecordDialog.Callback {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.side_tv)
        TextView sideTv;
        @BindView(R.id.float_profit_tv)
        TextView floatProfitTv;
        @BindView(R.id.change_rate_tv)
        TextView changeRateTv;
        @BindView(R.id.trade_type_iv)
        TextView tradeTypeTv;
        @BindView(R.id.compen_double_iv)
        ImageView compenDoubleIv;
        @BindView(R.id.free_fee_iv)
        ImageView freeFeeIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.lots_tv)
        TextView lotsTv;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.info_rv)
        RecyclerView infoRv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.integral_btn_tv)
        ImageView integralBtnIv;

        @BindView(R.id.win_hint_layout)
        ConstraintLayout winHintLayout;

        @BindView(R.id.agreement_tv)
        TextView agreementTv;


        /**
         * bindData replaces position and tradeInfo on each bind; click handlers and dialog
         * callbacks act on whatever record this holder was bound to last.
         */
        int position;
        TradeRecordInfo tradeInfo;

        /**
         * Backs infoAdapter directly; fillInfoItems clears and refills this same list and then
         * notifies the adapter.
         */
        List<KeyValue> infoItems = new ArrayList<>();


        InfoAdapter infoAdapter;

        /**
         * Called through TradeRecordDialog.Callback; it re-evaluates the win-streak hint for the
         * current record.
         */
        @Override
        public void onRefresh() {
            refreshWinHint();
        }

        @Override
        public void onGiftPointReceived(int point) {
            // The received points are written onto the record itself, so later rebinds of this row
            // show the points text instead of the button.
            tradeInfo.setGiftPoint(point);
            refreshIntegral();
        }

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The detail grid has two columns and vertical scrolling turned off, so it lays out at
            // full height inside the outer list instead of scrolling on its own.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            infoRv.setLayoutManager(layoutManager);
            // Adds a 6dp spacer between grid cells.
            RecyclerView.ItemDecoration decoration = new RecyclerDecorations.Builder(itemView.getContext())
                    .color(0)
                    .size(DensityUtil.dp2px(6.0F)).build();
            infoRv.addItemDecoration(decoration);
            infoAdapter = new InfoAdapter(itemView.getContext(), infoItems, R.layout.item_trade_record_info);
            infoRv.setAdapter(infoAdapter);
        }

        void bindData(int position, final TradeRecordInfo recordInfo, boolean expanded) {
            this.position = position;
            this.tradeInfo = recordInfo;

            nameTv.setText(recordInfo.getCommodityName());
            sideTv.setText(PriceFormatter.getBuyDirectionText(context, recordInfo.getOpenDirector()));
            // The background drawable's level is set from the open direction, so a level-aware
            // background changes with the side.
            sideTv.getBackground().setLevel(PriceFormatter.directionToIndex(recordInfo.getOpenDirector()));
            // Direction 1 gets color_EB5455; every other value gets color_06BF9B.
            sideTv.setTextColor(context.getResources().getColor(recordInfo.getOpenDirector() == 1
                    ? R.color.color_EB5455
                    : R.color.color_06BF9B
            ));
            timeTv.setText(DateFormat.format("yyyy/MM/dd HH:mm", recordInfo.getCloseDate()));

            // Trailing zeros are stripped before printing, so a prepay of 100.00 shows as 100.
            priceTv.setText(itemView.getResources().getString(R.string.product_gain_price_unit
                    , recordInfo.getPrepay().stripTrailingZeros().toPlainString()));
            lotsTv.setText(itemView.getResources().getString(R.string.product_num_unit_str, recordInfo.getNum()));
            // A record counts as coupon-paid when its coupon id is present and non-zero; this also
            // changes the agreement amount and two rows of the detail grid.
            boolean hasCoupon = recordInfo.getCouponId() != null && recordInfo.getCouponId() != 0;
            // Points views are hidden for coupon trades, for trades opened before giftStartTime,
            // and when gifts are off. The open time is divided by 1000 before the comparison, so
            // it is compared in seconds: an open time of 5,000 ms gives 5, which is hidden if
            // giftStartTime is 6.
            if (hasCoupon || recordInfo.getOpenDate() / 1000 < giftStartTime || !giftEnabled) {
                integralBtnIv.setVisibility(View.GONE);
                integralTv.setVisibility(View.GONE);
                winHintLayout.setVisibility(View.GONE);
            } else {
                refreshIntegral();
            }
            // This runs after either branch, so it alone decides the win hint's final visibility,
            // even when the branch above hid the hint.
            refreshWinHint();
            if (recordInfo.getTradeType() == null || recordInfo.getTradeType() == TradeType.BALANCE) {
                tradeTypeTv.setVisibility(View.GONE);
            } else {
                tradeTypeTv.setVisibility(View.VISIBLE);
                switch (recordInfo.getTradeType()) {
                    case FOLLOW:
                        tradeTypeTv.setText("");
                        break;
                    case COUPON:
                        tradeTypeTv.setText("");
                        break;
                    case HUNG:
                        tradeTypeTv.setText("");
                        break;
                }
            }
            BigDecimal gainAndLoss = recordInfo.getCloseGainAndLoss();
            BigDecimal prepay = recordInfo.getPrepay().multiply(new BigDecimal(recordInfo.getNum()));

            floatProfitTv.setText(PriceFormatter.toYuanColoredText(itemView.getContext(), gainAndLoss));

            // The change rate is profit over total prepay (prepay times lots), kept to 4 decimals
            // with HALF_UP: a profit of 15 on a prepay of 100 with 2 lots gives 15/200 = 0.0750.
            BigDecimal change = gainAndLoss.divide(prepay, 4, RoundingMode.HALF_UP);

            changeRateTv.setText(PriceFormatter.formatPercent(change));
            // Only a negative rate uses color_fall; zero and gains use color_red.
            changeRateTv.setTextColor(ContextCompat.getColor(context, change.signum() < 0 ? R.color.color_fall : R.color.color_red));

            Integer compenFlag = recordInfo.getCompenFlag();
            Integer doublingFlag = recordInfo.getDoublingFlag();
            Integer reductionFlag = recordInfo.getReductionFlag();

            // The free-fee icon depends only on whether the reduction flag is present, not on its
            // value.
            freeFeeIv.setVisibility(reductionFlag == null ? View.GONE : View.VISIBLE);

            if (compenFlag == null && doublingFlag == null) {
                // 全为空，不显示图标
                compenDoubleIv.setVisibility(View.GONE);
            } else {
                // 有一个不为空，显示图标
                compenDoubleIv.setVisibility(View.VISIBLE);

                // Missing points show as 0; otherwise trailing zeros are stripped, so 5.00 becomes
                // 5.
                BigDecimal point = recordInfo.getCompenPoint();
                if (point == null) {
                    point = BigDecimal.ZERO;

                } else {
                    point = point.stripTrailingZeros();

                }
                // The compensation flag takes precedence over the doubling flag when both are
                // present. Values 1 and 2 choose the done or pending text and icon; any other
                // value hides the icon and leaves pointTv's text unchanged.
                if (compenFlag != null) {
                    if (compenFlag == 1) {
                        pointTv.setText(context.getString(R.string.hold_record_already_compen, point.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_already_compen);

                    } else if (compenFlag == 2) {
                        pointTv.setText(context.getString(R.string.hold_record_wait_compen, point.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_wait_compen);

                    } else {
                        compenDoubleIv.setVisibility(View.GONE);
                    }
                } else if (doublingFlag != null) {
                    if (doublingFlag == 1) {
                        pointTv.setText(context.getString(R.string.hold_record_already_double, point.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_already_double);

                    } else if (doublingFlag == 2) {
                        pointTv.setText(context.getString(R.string.hold_record_wait_double, point.toPlainString()));
                        compenDoubleIv.setImageResource(R.drawable.img_wait_double);

                    } else {
                        compenDoubleIv.setVisibility(View.GONE);
                    }
                }
            }

            // Expanded rows show the detail section, and pointTv is shown whenever either flag is
            // present, even when the flag's value hid the icon above.
            if (expanded) {
                dividerView.setVisibility(View.VISIBLE);
                infoRv.setVisibility(View.VISIBLE);
                if (compenFlag == null && doublingFlag == null) {
                    pointTv.setVisibility(View.GONE);
                } else {
                    pointTv.setVisibility(View.VISIBLE);
                }
                // The agreement link also depends on a global switch read from SwitchManager.
                agreementTv.setVisibility(SwitchManager.getInstance().isAgreementVisible() ? View.VISIBLE : View.GONE);
                fillInfoItems(recordInfo, hasCoupon);
            } else {
                dividerView.setVisibility(View.GONE);
                infoRv.setVisibility(View.GONE);
                pointTv.setVisibility(View.GONE);
                agreementTv.setVisibility(View.GONE);
            }
        }

        void refreshIntegral() {
            // With no points yet, the claim button is shown, using the rewards icon for a profit
            // above zero and the compensation icon for zero or a loss; once points exist, they are
            // shown as +N instead.
            if (tradeInfo.getGiftPoint() == null) {
                integralBtnIv.setVisibility(View.VISIBLE);
                integralTv.setVisibility(View.GONE);
                integralBtnIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),tradeInfo.getCloseGainAndLoss().signum()>0?R.drawable.icon_rewards_points:R.drawable.icon_compensation_points));
            } else {
                integralTv.setVisibility(View.VISIBLE);
                integralBtnIv.setVisibility(View.GONE);
                integralTv.setText("+" + tradeInfo.getGiftPoint() + "");
            }
        }

        void refreshWinHint() {
            // Each time the hint is shown, the win_streak_hint_show preference is set to true.
            if (winStreakCount > 2 &&
                    tradeInfo.getTradeId().equals(winStreakTradeId)) {
                winHintLayout.setVisibility(View.VISIBLE);
                SpUtils.putBoolean("win_streak_hint_show", true);
            } else {
                winHintLayout.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.agreement_tv, R.id.simple_info_layout, R.id.integral_btn_tv, R.id.win_hint_layout})
        void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.agreement_tv:
                    UserManager userManager = UserManager.getInstance();
                    if (userManager.isLogin()) {
                        String phone = MobileFormatter.format(userManager.getUser().getMobile());
                        String productName = tradeInfo.getCommodityName();
                        String commodityId = tradeInfo.getCommodityId();
                        String price = tradeInfo.getPrepay().toPlainString();
                        int volume = tradeInfo.getNum();
                        int direction = tradeInfo.getOpenDirector();
                        boolean hasCoupon = tradeInfo.getCouponId() != null && tradeInfo.getCouponId() != 0;
                        // The amount sent with the agreement is 0 for coupon trades and otherwise
                        // prepay times lots plus commission: a prepay of 100, 2 lots and a
                        // commission of 3 give 203.
                        String amount = hasCoupon ? "0" :
                                tradeInfo.getPrepay()
                                        .multiply(BigDecimal.valueOf(tradeInfo.getNum()))
                                        .add(tradeInfo.getCommissionAmount())
                                        .toPlainString();
                        // The arguments fill the CONTRACT_AGREEMENT format in this order:
                        // formatted mobile, product name, an empty value, lots, direction, amount,
                        // commodity id and prepay. Their order must match the format's
                        // placeholders.
                        BrowserActivity.start(String.format(ApiConfig.Urls.CONTRACT_AGREEMENT,
                                        phone, productName, "", volume, direction, amount, commodityId, price),
                                v.getContext().getString(R.string.contract_agreement), true);
                    } else {
                        ToastUtils.show("");
                    }
                    break;
                case R.id.simple_info_layout:
                    // Uses the position saved by the last bindData.
                    toggleExpanded(position);
                    break;
                case R.id.integral_btn_tv:
                    // This holder becomes the dialog's callback, so the points it reports arrive
                    // through onGiftPointReceived on the record bound here.
                    TradeRecordDialog.show(context, tradeInfo.getTradeId());
                    TradeRecordDialog.setCallback(this);
                    break;
                case R.id.win_hint_layout:
                    // Resetting the shared count stops refreshWinHint from showing the hint on any
                    // row until the count rises above 2 again.
                    winHintLayout.setVisibility(View.GONE);
                    winStreakCount = 0;
                    break;
            }
        }

        /**
         * Rebuilds the grid rows in a fixed order from the record; the rows whose value needs
         * contract data get null when ContractManager has no contract for the commodity.
         */
        void fillInfoItems(TradeRecordInfo item, boolean hasCoupon) {
            infoItems.clear();
            ContractInfo contractInfo = ContractManager.getInstance().getContract(item.getCommodityId());
            // Prices are rounded to the record's quote digit count with HALF_UP, so 1.23456 at 4
            // digits shows as 1.2346.
            int hqDotNum = item.getHqDotnum();
            infoItems.add(new KeyValue("",
                    item.getHoldPrice().setScale(hqDotNum, RoundingMode.HALF_UP).toPlainString()));
            infoItems.add(new KeyValue("",
                    DateFormat.format("", item.getOpenDate())));
            infoItems.add(new KeyValue("",
                    item.getClosePrice().setScale(hqDotNum, RoundingMode.HALF_UP).toPlainString()));
            infoItems.add(new KeyValue("",
                    DateFormat.format("", item.getCloseDate())));
            Integer diff = null;
            // The move in price units is (close - hold) / minPriceUnit, truncated toward zero: a
            // hold of 1.2340, a close of 1.2365 and a unit of 0.0001 give 25, shown as +25. A zero
            // move also gets the plus sign.
            if (contractInfo != null) {
                diff = item.getClosePrice().subtract(item.getHoldPrice())
                        .divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
            }
            infoItems.add(new KeyValue("",
                    diff == null ? null : (diff >= 0 ? "+" : "").concat(String.valueOf(diff)).concat("")
            ));
            // The margin shown is prepay times lots, formatted with the value_yuan string.
            infoItems.add(new KeyValue("",
                    itemView.getResources().getString(R.string.value_yuan, item.getPrepay().multiply(BigDecimal.valueOf(item.getNum())).toPlainString())
            ));

            // Without a contract this hint is null, the same as the price-move row.
            String winLossHint = contractInfo != null ?
                    PriceFormatter.formatPointsDiffWithScale(itemView.getContext(), item.getTpPrice(), item.getHoldPrice(), contractInfo.getMinPriceUnit()) + "" +
                            PriceFormatter.formatPointsDiffWithScale(itemView.getContext(), item.getSlPrice(), item.getHoldPrice(), contractInfo.getMinPriceUnit())
                    : null;

            infoItems.add(new KeyValue("", winLossHint));

            infoItems.add(new KeyValue("", item.getCloseType() == 1 ? "" : ""));
            infoItems.add(new KeyValue("", itemView.getResources().getString(R.string.value_yuan, item.getCommissionAmount().toPlainString())));
            infoItems.add(new KeyValue("", hasCoupon ? "" : ""));
            // The late fee is shown as its absolute value, and coupon trades skip the fee
            // formatting.
            infoItems.add(new KeyValue("", hasCoupon ? "" : itemView.getResources().getString(R.string.value_yuan, item.getLateFee().abs().toPlainString())));
            if (item.getReductionFlag() != null && item.getReductionPoint() != null) {
                // Reduction points are divided by 1000, set to 2 decimals with HALF_DOWN and
                // stripped of trailing zeros: 1500 gives 1.50 and then 1.5.
                infoItems.add(new KeyValue("已减免手续费", item.getReductionPoint().divide(new BigDecimal(1000)).setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + ""));
            }
            // The grid adapter shares infoItems, so one notify after the refill redraws it.
            infoAdapter.notifyDataSetChanged();
        }
    }
}
