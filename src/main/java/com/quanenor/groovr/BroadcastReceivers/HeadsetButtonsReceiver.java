/*
 * Turns hardware media-button presses into the app's own playback broadcasts. Each incoming intent
 * must come while the service is running, carry the media-button action and hold a key event. A
 * key-down on play/pause or the headset hook, next, or previous is then re-sent as a plain
 * broadcast with a matching action string. Key-ups and other key codes are dropped.
 */
package com.quanenor.groovr.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.quanenor.groovr.Utils.Common;

public class HeadsetButtonsReceiver extends BroadcastReceiver {

    private Common mApp;

    @Override
    public void onReceive(Context context, Intent intent) {
        mApp = (Common) context.getApplicationContext();
        // With no running service there is nothing to control, so the press is ignored.
        if (!mApp.isServiceRunning())
            return;

        String intentAction = intent.getAction();
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction))
            return;

        // The key event may be absent, and then there is nothing to relay.
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null)
            return;

        int keyCode = event.getKeyCode();
        int action = event.getAction();
        Intent bIntent;
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            // Only ACTION_DOWN is relayed, so the ACTION_UP from the same press does not send a
            // second broadcast.
            if (action == KeyEvent.ACTION_DOWN) {
                bIntent = new Intent();
                bIntent.setAction("com.quanenor.groovr.PLAY_PAUSE_ACTION");
                context.sendBroadcast(bIntent);
            }
        }

        if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            if (action == KeyEvent.ACTION_DOWN) {
                bIntent = new Intent();
                bIntent.setAction("com.quanenor.groovr.NEXT_ACTION");
                context.sendBroadcast(bIntent);
            }
        }

        if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            if (action == KeyEvent.ACTION_DOWN) {
                bIntent = new Intent();
                bIntent.setAction("com.quanenor.groovr.PREVIOUS_ACTION");
                context.sendBroadcast(bIntent);
            }
        }
    }
}
