/*
 * Runnable that sets a prepared AppListAdapter on MainActivity.appListView when run, so the change
 * can be posted to the thread that owns the view.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;

class SetAdapterRunnable implements Runnable {

    SetAdapterRunnable(MainActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void run() {
        activity.appListView.setAdapter(adapter);
    }

    final MainActivity activity;
    final AppListAdapter adapter;
}
