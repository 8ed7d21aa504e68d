// Stand-in for the ad SDK's interstitial: no network traffic. A load reports "loaded" to its
// listener on the main thread; showing it shows nothing and reports "closed" to its listener on the
// main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class InterstitialAd implements Handler.Callback {
    private static final int LOADED = 1, CLOSED = 2;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id (unused: nothing is fetched). */
    public void setAdUnitId(String unitId) {
    }

    /** Loads: reports "loaded" on the main thread. */
    public void loadAd(AdRequest request) {
        // Never fails here, unlike the SDK, whose loads can fail.
        handler.sendEmptyMessage(LOADED);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing and reports the ad closed on the main thread. */
    public void show() {
        loaded = false;
        // Reports "closed" even when nothing was loaded, unlike the SDK, which shows nothing then.
        handler.sendEmptyMessage(CLOSED);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == LOADED) {
            loaded = true;
        }
        if (listener != null) {
            if (msg.what == LOADED) {
                listener.onAdLoaded();
            } else {
                listener.onAdClosed();
            }
        }
        return true;
    }
}
