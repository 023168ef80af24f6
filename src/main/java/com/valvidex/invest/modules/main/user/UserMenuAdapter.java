/*
 * Shows the user's menu list from UserMenuInfo rows, building each holder with whatever listener
 * getItemClickListener() returns at that moment. setMenuDesc and setMenuTips change the first row
 * of a type and redraw only that row. bindItem shows the desc text and the tips marker only when
 * their strings are non-empty.
 */
package com.valvidex.invest.modules.main.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.UserMenuInfo;
import com.valvidex.invest.enums.UserMenuType;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

/**
 * Unlike UserFunctionAdapter, clicks go to the listener from getItemClickListener(). It is read
 * as each holder is created, so set it before rows are laid out.
 */
public class UserMenuAdapter extends BaseRecyclerAdapter<UserMenuInfo, UserMenuAdapter.ViewHolder> {

    public UserMenuAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_user_menu, parent, false), getItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }

    /**
     * Every entry in getData() must be non-null, since getType() is called on each one before
     * comparing. The loop stops at the first match, and an unknown type leaves both data and
     * display untouched.
     */
    public void setMenuDesc(UserMenuType type, String desc) {
        for (UserMenuInfo menuInfo : getData()) {
            if (menuInfo.getType() == type) {
                menuInfo.setDesc(desc);
                notifyItemChanged(getData().indexOf(menuInfo));
                return;
            }
        }
    }

    /**
     * Only whether tips is empty affects the row. bindItem toggles tipsTv's visibility but never
     * writes the tips string into it.
     */
    public void setMenuTips(UserMenuType type, String tips) {
        for (UserMenuInfo menuInfo : getData()) {
            if (menuInfo.getType() == type) {
                menuInfo.setTips(tips);
                notifyItemChanged(getData().indexOf(menuInfo));
                return;
            }
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.tips_tv)
        TextView tipsTv;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set visibility because a recycled holder may carry a shown or hidden state
         * from another row. The desc text is written only when descTv will be visible.
         */
        void bindItem(UserMenuInfo info) {
            iconIv.setImageResource(info.getType().getIconResId());
            nameTv.setText(info.getType().getNameResId());
            if (!TextUtils.isEmpty(info.getDesc())) {
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(info.getDesc());
            } else {
                descTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getTips())) {
                tipsTv.setVisibility(View.VISIBLE);
            } else {
                tipsTv.setVisibility(View.GONE);
            }
        }
    }
}
