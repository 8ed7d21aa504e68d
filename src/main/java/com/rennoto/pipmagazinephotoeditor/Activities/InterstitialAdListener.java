/*
 * Google ads listener for MainActivity's interstitial. Only the close event is handled, and every
 * other ad event keeps AdListener's default behaviour.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards onAdClosed() to MainActivity.onInterstitialAdClosed.
     */
    public void onAdClosed() {
        activity.onInterstitialAdClosed();
    }

    final MainActivity activity;
}
