// Stand-in for the audience ad SDK's ad error: never raised, as nothing is fetched.
package com.facebook.ads;

/**
 * Has no error code or message, unlike the SDK's AdError.
 */
public class AdError {
    AdError() {
    }
}
