/*
 * Adapts a list of HomeMenuInfo into RecyclerView rows inflated from item_home_menu.
 * onCreateViewHolder builds a MenuViewHolder and passes it the base adapter's item click listener.
 * onBindViewHolder hands getItem(position) to bind. An optional width from setItemWidth is read
 * once for each holder when it is created, so it needs to be set before the list first creates its
 * rows. bind reads the login state from UserManager and the coupon list from CouponManager to
 * decide whether a flag icon is shown.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.List;

public class HomeMenuAdapter extends BaseRecyclerAdapter<HomeMenuInfo, HomeMenuAdapter.MenuViewHolder> {

    // width applied to every item; null keeps the width from the layout
    private Integer itemWidth;

    public HomeMenuAdapter(Context context) {
        super(context);
    }

    /**
     * The value goes straight into RecyclerView.LayoutParams, so it is in pixels or is a
     * LayoutParams constant such as MATCH_PARENT. Null leaves the width of the inflated layout.
     */
    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the view itself. The parent is still
        // passed so that the root's layout params from the XML are resolved.
        return new MenuViewHolder(getInflater().inflate(R.layout.item_home_menu, parent, false), getItemClickListener());
    }

    class MenuViewHolder extends BaseViewHolder {

        ImageView iconIv;
        TextView nameTv;
        ImageView flagIv;

        public MenuViewHolder(View itemView, ItemClickListener mItemClickListener) {
            super(itemView, mItemClickListener);
            iconIv = itemView.findViewById(R.id.icon_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            flagIv = itemView.findViewById(R.id.flag_iv);
            // The layout params are replaced only when a holder is created. Changing itemWidth
            // later affects only holders inflated after that call.
            if (itemWidth != null) {
                // The height stays wrap_content whatever itemWidth is; only the width is forced.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(params);
            }
        }

        void bind(HomeMenuInfo info) {
            // Reset to GONE first because holders are recycled. Without it, a flag shown for one
            // entry would stay visible on whatever entry later reuses this holder.
            flagIv.setVisibility(View.GONE);
            // The circle placeholder shows until the icon has loaded.
            GlideHelper.with(iconIv.getContext()).load(info.getIcon()).placeholder(R.drawable.circle_placeholder).into(iconIv);
            String name = info.getName();
            nameTv.setText(name);
            // the coupon entry shows its flag while coupons are available
            if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(name)) {
                // Only one name literal is matched, and every other entry keeps the flag hidden.
                // The isEmpty check above also guards this switch, because switching on a null
                // String throws NullPointerException.
                switch (name) {
                    case "代金券":
                        List<CouponInfo> couponInfos = CouponManager.getInstance().getCoupons();
                        // A null or empty coupon list leaves the flag hidden.
                        if (couponInfos != null && couponInfos.size() > 0) {
                            flagIv.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }

    }
}
