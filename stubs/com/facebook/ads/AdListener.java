// Stand-in for the audience ad SDK's ad listener.
package com.facebook.ads;

public interface AdListener {

    /** Loading failed. */
    void onError(Ad ad, AdError error);

    /** The ad loaded. */
    void onAdLoaded(Ad ad);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);
}
