/*
 * Parses the app-list reply requested by FetchAppsRunnable into AppData's three shared static
 * lists, then asks MainActivity to show them. The lists are cleared before the loop over the
 * reply's "data" array, so they hold only the latest reply. Calls to onError leave AppData as it
 * was.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.rennoto.pipmagazinephotoeditor.network.AppData;
import com.rennoto.pipmagazinephotoeditor.utils.ResponseCallback;

class AppListCallback implements ResponseCallback {

    AppListCallback(FetchAppsRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Name, link and icon at index i come from the same entry, so AppData's three lists stay
     * index-aligned.
     */
    public void onResponse(int statusCode, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + statusCode);
        try {
            JSONObject reply = new JSONObject(response);
            // A reply that is not JSON or has no "data" array throws here, before the clear, so
            // the previous lists stay as they were and showAppList is not called.
            JSONArray apps = reply.getJSONArray("data");
            AppData.appIcons.clear();
            AppData.appNames.clear();
            AppData.appLinks.clear();
            for (int i = 0; i < apps.length(); i++) {

                JSONObject app = apps.getJSONObject(i);
                String appName = app.getString("app_name");
                String appLink = app.getString("app_link");
                String appIcon = app.getString("app_icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + appIcon);
                // The lists were cleared above, so a second reply lists each app once.
                AppData.appIcons.add(appIcon);
                AppData.appNames.add(appName);
                AppData.appLinks.add(appLink);

            }

            // Reached only when every entry had all three keys. A missing key partway through
            // jumps to the catch, leaving the lists holding the entries read so far and the list
            // not shown.
            runnable.activity.showAppList();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void onError(int statusCode, String response) {
    }

    final FetchAppsRunnable runnable;
}
