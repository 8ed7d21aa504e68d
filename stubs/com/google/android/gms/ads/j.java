// Stand-in for the ad SDK's interstitial (shrunk name j): no network traffic. A load reports
// "loaded" to its AdListener on the main thread; showing it shows nothing and reports "closed" to
// its a_2 listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class j implements Handler.Callback {
    private static final int LOADED = 1, CLOSED = 2;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private AdListener loadListener;
    private a_2 closeListener;
    private boolean loaded;

    public j(Context context) {
    }

    /** Sets the ad unit id (unused: nothing is fetched). */
    public void a(String unitId) {
    }

    /** Loads: reports "loaded" on the main thread. */
    public void a(d_2 request) {
        handler.sendEmptyMessage(LOADED);
    }

    public void a(AdListener listener) {
        loadListener = listener;
    }

    public void a(a_2 listener) {
        closeListener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows nothing and reports the ad closed on the main thread. */
    public void b() {
        loaded = false;
        handler.sendEmptyMessage(CLOSED);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == LOADED) {
            loaded = true;
            if (loadListener != null) {
                loadListener.a();
            }
        } else if (closeListener != null) {
            closeListener.a();
        }
        return true;
    }
}
