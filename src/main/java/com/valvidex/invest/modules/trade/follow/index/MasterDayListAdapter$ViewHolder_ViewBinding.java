/*
 * Attaches the six view fields of a MasterDayListAdapter view holder to views in one item layout
 * and detaches them again. Every lookup requires its id to be present with the matching widget
 * type. rankIv is taken from the ranking_iv id. unbind nulls all six fields, and a second call
 * throws.
 */
package com.valvidex.invest.modules.trade.follow.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class MasterDayListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MasterDayListAdapter.ViewHolder target;

    @UiThread
    public MasterDayListAdapter$ViewHolder_ViewBinding(MasterDayListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rankIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankIv'", ImageView.class);
        target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.profitRateTag = Utils.findRequiredViewAsType(source, R.id.profit_rate_tag, "field 'profitRateTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterDayListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any repeated unbind throw
        // IllegalStateException.
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.rankIv = null;
        target.profitRateTv = null;
        target.levelTv = null;
        target.profitRateTag = null;
    }
}
