/*
 * Builds the exit screen from the yes and no buttons and a grid of apps. The grid's data is
 * fetched on a background thread, which later calls showAppList to bind the adapter on the main
 * thread.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;

/**
 * Asks whether to leave, under the second server's app list: yes closes, no goes home.
 */
public class ExitActivity extends AppCompatActivity {

    /**
     * Read by SetExitAdapterTask on the main thread, so it has to be assigned before the fetch
     * thread starts.
     */
    GridView appListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_exit);

        appListView = (GridView) findViewById(R.id.home_exit_app_list);
        appListView.setOnItemClickListener(new AppStoreItemClickListener(this));
        findViewById(R.id.home_exit_yes).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.home_exit_no).setOnClickListener(new ExitToMainClickListener(this));
        // Started last, after the grid and its click listener exist, because the fetch ends by
        // touching appListView.
        new Thread(new AppListLoaderTask(this)).start();
    }

    /**
     * Called on the fetching thread once AppConfig holds the list; the adapter is set on the main
     * thread.
     */
    final void showAppList() {
        runOnUiThread(new SetExitAdapterTask(this,
                new AppListAdapter(this, AppConfig.appNames, AppConfig.appIcons)));
    }
}
