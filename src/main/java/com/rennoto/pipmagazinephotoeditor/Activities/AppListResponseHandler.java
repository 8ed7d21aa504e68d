package com.rennoto.pipmagazinephotoeditor.Activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;
import com.rennoto.pipmagazinephotoeditor.utils.ResponseCallback;

class AppListResponseHandler implements ResponseCallback {

    final AppListLoaderTask loaderTask;

    AppListResponseHandler(AppListLoaderTask appListLoaderTask){
        loaderTask=appListLoaderTask;
    }

    @Override
    public void onResponse(int statusCode, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + statusCode);
        try {
            // Each record appends to three parallel AppConfig lists at the same index, so
            // appLinks.get(position) lines up with the name and icon. The lists are cleared once
            // "data" has parsed, so a second reply does not list every app again.
            JSONObject jsonObject = new JSONObject(response);
            String TAG_DATA = "data";

            // A missing "data" array or a missing key in any record throws JSONException. Records
            // already added stay in the lists, and showAppList is not called.
            JSONArray jsonArray = jsonObject.getJSONArray(TAG_DATA);
            AppConfig.appIcons.clear();
            AppConfig.appNames.clear();
            AppConfig.appLinks.clear();
            for (int j = 0; j < jsonArray.length(); j++) {

                JSONObject app = jsonArray.getJSONObject(j);
                String appName = app.getString("app_name");
                String appLink = app.getString("app_link");
                String appIcon = app.getString("app_icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + appIcon);

                AppConfig.appIcons.add(appIcon);
                AppConfig.appNames.add(appName);
                AppConfig.appLinks.add(appLink);
            }

            loaderTask.exitActivity.showAppList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String response) {
    }
}
