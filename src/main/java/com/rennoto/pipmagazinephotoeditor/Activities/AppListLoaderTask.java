/*
 * A Runnable that requests the app list through ApiClient and passes the reply to
 * AppListResponseHandler, which fills AppConfig and calls ExitActivity.showAppList.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.utils.ApiClient;

class AppListLoaderTask  implements Runnable {

    final ExitActivity exitActivity;

    AppListLoaderTask(ExitActivity activity){
        exitActivity=activity;
    }

    @Override
    public void run() {
        ApiClient.request("","sampleapps_splash2/335/2",false,new AppListResponseHandler(this));

    }
}
