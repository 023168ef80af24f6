/*
 * Shows a ranked list of masters in a RecyclerView, with one row for each MasterInfo held by the
 * base adapter. Every row is inflated from the same layout into a ViewHolder wired to the
 * adapter's click listener. onBindViewHolder passes the item and its position into bindData, which
 * fills the medal icon, level, avatar, nickname and week gain rate.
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

public class MasterWeekListAdapter extends BaseRecyclerAdapter<MasterInfo,MasterWeekListAdapter.ViewHolder> {

    /**
     * Values reported by getItemViewType.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;

    public MasterWeekListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MasterWeekListAdapter.ViewHolder holder, int position) {
        // The position is passed along with the item because the medal icon depends on rank, not
        // on the data.
        holder.bindData(getItem(position),position);
    }

    @NonNull
    @Override
    public MasterWeekListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type argument is not read, so TYPE_TOP and TYPE_NORMAL rows share one layout
        // and one holder class.
        return new MasterWeekListAdapter.ViewHolder(getInflater().inflate(R.layout.item_master_header_list,viewGroup,false),getItemClickListener());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 reports TYPE_TOP; every other position, including 0, reports
        // TYPE_NORMAL.
        if (position == 1){
            return TYPE_TOP;
        }else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Inner holder whose annotated fields are filled by the matching ButterKnife binding when the
     * holder is constructed.
     */
    class ViewHolder extends BaseViewHolder{

        @BindView(R.id.ranking_iv)
        ImageView rankingIv;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.profit_rate_tag)
        TextView profitRateTag;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binds the annotated fields against the row view; bindData relies on them being set.
            ButterKnife.bind(this,itemView);
        }

        void bindData(MasterInfo masterInfo, int position) {
            // medal icons for the first three ranks
            if (position == 0){
                rankingIv.setImageResource(R.drawable.no_1);
            }else if (position == 1){
                rankingIv.setImageResource(R.drawable.no_2);
            }else if (position == 2){
                rankingIv.setImageResource(R.drawable.no_3);
            }
            // The level is shown after an "LV" prefix, so level 5 shows as LV5.
            levelTv.setText("LV"+masterInfo.getLevel());
            // The avatar loads asynchronously as a circle crop, with the default user image shown
            // until it arrives.
            GlideHelper.with(itemView)
                    .load(masterInfo.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
            nameTv.setText(masterInfo.getNickname());
            // The label comes from resources so it follows the device language.
            profitRateTag.setText(itemView.getResources().getString(R.string.master_week_profit_rate));
            // The week gain rate is rounded to a whole number away from zero before formatting, so
            // 12.3 becomes 13 and -2.1 becomes -3; a null rate throws here.
            profitRateTv.setText(itemView.getResources().getString(R.string.value_percentage,masterInfo.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        }
    }
}
