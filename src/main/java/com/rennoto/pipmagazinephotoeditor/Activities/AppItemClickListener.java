package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rennoto.pipmagazinephotoeditor.network.AppData;

class AppItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    AppItemClickListener(MainActivity mainactivity) {
        activity = mainactivity;

    }

    /**
     * Position i indexes AppData.appLinks, which must match the order of the shown list. If no
     * activity handles the link, the early return is skipped and the toast appears.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {

        Uri uri = Uri.parse((String) AppData.appLinks.get(i));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
            return;
        } catch (ActivityNotFoundException activitynotfoundexception) {

        }
        Toast.makeText(activity, "You don't have Google Play installed",
                Toast.LENGTH_LONG).show();
    }

    final MainActivity activity;

}
