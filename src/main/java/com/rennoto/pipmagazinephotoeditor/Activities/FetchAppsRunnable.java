/*
 * Runnable that requests the app list through ApiClient and hands the reply to an AppListCallback,
 * which fills AppData and calls back into MainActivity.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.utils.ApiClient;

class FetchAppsRunnable implements Runnable {

    FetchAppsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ApiClient.request("", "rennoto_splash2/335/1", false,
                new AppListCallback(this));

    }

    final MainActivity activity;
}
