package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rennoto.pipmagazinephotoeditor.network.AppData;

class AppItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    AppItemClickListener(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * The position indexes AppData.appLinks, which must match the order of the shown list. If no
     * activity handles the link, the early return is skipped and the toast appears.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        Uri uri = Uri.parse(AppData.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {

        }
        Toast.makeText(activity, "You don't have Google Play installed",
                Toast.LENGTH_LONG).show();
    }

    final MainActivity activity;

}
