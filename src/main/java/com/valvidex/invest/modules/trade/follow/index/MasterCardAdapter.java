/*
 * Card adapter for follow-order masters. Each MasterInfo item becomes a card showing avatar,
 * level, nickname and weekly gain rate. Items are read from the BaseRecyclerAdapter data by
 * position. The base adapter's item click listener is handed to every new holder when it is
 * created.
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
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.math.RoundingMode;

/**
 * 跟单 list的 adapter
 *
 */
public class MasterCardAdapter extends BaseRecyclerAdapter<MasterInfo, MasterCardAdapter.ViewHolder> {

    public MasterCardAdapter(Context context) {
        super(context);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindMaster(getItem(position));
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder inflates item_master_card, whatever viewType is.
        return new ViewHolder(getInflater().inflate(R.layout.item_master_card, parent, false), getItemClickListener());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.name_tv) TextView nameTv;
        @BindView(R.id.avatar_iv) ImageView avatarIv;
        @BindView(R.id.level_tv) TextView levelTv;
        @BindView(R.id.profit_rate_tv) TextView profitRateTv;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // Binding in the constructor means each holder looks up its views once and reuses them
            // on every bindMaster call.
            ButterKnife.bind(this, itemView);
        }

        void bindMaster(MasterInfo info) {
            // The placeholder image shows while the avatar loads, and circleCrop makes the picture
            // round.
            GlideHelper.with(itemView)
                    .load(info.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(avatarIv);
            levelTv.setText(itemView.getResources()
                    .getString(R.string.user_info_level_value, info.getLevel()));
            nameTv.setText(info.getNickname());
            // RoundingMode.UP rounds away from zero to a whole number: 12.1 becomes 13 and -12.1
            // becomes -13. toPlainString keeps exponent notation out of the percentage string.
            profitRateTv.setText(itemView.getResources()
                    .getString(R.string.value_percentage,
                            info.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        }
    }
}
