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

                JSONObject e = jsonArray.getJSONObject(j);
                String tb = "app_name";
                String tc = "app_link";
                String td =  "app_icon";

                // photo_url holds app_name, photo_glide holds app_link and largephoto_url holds
                // app_icon.
                String photo_url = e.getString(tb);
                String photo_glide = e.getString(tc);
                String largephoto_url = e.getString(td);
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + photo_glide);
                System.out.println("photo_url -" + largephoto_url);

                AppConfig.appIcons.add(largephoto_url);
                AppConfig.appNames.add(photo_url);
                AppConfig.appLinks.add(photo_glide);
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
