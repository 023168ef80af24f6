/*
 * Device and app helpers: checks whether a package is installed, reads the wlan0 hardware address,
 * shows a dialog that opens a typed URL in BrowserActivity, and launches one of two payment or
 * chat apps by explicit component. launchThirdPartyApp uses isAppInstalled first and shows a toast
 * instead of launching when the app is missing.
 */
package com.valvidex.invest.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.valvidex.invest.modules.browser.BrowserActivity;
import com.syw.base.utils.toast.ToastUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class SystemUtils {

    /**
     * These package and activity names build the explicit components in launchThirdPartyApp.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    public static final String WECHAT_LAUNCHER_ACTIVITY = "com.tencent.mm.ui.LauncherUI";
    public static final String ALIPAY_LOGIN_ACTIVITY = "com.eg.android.AlipayGphone.AlipayLogin";

    /**
     * 判断是否安装了指定包名的应用（如支付宝或微信）
     * */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pckManager = context.getPackageManager();
        // Scans the full package list linearly. On newer Android versions package visibility rules
        // can leave an installed app out of this list, and then the method returns false.
        List<PackageInfo> packageInfo = pckManager.getInstalledPackages(0);

        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                PackageInfo pInfo = packageInfo.get(i);
                if(pInfo.packageName.equals(packageName)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取设备的无线MAC地址
     * */
    public static String getWlanMacAddress() throws SocketException {
        // Stays null when no interface named wlan0 has a hardware address.
        String macAddress = null;

        // Any SocketException from the interface query reaches the caller.
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null || hardwareAddress.length == 0) {
                continue;
            }
            StringBuilder buf = new StringBuilder();
            for (byte b : hardwareAddress) {
                // %02X prints each byte as two uppercase hex digits even when it is negative, so
                // bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is removed next.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            String address = buf.toString();
            String name = networkInterface.getName();
            // Every interface's address string is built, but only one named wlan0 is kept; if
            // several match, the last one wins.
            if (name.equals("wlan0")) {
                macAddress = address;
            }
        }
        return macAddress;
    }

    /**
     * 弹出一个dialog，用于输入加载的url
     * */
    public static void showUrlDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请输入加载的url地址");
        EditText editText = new EditText(context);
        editText.setText("https://");
        editText.setSingleLine(true);
        builder.setView(editText);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The text is read when the button is clicked and passed on exactly as typed,
                // without any checks.
                String url = editText.getText().toString();
                BrowserActivity.start(url, null, true);
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    /**
     * 启动第三方应用（微信或者支付宝）
     * pos 0：未知
     * pos 1：微信
     * pos 2：支付宝
     * */
    public static void launchThirdPartyApp(Context context, int pos) {
        Intent intent = new Intent();
        ComponentName cmp = null;
        // Only pos 1 and 2 choose a component; any other value leaves cmp null and returns
        // silently at the null check below.
        if (pos == 1) {
            if (isAppInstalled(context, WECHAT_PACKAGE)) {
                cmp = new ComponentName(WECHAT_PACKAGE, WECHAT_LAUNCHER_ACTIVITY);
            } else {
                ToastUtils.show("未安装此应用");
                return ;
            }
        }
        if (pos == 2) {
            if (isAppInstalled(context, ALIPAY_PACKAGE)) {
                cmp = new ComponentName(ALIPAY_PACKAGE, ALIPAY_LOGIN_ACTIVITY);
            } else {
                ToastUtils.show("未安装此应用");
                return ;
            }
        }
        if (cmp == null) {
            return ;
        }
        // 通过 setComponent 启动第三方 app
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, because otherwise
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // If the named activity cannot be found, ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }
}
