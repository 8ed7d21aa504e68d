// Stand-in for the audience ad SDK's interstitial listener (shrunk name t).
package com.facebook.ads;

public interface t extends i {

    /** The interstitial was displayed. */
    void c(a_2 ad);

    /** The interstitial was dismissed. */
    void d(a_2 ad);
}
