package com.rennoto.pipmagazinephotoeditor.Activities;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    InterstitialAdListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Forwards onAdClosed() to MainActivity.onInterstitialAdClosed.
     */
    public void onAdClosed() {
        activity.onInterstitialAdClosed();
    }

    final MainActivity activity;
}
