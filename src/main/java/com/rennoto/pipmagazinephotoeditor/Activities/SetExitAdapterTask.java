/*
 * Carries an adapter to ExitActivity's grid as a Runnable, which ExitActivity.showAppList hands to
 * runOnUiThread.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;

/**
 * Sets the list adapter as a Runnable, so it can be posted to run elsewhere.
 */
class SetExitAdapterTask implements Runnable {

    final ExitActivity exitActivity;
    final AppListAdapter adapter;

    SetExitAdapterTask(ExitActivity activity, AppListAdapter adapter){
        exitActivity=activity;
        this.adapter=adapter;
    }

    @Override
    public void run() {
        // This touches a view, so it must run on the main thread.
        exitActivity.appListView.setAdapter(adapter);
    }
}
