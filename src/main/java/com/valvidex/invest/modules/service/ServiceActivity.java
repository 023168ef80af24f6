/*
 * Opens the customer chat through UdeskHelper after asking for the storage write permission, and
 * shows no content of its own. initView shows an explanation dialog while the permission is not
 * granted, then requests it with RxPermissions. onPermissionResult closes that dialog and then
 * starts the chat, quits, or offers the settings screen. Each of these outcomes ends by finishing
 * the activity.
 */
package com.valvidex.invest.modules.service;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valvidex.invest.R;
import com.valvidex.invest.app.App;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.modules.main.permission.InformPermissionDialog;
import com.valvidex.invest.modules.service.udesk.UdeskHelper;
import com.valvidex.invest.utils.PermissionUtils;
import com.orhanobut.logger.Logger;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.common.NetworkUtils;
import com.syw.base.utils.device.DeviceUtils;
import com.syw.base.utils.settings.SettingsUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * description: UDESK 客服
 */
@Route(path = "/app/service")
public class ServiceActivity extends BaseActivity {

    public static void launch() {
        ARouter.getInstance().build("/app/service").navigation();
    }

    /** 打开设置界面 **/
    private void onOpenSettings(DialogInterface dialog, int which) {
        // The activity finishes right after opening settings, so coming back from settings does
        // not run the request again here.
        dialog.dismiss();
        SettingsUtils.openAppSettings(this);
        finish();
    }

    /** 取消 **/
    private void onCancelPermission(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * 权限请求结果回调
     */
    private void onPermissionResult(Permission permission) throws Exception {
        // The explanation dialog closes before any branch. When permission.granted holds, chat
        // starts and the activity finishes; when the rationale should show, it just finishes; otherwise a dialog
        // offers settings or cancel, and both buttons finish.
        Logger.d(permission.toString());
        InformPermissionDialog.close();
        if (permission.granted) {
            String network = NetworkUtils.getNetworkType(App.getInstance());
            if (UserManager.getInstance().isLogin()) {
                User user = UserManager.getInstance().getUser();
                // Logged-in users are identified by nickname and mobile. The last argument joins
                // the app name, the digit 2 and the current network type.
                UdeskHelper.startChat(this, DeviceUtils.getDeviceId(), user.getNickname(),user.getMobile(), getString(R.string.app_name) + "2" + network);
            } else {
                // Guests go in under the fixed name 游客 with no mobile.
                UdeskHelper.startChat(this, DeviceUtils.getDeviceId(),"游客", null, getString(R.string.app_name) + "2" + network);
            }
            // The visit is counted for guests and logged-in users alike, but only when the
            // permission is granted.
            TimingKeyMapper.recordTiming("online_service_times");
            finish();
        } else if (permission.shouldShowRequestPermissionRationale) {
            finish();
        } else {
            // The remaining case is a denial the system will no longer prompt for, so only the
            // settings screen can grant the permission. The dialog cannot be dismissed without
            // choosing a button.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                    .setCancelable(false)
                    .setPositiveButton(R.string.permission_setting_go, this::onOpenSettings)
                    .setNegativeButton(R.string.cancel, this::onCancelPermission)
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Ignoring every layout id keeps the activity without content, whatever getLayoutId returns.
     */
    @Override
    public void setContentView(int layoutResID) {

    }

    private RxPermissions permissions;

    @Override
    protected void initView() {
        if (PermissionUtils.isPermissionDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            InformPermissionDialog.show(getSupportFragmentManager(),"读取手机存储使用权限说明:",
                    "用于保存图片/文件和上传图片/文件文件给客服等场景");
        }
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        // With a single permission, the combined request emits one Permission result for it.
        permissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onPermissionResult);
    }

    @Override
    protected void initData() {

    }
}
