/*
 * Fills the four view fields of a MasterCardAdapter view holder from its item view and clears them
 * on unbind. Each lookup requires the id to exist with the expected widget type, otherwise it
 * throws. unbind nulls all four fields and throws if it is called again.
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

public class MasterCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MasterCardAdapter.ViewHolder target;

    @UiThread
    public MasterCardAdapter$ViewHolder_ViewBinding(MasterCardAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail with IllegalStateException.
        this.target = null;

        target.avatarIv = null;
        target.levelTv = null;
        target.nameTv = null;
        target.profitRateTv = null;
    }
}
