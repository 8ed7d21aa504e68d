// Stand-in for the ad SDK's ad listener: told, on the main thread, that an ad loaded or that an
// interstitial closed. Each callback does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's callbacks for a failed load, an opened ad and a click.
 */
public abstract class AdListener {

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The interstitial closed. */
    public void onAdClosed() {
    }
}
