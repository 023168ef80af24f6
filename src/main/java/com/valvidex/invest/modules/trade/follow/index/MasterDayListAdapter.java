/*
 * Adapter for the short daily-profit ranking on the follow-order home screen. Each
 * DayProfitListInfo becomes a row with a medal image for the first three positions, plus level,
 * avatar, nickname and profit amount. The adapter position is passed into the holder's bind,
 * because the medal depends on the row index rather than on the item. getItemViewType reports a
 * separate type for position 1.
 */
package com.valvidex.invest.modules.trade.follow.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.DayProfitListInfo;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.List;

public class MasterDayListAdapter extends BaseRecyclerAdapter<DayProfitListInfo, MasterDayListAdapter.ViewHolder> {
    /**
     * These are the values getItemViewType returns; only position 1 gets TYPE_SPECIAL.
     */
    public static final int TYPE_SPECIAL = 0;// 特殊
    public static final int TYPE_NORMAL = 1; //正常布局
    private Context context;
    public MasterDayListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindDayProfit(getItem(position),position);
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted here, so every row inflates item_master_header_list.
        View view = getInflater().inflate(R.layout.item_master_header_list, parent, false);
        return new ViewHolder(view, getItemClickListener());
    }
    public MasterDayListAdapter(Context context, List<? extends DayProfitListInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return TYPE_SPECIAL;//第二个位置放特殊
        } else {
            return TYPE_NORMAL;
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ranking_iv) ImageView rankIv;
        @BindView(R.id.avatar_iv) ImageView avatarIv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;
        @BindView(R.id.profit_rate_tag)
        TextView profitRateTag;


        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        void bindDayProfit(DayProfitListInfo info,int position) {
            // Positions 0, 1 and 2 get the no_1, no_2 and no_3 images, and any later position
            // leaves rankIv as it was. FollowOrderIndexFragment passes exactly three items, so
            // only these cases arise there.
            if(position == 0){
                rankIv.setImageResource(R.drawable.no_1);
            }else if(position == 1){
                rankIv.setImageResource(R.drawable.no_2);
            }else if(position == 2){
                rankIv.setImageResource(R.drawable.no_3);
            }
            // The level is shown as LV followed by the raw value, so level 5 reads LV5.
            levelTv.setText("LV" + info.getLevel());
            GlideHelper.with(itemView)
                    .load(info.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
            nameTv.setText(info.getNickname());
            profitRateTag.setText(itemView.getResources().getString(R.string.day_profitability));
            // toPlainString keeps the BigDecimal out of exponent form, so a value of 1E+3 prints
            // as 1000.
            profitRateTv.setText(info.getProfitAmount().toPlainString());
        }
    }
}
