package com.rennoto.pipmagazinephotoeditor.Activities;

import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;

/**
 * Sets the list adapter as a Runnable, so it can be posted to run elsewhere.
 */
class ImageSetAdapterTask implements Runnable {

    final ExitActivity exitActivity;
    final AppListAdapter adapter;

    ImageSetAdapterTask(ExitActivity activity, AppListAdapter adapter){
        exitActivity=activity;
        this.adapter=adapter;
    }

    @Override
    public void run() {
        exitActivity.appListView.setAdapter(adapter);
    }
}
