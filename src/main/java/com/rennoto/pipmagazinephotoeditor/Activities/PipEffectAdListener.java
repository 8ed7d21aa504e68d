package com.rennoto.pipmagazinephotoeditor.Activities;

import com.google.android.gms.ads.AdListener;

/**
 * Passes the ad library's onAdLoaded() callback on to PipEffectActivity.showInterstitialAd.
 */
class PipEffectAdListener extends AdListener {

    final PipEffectActivity pipEffectActivity;

    PipEffectAdListener(PipEffectActivity activity){
        pipEffectActivity=activity;
    }

    @Override
    public void onAdLoaded() {
       pipEffectActivity.showInterstitialAd();
    }
}
