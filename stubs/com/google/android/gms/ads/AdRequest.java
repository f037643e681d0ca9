/*
 * Stand-in for the Google Mobile Ads SDK (see MobileAds): a request for an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The failure code of a request that no ad could fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
