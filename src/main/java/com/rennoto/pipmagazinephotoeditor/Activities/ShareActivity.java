/*
 * Starts loading a Facebook interstitial on creation and shows it as soon as it loads, then binds
 * the preview, path text and buttons. Each share button sends one ACTION_SEND intent carrying the
 * saved file and a caption, aimed at a single app package; More opens the system chooser instead.
 * Back finishes the screen, and home restarts MainActivity in a fresh task.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.utils.AppConfig;

import java.io.File;

/**
 * Final screen after saving: shows the saved image and its path, and sends the file to other apps.
 * It reads ImageEditingActivity.savedImagePath and croppedImage, so both must be set before this
 * activity starts.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener, com.facebook.ads.InterstitialAdListener {

    private ImageView backButton, homeButton, previewImage;
    private TextView titleText, pathText;
    private LinearLayout facebookButton, whatsAppButton, instagramButton, hikeButton, twitterButton, moreButton;
    /**
     * Replaced on each loadInterstitialAd call; onAdLoaded checks this field rather than its ad
     * argument.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Creates a new interstitial on every call and registers this activity as its listener before
     * loadAd() is called on it.
     */
    private void loadInterstitialAd() {

        // The ad unit id comes from the fb_interstitial string resource.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        // loadAd returns at once; the outcome arrives later through onAdLoaded or onError on this
        // activity.
        interstitialAd.loadAd();

    }

    /**
     * Looks up the views, fills the path text and preview from ImageEditingActivity's statics, and
     * gives every button this activity as click listener, so onClick dispatches by view id.
     */
    private void bindViews() {

        pathText = (TextView) findViewById(R.id.tv_Path);
        pathText.setText(ImageEditingActivity.savedImagePath);
        previewImage = (ImageView) findViewById(R.id.iv_Show_Image);
        previewImage.setImageBitmap(ImageEditingActivity.croppedImage);
        whatsAppButton = (LinearLayout) findViewById(R.id.llWhatsApp);
        whatsAppButton.setOnClickListener(this);
        facebookButton = (LinearLayout) findViewById(R.id.llFacebook);
        facebookButton.setOnClickListener(this);
        instagramButton = (LinearLayout) findViewById(R.id.llInstagram);
        instagramButton.setOnClickListener(this);
        hikeButton = (LinearLayout) findViewById(R.id.llhike);
        hikeButton.setOnClickListener(this);
        twitterButton = (LinearLayout) findViewById(R.id.llTwitter);
        twitterButton.setOnClickListener(this);
        moreButton = (LinearLayout) findViewById(R.id.llMore);
        moreButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.iv_Back_Share);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_Title_Share);

        homeButton = (ImageView) findViewById(R.id.iv_Home);
        homeButton.setOnClickListener(this);
    }

    //  ***********  INTERSTITIAL AD  ***********

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

    }

    /**
     * Calls show() only when interstitialAd is set and isAdLoaded() returns true.
     */
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // *************** SHARE TO APPS ******************

    @Override
    public void onClick(View view) {

        //***********************************************   TO SHARE TO EXTERNAL APPS
        final Intent i = new Intent(android.content.Intent.ACTION_SEND);
        // The share intent is built on every click, including back and home, where it is simply
        // discarded.
        i.setType("image/*");
        String shareBody = AppConfig.shareMessage + " Create By : " + AppConfig.creatorName;
        i.putExtra(Intent.EXTRA_TEXT, shareBody);
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));

        // The named-app cases set a package so only that app can receive the intent. If it is not
        // installed, startActivity throws, the catch takes any Exception, and a toast is shown
        // instead.
        switch (view.getId()) {

            case R.id.llWhatsApp:
                try {
                    i.setPackage("com.whatsapp");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.llhike:
                try {
                    i.setPackage("com.bsb.hike");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.llInstagram:
                try {
                    i.setPackage("com.instagram.android");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.llFacebook:
                try {
                    i.setPackage("com.facebook.katana");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.llMore:
                // No package is set, so the chooser lists every app that accepts the intent; this
                // is the only share path without a try/catch.
                startActivity(Intent.createChooser(i, "Share Image using"));
                break;

            case R.id.llTwitter:
                try {
                    i.setPackage("com.twitter.android");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_Back_Share:
                // Back only finishes, returning to whatever activity lies under this one in the
                // task.
                finish();
                break;

            case R.id.iv_Home:

                Intent homeIntent = new Intent(ShareActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task and starts
                // MainActivity as the new root; finish() below also ends this instance.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_share);

        // Loading starts before the views are bound; because onAdLoaded shows the ad as soon as it
        // is ready, it appears over this screen whenever loading completes.
        loadInterstitialAd();
        bindViews();
    }
}
