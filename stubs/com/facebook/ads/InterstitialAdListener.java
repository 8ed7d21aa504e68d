// Stand-in for the audience ad SDK's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    /** The interstitial was displayed. */
    void onInterstitialDisplayed(Ad ad);

    /** The interstitial was dismissed. */
    void onInterstitialDismissed(Ad ad);
}
