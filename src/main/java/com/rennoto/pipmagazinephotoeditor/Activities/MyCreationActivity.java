/*
 * Lists the files in the save folder on external storage, sorted by name, and shows them in a grid
 * through AppListAdapter. The file names become the labels and the file URIs become the icon
 * addresses.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the pictures the photo editor saved under AppConfig.folderName, by name, with a back
 * button.
 */
public class MyCreationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_creation);

        findViewById(R.id.home_creations_back).setOnClickListener(new BackClickListener(this));
        // The file names are timestamps, so sorting them puts the pictures in the order saved.
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> pictures = new ArrayList<String>();
        // listFiles returns null when the folder does not exist or cannot be read, and the grid is
        // then empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                names.add(file.getName());
                // A file: URI is absolute, so when IconLoadTask resolves it against
                // ApiClient.baseUrl the base is ignored and the local file is read.
                pictures.add(Uri.fromFile(file).toString());
            }
        }
        ((GridView) findViewById(R.id.home_creations_list))
                .setAdapter(new AppListAdapter(this, names, pictures));
    }
}
