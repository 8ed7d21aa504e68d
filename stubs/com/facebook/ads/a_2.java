// Stand-in for the audience ad SDK's ad (shrunk name a_2): what its listeners are told about.
package com.facebook.ads;

public interface a_2 {
}
