// Stand-in for the ad SDK's ad listener: a() is told, on the main thread, that the ad loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad loaded. */
    public abstract void a();
}
