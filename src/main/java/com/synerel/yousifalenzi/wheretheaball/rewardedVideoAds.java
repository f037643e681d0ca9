/*
 * Wraps the Mobile Ads rewarded-video API: the constructor initializes the SDK with the app ID,
 * gets the rewarded-video instance and registers itself as its listener. Callers load with
 * StartVideoRewarded, show with ShowVideoRewarded and pass on pause, resume and destroy. Closing
 * an ad loads the next one. A failed load records its error code and retries. A reward adds 20 to
 * a count stored through DBSplash and shows it in the given TextView.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class rewardedVideoAds implements RewardedVideoAdListener{

    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    private TextView textView;
    /**
     * Holds the error code of the latest failed load; it is static, so all instances share it, and
     * it stays 0 until a load fails.
     */
    private static int VideoAd;

    private static String Interstitial_unitID = "YOUR_INTERSTITIAL_UNIT_ID";

    private static String appID = "YOUR_ADMOB_APP_ID";

    private static String unitID = "YOUR_REWARDED_UNIT_ID";

    public rewardedVideoAds(Context context, TextView textView){
        this.context = context;
        this.textView = textView;
        MobileAds.initialize(this.context, appID);

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Registering here, before any loadAd call, lets the load, reward and close callbacks
        // reach this object.
        rewardedVideoAd.setRewardedVideoAdListener(this);

    }



    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Load the next ad as soon as the current one is dismissed
        StartVideoRewarded();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        DBSplash dbSplash = DBSplash.getInstance(context);
        // Reads the stored count, adds 20 and writes it back; e.g. 35 becomes 55, which the
        // TextView then shows.
        int k = dbSplash.getcciio() + 20;
        dbSplash.update_cciio(k);
        String re = context.getResources().getString(R.string.incresaaaa);
        Toast.makeText(context, re,Toast.LENGTH_SHORT).show();
        textView.setText(k+"");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        VideoAd = i;
        // Retries only when no ad is ready, so an ad that has already loaded is kept.
        if (!rewardedVideoAd.isLoaded()){
            rewardedVideoAd.loadAd(unitID, new AdRequest.Builder().build());
        }
    }





    public void StartVideoRewarded(){
        rewardedVideoAd.loadAd(unitID, new AdRequest.Builder().build());
    }

    public int getVideoRewardedStutas(){
        return VideoAd;
    }

    public void ShowVideoRewarded(){
        // Before a load finishes this does nothing and raises no error.
        if (rewardedVideoAd.isLoaded())  rewardedVideoAd.show();
    }

    /**
     * Passes the host's lifecycle on to the ad instance using the stored context.
     */
    public void onResumeVideoRewarded(){
        rewardedVideoAd.resume(this.context);
    }

    public void onDestroyVideoRewarded(){
        rewardedVideoAd.destroy(this.context);
    }

    public void onPauseVideoRewarded(){
        rewardedVideoAd.pause(this.context);
    }


}
