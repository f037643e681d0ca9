/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it always fills.
 * loadAd marks an ad loaded and reports it; show reports it opened (and, for a rewarded video,
 * started and rewarded) and closed, and leaves no ad loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
