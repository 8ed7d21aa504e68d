package com.rennoto.pipmagazinephotoeditor.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rennoto.pipmagazinephotoeditor.network.AppData;

/**
 * On any broadcast, copies the stored device token into AppData.deviceToken, but only when
 * sentTokenToServer is true. Otherwise deviceToken keeps its previous value.
 */
class TokenReceiver extends BroadcastReceiver {

    TokenReceiver(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedpreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        boolean flag = sharedpreferences.getBoolean("sentTokenToServer", false);

        if (flag) {
            // Yields null if device_token is missing, even when the flag is set.
            AppData.deviceToken = sharedpreferences.getString("device_token", null);
            Log.d(activity.tag,
                    (new StringBuilder()).append("onReceive() called with: DEVICE_ID[ ")
                            .append(AppData.deviceToken).append(" ]").toString());
        }

    }

    final MainActivity activity;
}
