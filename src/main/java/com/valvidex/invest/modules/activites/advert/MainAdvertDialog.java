/*
 * Shows the banner image in a dialog with a cancel button. Tapping the image opens the banner's
 * link through Router and closes the dialog. The current time is saved under the image address
 * every time the dialog is shown, whether or not it is tapped.
 */
package com.valvidex.invest.modules.activites.advert;

import android.app.Activity;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.route.Router;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.utils.storage.SpUtils;

/**
 * The home advert: the banner's image in a dialog, a tap opens its link. The show time is stored
 * under the image address, which MainActivity reads to show each advert once a day.
 */
public class MainAdvertDialog {

    public static void show(Activity activity, BannerInfo info) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        GlideHelper.with(activity).load(info.getMainPhoto()).into(imageView);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(imageView)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Set after show because the listener needs the created dialog to dismiss it.
        imageView.setOnClickListener(v -> {
            Router.open(info.getLinkUrl());
            dialog.dismiss();
        });
        // Uses the photo address itself as the storage key, so two banners with the same image
        // share one timestamp.
        SpUtils.putLong(info.getMainPhoto(), System.currentTimeMillis());
    }
}
