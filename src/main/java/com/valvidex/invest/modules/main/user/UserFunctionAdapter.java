/*
 * Shows the user's function area as a recycler list of UserFunctionInfo rows and acts as its own
 * click listener. Each holder is built with this adapter as its ItemClickListener, so taps land in
 * onItemClick. That method picks a destination screen or URL by the row's UserFunctionType, then
 * logs a click event carrying the row's localized name. setFunctionDesc and setFunctionFlag update
 * the first row of a given type in place and redraw only that row. bindItem then renders the row
 * from the icon and name held by the type plus the row's desc and flag.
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
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.UserFunctionInfo;
import com.valvidex.invest.enums.UserFunctionType;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.record.CapitalRecordActivity;
import com.valvidex.invest.modules.account.capital.withdraw.WithdrawActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.coupon.CouponActivity;
import com.valvidex.invest.net.ApiConfig.ApiUrls;
import com.valvidex.invest.route.Router;
import com.syw.base.widgets.recycler.adapter.BaseRecyclerAdapter;
import com.syw.base.widgets.recycler.holder.BaseViewHolder;
import com.syw.base.widgets.recycler.holder.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class UserFunctionAdapter extends BaseRecyclerAdapter<UserFunctionInfo, UserFunctionAdapter.ViewHolder> implements ItemClickListener {

    public UserFunctionAdapter(Context context) {
        super(context);
    }

    /**
     * getItem(position).getType() must be non-null, because a switch on a null enum throws
     * NullPointerException. There is no default case, so types without a case open nothing, but
     * the analytics event below is still sent for every tap.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (getItem(position).getType()) {
            case BANK_CARD:
                RealNameAuthenticationActivity.start();
                EventTracker.track("功能区");
                break;
            case MONEY_RECORD:
                CapitalRecordActivity.start();
                TimingKeyMapper.recordTiming("list_withdraw_record_times");
                break;
            // Within this switch, only this entry checks login. A logged-out user is sent to the
            // login screen instead of the integral page.
            case INTEGRAL:
                if (UserManager.getInstance().isLogin()) {
                    BrowserActivity.start(ApiUrls.INTEGRAL_URL, null, true);
                } else {
                    LoginActivity.navigateToLogin();
                }
                break;
            case WITHDRAWAL:
                WithdrawActivity.launch();
                break;
            case COUPON:
                CouponActivity.start();
                break;
            case TASK_CENTER:
                Router.open(ApiUrls.TASK_CENTER_URL);
                break;
        }
        // The event's name parameter is the row's label text, resolved through the tapped view's
        // context, so the value logged is the string as currently displayed rather than the
        // resource id.
        int nameResId = getItem(position).getType().getNameResId();
        // The anonymous HashMap subclass captures nameResId and view, so both must stay effectively
        // final.
        Map<String, String> map = new HashMap<String, String>() {{
            put("name", view.getContext().getString(nameResId));
        }};
        UmengEventTracker.logEventWithParams(view.getContext(), "mine_function_click", map);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_user_function, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }

    /**
     * Updates only the first non-null row whose type equals type, then stops. Null entries in
     * getData() are skipped. If no row matches, nothing changes and no redraw is requested.
     */
    public void setFunctionDesc(UserFunctionType type, String desc) {
        for (UserFunctionInfo functionInfo : getData()) {
            if (null != functionInfo && functionInfo.getType() == type) {
                functionInfo.setDesc(desc);
                notifyItemChanged(getData().indexOf(functionInfo));
                return;
            }
        }
    }

    /**
     * Uses the same lookup as setFunctionDesc. The new flag decides whether flagTv is visible on
     * that row's next bind, which notifyItemChanged triggers.
     */
    public void setFunctionFlag(UserFunctionType type, boolean flag) {
        for (UserFunctionInfo functionInfo : getData()) {
            if (null != functionInfo && functionInfo.getType() == type) {
                functionInfo.setFlag(flag);
                notifyItemChanged(getData().indexOf(functionInfo));
                return;
            }
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.flag_tv)
        TextView flagTv;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is set on each bind, including both visibility states, because holders are
         * recycled and would otherwise keep values from an earlier row. A null or empty desc is
         * shown as "--".
         */
        void bindItem(UserFunctionInfo info) {
            iconIv.setImageResource(info.getType().getIconResId());
            nameTv.setText(info.getType().getNameResId());
            flagTv.setVisibility(info.isFlag() ? View.VISIBLE : View.GONE);
            descTv.setText(!TextUtils.isEmpty(info.getDesc()) ? info.getDesc() : "--");
        }
    }
}
