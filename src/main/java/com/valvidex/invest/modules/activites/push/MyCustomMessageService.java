/*
 * A started-only service: onBind returns null, so clients cannot bind to it.
 */
package com.valvidex.invest.modules.activites.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service PushHelper hands to PushAgent.setPushIntentServiceClass to receive push intents.
 */
public class MyCustomMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
