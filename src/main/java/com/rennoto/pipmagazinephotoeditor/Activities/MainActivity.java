/*
 * Home screen that wires its buttons, starts a background fetch of the app list and loads two ads
 * in onCreate. Start goes through the interstitial, if it has loaded, to the gallery, and the
 * picked photo becomes the static bitmaps that PipEffectActivity reads. A token receiver lives
 * from onCreate to onDestroy, and back presses rely on a timed flag.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.adapters.AppListAdapter;
import com.rennoto.pipmagazinephotoeditor.network.AppData;

import java.io.IOException;

/**
 * The launcher: picks the photo to edit, opens "my creations" and the privacy page, and shows the
 * server's app list and a native ad. Back twice within two seconds goes to the exit screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The picked photo, and the two 1000x1000 bitmaps made from it: the foreground and the source
     * of the blurred background. The PIP editor reads and replaces them.
     */
    public static Uri selectedImageUri;
    public static Bitmap imageBitmap;
    public static Bitmap blurSourceBitmap;

    /**
     * The broadcast that tells TokenReceiver the device token has been stored.
     */
    static final String TOKEN_ACTION = "registrationComplete";

    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    /**
     * Set by the first back press and cleared by ClearFlagRunnable; it is read only in
     * onBackPressed.
     */
    boolean backPressedOnce = false;
    String tag = "MainActivity";
    GridView appListView;
    LinearLayout nativeAdContainer;
    LinearLayout nativeAdView;
    com.facebook.ads.NativeAd nativeAd;
    /**
     * Loaded in onCreate. onClick shows it only if loading has finished, so a slow or failed load
     * never blocks the gallery.
     */
    private InterstitialAd interstitialAd;
    /**
     * Held so that onDestroy unregisters the same instance that onCreate registered.
     */
    private TokenReceiver tokenReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        findViewById(R.id.home_start).setOnClickListener(this);
        findViewById(R.id.home_my_creations).setOnClickListener(this);
        findViewById(R.id.home_privacy).setOnClickListener(this);
        appListView = (GridView) findViewById(R.id.home_app_list);
        appListView.setOnItemClickListener(new AppItemClickListener(this));
        // The fetch thread must not touch views, so it hands its result back through showAppList.
        new Thread(new FetchAppsRunnable(this)).start();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.home_fb_native));
        nativeAd.setAdListener(new NativeAdListener(this));
        nativeAd.loadAd();

        tokenReceiver = new TokenReceiver(this);
        registerReceiver(tokenReceiver, new IntentFilter(TOKEN_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_start:
                // A loaded interstitial is shown first; onInterstitialAdClosed opens the gallery.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openGallery();
                }
                break;
            case R.id.home_my_creations:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.home_privacy:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }

    /**
     * Package-private so the interstitial's listener can reach it; the gallery opens only after
     * the ad has been dismissed.
     */
    final void onInterstitialAdClosed() {
        openGallery();
    }

    private void openGallery() {
        // The result comes back to onActivityResult under PICK_IMAGE_REQUEST_CODE.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE_REQUEST_CODE);
    }

    /**
     * Called on the fetching thread once AppData holds the list; the adapter is set on the main
     * thread.
     */
    final void showAppList() {
        runOnUiThread(new SetAdapterRunnable(this,
                new AppListAdapter(this, AppData.appNames, AppData.appIcons)));
    }

    /**
     * A picked photo is decoded once and scaled to 1000x1000 as PipEffectActivity does; the
     * foreground and a copy of it for the background are separate bitmaps. Then the PIP editor
     * opens. A cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            selectedImageUri = data.getData();
            try {
                // The photo is scaled straight to 1000x1000 with no aspect correction, so a
                // 4000x3000 photo is shrunk by 4 horizontally and by 3 vertically. Passing false
                // means no filtering while scaling.
                imageBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media
                        .getBitmap(getContentResolver(), selectedImageUri), 1000, 1000, false);
                // The copy is a separate, immutable (false) bitmap, so a change to one bitmap
                // never shows in the other.
                blurSourceBitmap = imageBitmap.copy(imageBitmap.getConfig(), false);
                startActivity(new Intent(this, PipEffectActivity.class));
            } catch (IOException e) {
                // If reading the photo throws, the editor does not open. selectedImageUri already
                // holds the new pick, while the two bitmaps keep what they held before.
                e.printStackTrace();
            }
        }
    }

    /**
     * The first back only hints, and ClearFlagRunnable forgets it after two seconds; a second
     * back within that time opens the exit screen.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            startActivity(new Intent(this, ExitActivity.class));
            // Finishing removes this instance, so leaving the exit screen does not fall back to
            // it.
            finish();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, R.string.home_back_hint, Toast.LENGTH_SHORT).show();
        // The Handler is created here on the main thread, so the reset runs on that thread 2000 ms
        // later and cannot race with the flag.
        new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
    }
}
