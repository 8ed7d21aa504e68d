// Stand-in for the ad SDK's ad request and its builder: carries nothing, as no request is ever sent.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    /**
     * Has none of the SDK builder's options, such as keywords.
     */
    public static class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
