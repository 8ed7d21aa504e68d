package com.rennoto.pipmagazinephotoeditor.Activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.rennoto.pipmagazinephotoeditor.network.AppData;
import com.rennoto.pipmagazinephotoeditor.utils.ResponseCallback;

class AppListCallback implements ResponseCallback {

    AppListCallback(FetchAppsRunnable fetchappsrunnable) {
        runnable = fetchappsrunnable;
    }

    /**
     * Name, link and icon at index j come from the same entry, so AppData's three lists stay
     * index-aligned.
     */
    public void onResponse(int i, String s) {
        System.out.println((new StringBuilder()).append("Response-").
                append(s).toString());
        System.out.println((new StringBuilder()).append("Code-").append(i).toString());
        try {
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jsonarray = jsonobject.getJSONArray("data");
            AppData.appIcons.clear();
            AppData.appNames.clear();
            AppData.appLinks.clear();
            for (int j = 0; j < jsonarray.length(); j++) {

                // getString throws on a missing key. The loop then stops with earlier entries
                // already added, and showAppList is not called.
                JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                String s1 = jsonobject1.getString("app_name");
                String s2 = jsonobject1.getString("app_link");
                String s3 = jsonobject1.getString("app_icon");
                System.out.println((new StringBuilder()).append("photo_url -").append(s1).toString());
                System.out.println((new StringBuilder()).append("photo_url -").append(s2).toString());
                System.out.println((new StringBuilder()).append("photo_url -").append(s3).toString());
                // The lists were cleared above, so a second reply lists each app once.
                AppData.appIcons.add(s3);
                AppData.appNames.add(s1);
                AppData.appLinks.add(s2);

            }

            runnable.activity.showAppList();

        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }

    }

    /**
     * Failures are ignored, and the app list is not shown.
     */
    public void onError(int i, String s) {
    }

    final FetchAppsRunnable runnable;
}
