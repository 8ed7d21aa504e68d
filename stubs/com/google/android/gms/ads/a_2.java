// Stand-in for the ad SDK's interstitial close listener (shrunk name a_2): a() is told, on the
// main thread, that the interstitial closed.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The interstitial closed. */
    public abstract void a();
}
