// Stand-in for the audience ad SDK's interstitial: no network traffic. A load
// reports "loaded" to its listener on the main thread; showing it shows nothing and reports it
// dismissed on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class InterstitialAd implements Ad, Handler.Callback {
    private static final int LOADED = 1, DISMISSED = 2;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /** Loads: reports "loaded" on the main thread. */
    public void loadAd() {
        handler.sendEmptyMessage(LOADED);
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows nothing and reports the ad dismissed on the main thread. */
    public void show() {
        loaded = false;
        // Reports dismissed even when nothing was loaded and never calls onInterstitialDisplayed,
        // unlike the SDK, which displays a full-screen ad first.
        handler.sendEmptyMessage(DISMISSED);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == LOADED) {
            loaded = true;
        }
        if (listener != null) {
            if (msg.what == LOADED) {
                listener.onAdLoaded(this);
            } else {
                listener.onInterstitialDismissed(this);
            }
        }
        return true;
    }
}
