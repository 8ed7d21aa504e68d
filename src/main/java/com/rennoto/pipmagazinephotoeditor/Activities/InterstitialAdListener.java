package com.rennoto.pipmagazinephotoeditor.Activities;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

    InterstitialAdListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Forwards a() to MainActivity.onInterstitialAdClosed.
     */
    public void a() {
        activity.onInterstitialAdClosed();
    }

    final MainActivity activity;
}
