/*
 * Reads the device OAID through MdidSdkHelper. logInitError starts the SDK with this object as its
 * listener, and the SDK then reports through OnSupport. OnSupport passes the OAID to the callback,
 * or an empty string when no supplier arrives or reading it throws. logInitError also logs the
 * SDK's init result code.
 */
package com.valvidex.invest.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    /**
     * May be null, in which case results and failures are dropped.
     */
    private OaidCallback oaidCallback;

    public interface OaidCallback{
        void onOaidResult(@NonNull String oaid);
    }

    public MiitHelper(OaidCallback oaidCallback){
        this.oaidCallback = oaidCallback;
    }

    private int initMdid(Context cxt){
        // Returns the SDK's init result code unchanged; logInitError checks it.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        try {
            if(supplier == null){
                notifyFailure();
                return;
            }
            String oaid = supplier.getOAID();
            if(oaidCallback != null){
                oaidCallback.onOaidResult(oaid);
            }
        }catch (Exception e){
            notifyFailure();
        }
    }
    /**
     * Failure is reported as an empty string, so the callback is still called once rather than
     * never.
     */
    private void notifyFailure(){
        if(oaidCallback != null){
            oaidCallback.onOaidResult("");
        }
    }
    /**
     * Calling this is what starts the SDK and leads to OnSupport. Each listed result code gets its
     * own log line; any other code logs nothing.
     */
    public void logInitError(Context context){
        int errCode = initMdid(context);
        if(errCode==1008612){
            Log.e("MiitHelper_getDeviceIds", "获取失败，不支持的设备-" + errCode);
        }else if(errCode==1008613){
            Log.e("MiitHelper_getDeviceIds", "获取失败，加载配置文件出错" + errCode);
        }else if(errCode==1008611){
            Log.e("MiitHelper_getDeviceIds", "获取失败，不支持的设备厂商" + errCode);
        }else if(errCode==1008614){
            Log.e("MiitHelper_getDeviceIds", "获取失败，异步" + errCode);
        }else if(errCode==1008615){
            Log.e("MiitHelper_getDeviceIds", "获取失败，反射调用出错" + errCode);
        }
    }
}
