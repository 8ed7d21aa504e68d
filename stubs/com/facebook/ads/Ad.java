// Stand-in for the audience ad SDK's ad: what its listeners are told about.
package com.facebook.ads;

public interface Ad {
}
