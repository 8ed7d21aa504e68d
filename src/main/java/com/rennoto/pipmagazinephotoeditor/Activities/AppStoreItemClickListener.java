/*
 * Opens the link of a tapped row in ExitActivity's app list. It sends an ACTION_VIEW intent for
 * the AppConfig.appLinks entry at the same position, and shows a long toast when no installed app
 * can handle it.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;

class AppStoreItemClickListener implements AdapterView.OnItemClickListener {

   final ExitActivity exitActivity;

   AppStoreItemClickListener(ExitActivity activity){
       exitActivity=activity;
   }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must be a valid index into appLinks, and that list is refilled by
        // AppListResponseHandler.
        Uri uri = Uri.parse(AppConfig.appLinks.get(position));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            exitActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
