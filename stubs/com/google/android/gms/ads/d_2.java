// Stand-in for the ad SDK's ad request (shrunk name d_2): carries nothing, as no request is ever sent.
package com.google.android.gms.ads;

public class d_2 {
    d_2() {
    }
}
