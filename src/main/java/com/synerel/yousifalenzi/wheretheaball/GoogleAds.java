package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Wraps one interstitial ad for a screen.
 */
public class GoogleAds {

    private InterstitialAd interstitialAd;

    public GoogleAds(Context context) {
        MobileAds.initialize(context, Main_level.appID);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Main_level.Interstitial_unitID);
    }

    /**
     * Loads a new interstitial, since a shown one cannot be shown again.
     */
    public void Requset_Agin() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing if no interstitial has finished loading.
     */
    public void ShowAds() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
