/*
 * Checks whether a single runtime permission is currently denied to the app.
 */
package com.valvidex.invest.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private String[] contactPermissions = {Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};

    public static boolean isPermissionDenied(Context context, String permissionName){

        int hasPermission = ContextCompat.checkSelfPermission(context, permissionName);

        // Only PERMISSION_DENIED gives true; a granted permission gives false.
        return (hasPermission == PackageManager.PERMISSION_DENIED);

    }
}
