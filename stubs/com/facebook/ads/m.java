// Stand-in for the audience ad SDK's interstitial (shrunk name m): no network traffic. A load
// reports "loaded" to its listener on the main thread; showing it shows nothing and reports it
// dismissed on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class m implements a_2, Handler.Callback {
    private static final int LOADED = 1, DISMISSED = 2;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private t listener;
    private boolean loaded;

    public m(Context context, String placementId) {
    }

    public void a(t adListener) {
        listener = adListener;
    }

    /** Loads: reports "loaded" on the main thread. */
    public void a() {
        handler.sendEmptyMessage(LOADED);
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows nothing and reports the ad dismissed on the main thread. */
    public void c() {
        loaded = false;
        handler.sendEmptyMessage(DISMISSED);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == LOADED) {
            loaded = true;
        }
        if (listener != null) {
            if (msg.what == LOADED) {
                listener.a(this);
            } else {
                listener.d(this);
            }
        }
        return true;
    }
}
