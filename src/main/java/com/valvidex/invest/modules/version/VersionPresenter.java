/*
 * Fetches the server's latest version on an IO thread and compares its versionCode with the
 * installed package's code. The result is reported on the main thread to whichever contract
 * interfaces the injected view implements. The view is held as a BaseView so that the request can
 * be tied to its lifecycle. Dispatch is by instanceof, so a view that implements both interfaces
 * gets onVersionInfo and showVersionUpdate for the same answer. showUpdateDialog stands apart and
 * takes a VersionInfo the caller already holds.
 */
package com.valvidex.invest.modules.version;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.syw.base.app.AppContext;
import com.syw.base.app.mvp.BaseView;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.version.beans.VersionInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Asks the server for the newest version and compares its versionCode with the installed one.
 * The view is a VersionContract.VersionView (told of a newer version only) or a
 * VersionContract.View (told of every outcome).
 */
public class VersionPresenter {
    private ApiService apiService;
    private BaseView view;

    @Inject
    public VersionPresenter(ApiService apiService, BaseView view) {
        this.apiService = apiService;
        this.view = view;
    }

    public void checkVersion() {
        // The subscription is bound to the view's lifecycle, and observeOn moves every callback to
        // the Android main thread, where views may be changed.
        apiService.checkVersionUpdate()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VersionInfo>() {
                    @Override
                    public void onSuccess(VersionInfo data) {
                        // A null answer, or a code equal to or lower than the installed one,
                        // counts as up to date. For example, server 12 against installed 12 gives
                        // showLatestVersion, while 13 against 12 gives an update. If the installed
                        // code cannot be read it is 0, so any positive server code counts as
                        // newer.
                        if (data != null && data.getVersionCode() > getInstalledVersionCode()) {
                            if (view instanceof VersionContract.VersionView) {
                                ((VersionContract.VersionView) view).onVersionInfo(data);
                            }
                            if (view instanceof VersionContract.View) {
                                ((VersionContract.View) view).showVersionUpdate(data);
                            }
                        } else if (view instanceof VersionContract.View) {
                            ((VersionContract.View) view).showLatestVersion();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // VersionView implementers hear nothing on failure, whether the server
                        // sent a non-zero code or the transport failed with code -1.
                        if (view instanceof VersionContract.View) {
                            ((VersionContract.View) view).onVersionCheckFailed();
                        }
                    }
                });
    }

    /** The update dialog: "update now" opens the download address; a forced update cannot be put off. */
    public void showUpdateDialog(Context context, VersionInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.version_update_title, info.getVersionName()))
                .setMessage(info.getContent())
                .setCancelable(!info.isForceUpdate())
                .setPositiveButton(R.string.version_update_now, (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl()))));
        // Only a non-forced update gets the later button. A forced update also cannot be cancelled
        // by back or an outside touch, so update now is its only way out.
        if (!info.isForceUpdate()) {
            builder.setNegativeButton(R.string.version_update_later, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * Reads the versionCode of this app's own package through the application context.
     */
    private static int getInstalledVersionCode() {
        Context context = AppContext.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
