/*
 * Stops the app's playback service on any broadcast it receives, reaching the service through the
 * shared application object and calling stopSelf.
 */
package com.quanenor.groovr.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanenor.groovr.Utils.Common;

public class StopServiceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Common app = (Common)context.getApplicationContext();
        app.getService().stopSelf();
    }
}
