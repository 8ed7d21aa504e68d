// Stand-in for the audience ad SDK's ad error (shrunk name h): never raised, as nothing is fetched.
package com.facebook.ads;

public class h {
    h() {
    }
}
