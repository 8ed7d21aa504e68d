// Stand-in for the audience ad SDK's ad listener (shrunk name i).
package com.facebook.ads;

public interface i {

    /** Loading failed. */
    void a(a_2 ad, h error);

    /** The ad loaded. */
    void a(a_2 ad);

    /** The ad was clicked. */
    void b(a_2 ad);
}
