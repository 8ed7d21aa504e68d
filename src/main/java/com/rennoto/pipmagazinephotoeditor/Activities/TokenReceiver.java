/*
 * Broadcast receiver that copies the stored device token into AppData.deviceToken once the default
 * shared preferences mark it as sent to the server.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rennoto.pipmagazinephotoeditor.network.AppData;

class TokenReceiver extends BroadcastReceiver {

    TokenReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);

        // If the sentTokenToServer flag is missing or false, the receiver does nothing and
        // AppData.deviceToken keeps its old value. If the flag is set but device_token is missing,
        // null is stored.
        boolean tokenSent = prefs.getBoolean("sentTokenToServer", false);

        if (tokenSent) {
            AppData.deviceToken = prefs.getString("device_token", null);
            Log.d(activity.tag,
                    "onReceive() called with: DEVICE_ID[ "
                            + AppData.deviceToken + " ]");
        }

    }

    final MainActivity activity;
}
