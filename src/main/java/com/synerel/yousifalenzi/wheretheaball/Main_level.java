/*
 * Stage-select screen. onCreate reads the player name, avatar index and coin balance from
 * DBconnection and DBSplash, sets up a rewarded video ad and an interstitial ad, and marks two
 * stage buttons open or locked from the get_all_open2 and get_all_open3 results. Most taps go
 * through the shared onClick, which checks connectivity with isNetworkAvailable before it starts
 * another activity in a cleared task or shows a dialog or toast. The static flags win2 and win3
 * are set in onCreate and read later by onClick. Rewarded-ad callbacks update the status text in
 * textView16 and, on a reward, add 20 coins and store the new total.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Implements View.OnClickListener so that several views (button19, button21, button22, button30,
 * change_name and imageView9) can register this activity as their listener. Implements
 * RewardedVideoAdListener so the rewarded ad reports its events back here.
 */
public class Main_level extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    Button button18, button19, button22, button21;
    /**
     * Coin balance read from DBSplash in onCreate. onRewarded adds 20 to it and writes the sum
     * back, so it must match the stored value when a reward arrives.
     */
    static int coins1;
    /**
     * Holds the new balance computed in onRewarded; for example, a coins1 of 100 gives plus 120.
     */
    public static int plus;
    /**
     * Set in onCreate to 1 when get_all_open2 returns any entry, else 0; button21 opens Level2
     * only when it is 1.
     */
    public static int win2;
    /**
     * Set in onCreate to 1 when get_all_open3 returns any entry, else 0. button19 opens level3
     * only when it is 1, and the button's background shows play3 or notplay3 to match.
     */
    public  static int win3;
    /**
     * Filled by cheak_internet() in onCreate and again by each tap of the button20 listener.
     */
    static boolean networkAvailable;
    Button button20;
    /**
     * Avatar index last read by get_av; the values 0 to 7 each select a drawable.
     */
    public static  int avv;
    private InterstitialAd interstitialAd;
    AlertDialog.Builder builder;
    /**
     * Application ID passed to MobileAds.initialize in onCreate.
     */
    public static String appID ="ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit for the rewarded video, used by every loadAd call on rewardedVideoAd.
     */
    public static String unitID= "ca-app-pub-0000000000000000/0000000000";
   /**
    * Ad unit for the interstitial that ShowInterstitialAd displays before the animation dialogs.
    */
   public static String Interstitial_unitID= "ca-app-pub-0000000000000000/1111111111";


    /**
     * Player name shown in the name TextView; it is read again from the database after each rename
     * that succeeds.
     */
    public static String Myname;
    @Override
    protected void onResume() {
        // rewardedVideoAd is assigned in onCreate, which the lifecycle runs before onResume, so it
        // is already set when it is resumed here and a new ad is requested.
        rewardedVideoAd.resume(getApplicationContext());
        rewardedVideoAd.loadAd(unitID,new AdRequest.Builder().build());
        super.onResume();
    }
    @Override
    protected void onDestroy() {

        rewardedVideoAd.destroy(getApplicationContext());
        rewardedVideoAd.loadAd(unitID,new AdRequest.Builder().build());
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Pauses the rewarded ad while the activity leaves the foreground; it is resumed again in
        // onResume.
        rewardedVideoAd.pause(getApplicationContext());
        rewardedVideoAd.loadAd(unitID,new AdRequest.Builder().build());
        super.onPause();
    }

    ArrayList  l2,l3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_level);
        // SQLCipher needs its native libraries loaded before any of its database objects are used,
        // so this runs ahead of the first database access in this method.
        SQLiteDatabase.loadLibs(this);

         Myname=  DBconnection.getInstance(this).getNames();
        name=findViewById(R.id.textView);
        name.setText(Myname);
        button30=findViewById(R.id.button30);
        textView16=findViewById(R.id.textView16);
        // A Handler bound to the main looper runs whatever is posted to it on the UI thread.
        MMhandler=new Handler(this.getApplicationContext().getMainLooper());
        messageRecevier=new MessageRecevier(new Message());
button30.setOnClickListener(this);
        //initilaz
        MobileAds.initialize(this,appID);
        //make adobject
        rewardedVideoAd= MobileAds.getRewardedVideoAdInstance(this);
        //set listiner Bridge
        rewardedVideoAd.setRewardedVideoAdListener(this);
        //load the first rewarded ad
        loadRewardedVideoAd();

        // The interstitial is loaded once here and loaded again in onAdClosed, so a fresh ad is
        // requested after each one is dismissed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Interstitial_unitID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once, so the next one is requested as soon as
                // this one closes.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        imageView9=findViewById(R.id.imageView9);
        //get the choose av from the database then show the av in this act
        get_av(imageView9);
        imageView9.setOnClickListener(this);


        builder = new AlertDialog.Builder(this);

        coins1=DBSplash.getInstance(this).getcciio();
        textView3=findViewById(R.id.textView3);
        // Concatenating with an empty string turns the int into a String; setText(int) would treat
        // the number as a resource id instead.
        textView3.setText(""+coins1);
 DBconnection.getInstance(this).insert_oo(0);
// Warns once on entry if the device is offline, and stores the result in the static
// networkAvailable.
cheak_internet();
        DBconnection.getInstance(this).get_singel_data();
                button22=findViewById(R.id.button22);
        button19=findViewById(R.id.button19);
        button18=findViewById(R.id.button18);
        button19.setOnClickListener(this);

        button18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens OfflineActivityActivity only when getclose33(29) returns exactly 3. Any
                // other value shows the stages_through message with the done animation instead.
                if(DBconnection.getInstance(Main_level.this).getclose33(29)==3){
                    Intent level6=new Intent(getApplicationContext(),OfflineActivityActivity.class);
                    // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so pressing
                    // Back in the new screen does not return here.
                    level6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(level6);

                }
                else{

                    android.support.v7.app.AlertDialog.Builder bulid = new android.support.v7.app.AlertDialog.Builder(Main_level.this);
                    final android.support.v7.app.AlertDialog alertDialog = bulid.create();
                    View v = getLayoutInflater().inflate(R.layout.soon, null);
                    TextView tt=v.findViewById(R.id.textView13);
                    tt.setTextSize(16);
                    String noads=getResources().getString(R.string.stages_through);
                    tt.setText(noads);
                    LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
                    lottieAnimationView.setAnimation("done.json");
                    lottieAnimationView.loop(false);
                    lottieAnimationView.playAnimation();
                    // Shows the interstitial only if one has already loaded; if not, the dialog
                    // appears on its own.
                    ShowInterstitialAd();

                    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Looping is off, so the dialog closes after a single play of
                            // done.json.
                            alertDialog.dismiss();





                        }
                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }
                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                    alertDialog.setView(v);
                    alertDialog.show();


                }
            }
        });
        // Unlike the other stage buttons, button20 gets its own anonymous listener below rather
        // than the shared onClick.
        button20=findViewById(R.id.button20);



 button21=findViewById(R.id.button21);
        button21.setOnClickListener(this);
        button22.setOnClickListener(this);

        //add array of stags that winning on it
          l2= DBconnection.getInstance(this).get_all_open2();
          l3=DBconnection.getInstance(this).get_all_open3();


                // One or more entries from get_all_open3 unlock the third-stage button. An empty
                // result sets win3 to 0 and the notplay3 background.
                if(l3.size()>=1){
                    button19.setBackgroundResource(R.drawable.play3);
                    win3=1;

                }
                else{
                    button19.setBackgroundResource(R.drawable.notplay3);
                    win3=0;
                }

        // The background mirrors win2, so the locked state is visible before any tap.
        if(l2.size()>=1){
            button21.setBackgroundResource(R.drawable.play2);
                    win2=1;

                }
        else{
            button21.setBackgroundResource(R.drawable.notplay2);
            win2=0;
        }




button20.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {



            // Checks again on each tap, as the other stage buttons do.
            networkAvailable = isNetworkAvailable(Main_level.this);
            // When offline, the caution dialog is shown and the user stays here. When online,
            // Bigen is started in a cleared task.
            if (networkAvailable==false) {
                String cautions=getResources().getString(R.string.cautionnn);
                String nointernet=getResources().getString(R.string.nointer);
                AlertDialog.Builder dialog = new AlertDialog.Builder(Main_level.this);
                dialog.setTitle(cautions);
                dialog.setIcon(R.drawable.hands);
                dialog.setMessage(nointernet);
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog shown = dialog.show();
                if(!shown.isShowing())
                {
                    dialog.show();
                }
            }
            else {

                Intent oldd = new Intent(getApplicationContext(),Bigen.class);
                oldd.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(oldd);
            }





    }
});



    // imageView17 opens the rename dialog through the shared onClick.
    change_name=findViewById(R.id.imageView17);
change_name.setOnClickListener(this);

        button22.setOnClickListener(this);



    }
    //rewardedAd:object we create in our clas
    private RewardedVideoAd rewardedVideoAd;

    public class Message {
        public void displayMessage(int resultCode, Bundle resultData) {

        }

    }
    static Handler MMhandler;
    /**
     * Requests an ad only when none is loaded, so an ad that is already waiting is not replaced.
     */
    private void loadRewardedVideoAd() {//get an ad from the ads provider if none is loaded
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(unitID, new AdRequest.Builder().build());

        }
    }
    MessageRecevier messageRecevier;
    /**
     * Shows the rewarded ad only if one is loaded; a tap with no ad loaded does nothing. Any coins
     * are credited later in onRewarded, not here.
     */
    private void LoadAds(){
        if( rewardedVideoAd.isLoaded()){
            rewardedVideoAd.show();

        }
    }
    public ImageView imageView9;
    TextView coins;
    Button button30;




    TextView textView16;
    ImageView change_name;
    @Override
    public void onClick(View view) {
        if(view==button30){
            LoadAds();

        }
        if(view==change_name){
            android.support.v7.app.AlertDialog.Builder bulid = new android.support.v7.app.AlertDialog.Builder(Main_level.this);
            final android.support.v7.app.AlertDialog alertDialog = bulid.create();
            View v = getLayoutInflater().inflate(R.layout.rest_pass, null);
            Button b=v.findViewById(R.id.button212);

            final EditText editText4=v.findViewById(R.id.editText4);

            alertDialog.setView(v);
            alertDialog.show();
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Empty input shows a toast and leaves the dialog open. Otherwise the name is
                    // saved, read back, shown, and then the dialog closes.
                    if (TextUtils.isEmpty(editText4.getText().toString()) ) {

                        Toast.makeText(Main_level.this, "NO DATA....", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        DBconnection.getInstance(Main_level.this).updateNames(editText4.getText().toString());
                        // The name is read back from the database rather than taken from the typed
                        // text, so the label shows what was actually stored.
                        Myname=  DBconnection.getInstance(Main_level.this).getNames();
                       name.setText(Myname);
                        alertDialog.dismiss();



                    }
                }
            });



        }
        if(view==button21){
            // This local variable shadows the static field, so a tap here leaves the static
            // networkAvailable unchanged.
            boolean networkAvailable = isNetworkAvailable(this);
            if (!networkAvailable) {

                String cautions=getResources().getString(R.string.cautionnn);
                String nointernet=getResources().getString(R.string.nointer);
                AlertDialog.Builder dialog = new     AlertDialog.Builder(this);
                dialog.setTitle(cautions);
                dialog.setMessage(nointernet);
                dialog.setIcon(R.drawable.hands);
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                dialog.show();
            }else {
                  // When online, Level2 opens in a cleared task if win2 is 1; if not, the close
                  // toast is shown and the screen stays.
                  if(win2==1) {
                      Intent level2 = new Intent(getApplicationContext(), Level2.class);
                      level2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      startActivity(level2);
                  }
                  else{
                      String clo=getResources().getString(R.string.close);
                      Toast.makeText(this,clo, Toast.LENGTH_SHORT).show();
                  }
            }

        }
        // When online, this button never opens a stage: it always shows the soon animation dialog,
        // preceded by an interstitial if one is loaded.
        if(view==button22){
            boolean networkAvailable = isNetworkAvailable(this);
            if (!networkAvailable) {

                String cautions=getResources().getString(R.string.cautionnn);
                String nointernet=getResources().getString(R.string.nointer);
                AlertDialog.Builder dialog = new     AlertDialog.Builder(this);
                dialog.setTitle(cautions);
                dialog.setMessage(nointernet);
                dialog.setIcon(R.drawable.hands);
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                dialog.show();
            }
            else {


                android.support.v7.app.AlertDialog.Builder bulid = new android.support.v7.app.AlertDialog.Builder(this);
                final android.support.v7.app.AlertDialog alertDialog = bulid.create();
                View v = getLayoutInflater().inflate(R.layout.soon, null);
                LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
                lottieAnimationView.setAnimation("soon.json");
                lottieAnimationView.loop(false);
                lottieAnimationView.playAnimation();
                ShowInterstitialAd();

                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The dialog is dismissed after one play of soon.json, because looping was
                        // turned off.
                        alertDialog.dismiss();



                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {


                    }
                });
                alertDialog.setView(v);
                alertDialog.show();
            }




        }


        // Like button21, but gated on win3 and opening level3.
        if(view==button19) {
            boolean networkAvailable = isNetworkAvailable(this);
            if (!networkAvailable) {

                String cautions=getResources().getString(R.string.cautionnn);
                String nointernet=getResources().getString(R.string.nointer);
                AlertDialog.Builder dialog = new     AlertDialog.Builder(this);
                dialog.setTitle(cautions);
                dialog.setMessage(nointernet);
                dialog.setIcon(R.drawable.hands);
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                dialog.show();
            }else
            if(win3==1){
                Intent level4=new Intent(getApplicationContext(),level3.class);
                level4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(level4);
            }
            else{
                String clo=getResources().getString(R.string.close);
                Toast.makeText(this,clo, Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Reads the stored avatar index and sets the matching drawable. An index outside 0 to 7
     * matches no case and leaves the image as it was; for example, 8 keeps the image set by the
     * layout.
     */
    public void get_av(ImageView imageView){
        avv=DBconnection.getInstance(this).get_avter();

        switch (avv){
            case 0:

                imageView.setImageResource(R.drawable.man1);
                break;
            case 1:
                imageView.setImageResource(R.drawable.woman1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.woman);
                break;
            case 3:
                imageView.setImageResource(R.drawable.boy2);
                break;
            case 4:

                imageView.setImageResource(R.drawable.woman2);
                break;
            case 5:
                imageView.setImageResource(R.drawable.boy1);
                break;
            case 6:

                imageView.setImageResource(R.drawable.woman3);
                break;
            case 7:

                imageView.setImageResource(R.drawable.robocop);
                break;

        }

    }



    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline; otherwise the result is the network's own
        // isConnected state.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
       /**
        * Unlike the per-button checks in onClick, this stores its result in the static
        * networkAvailable before warning.
        */
       public void cheak_internet(){
           networkAvailable = isNetworkAvailable(this);

           if (networkAvailable==false) {
               String cautions=getResources().getString(R.string.cautionnn);
               String nointernet=getResources().getString(R.string.nointer);

               AlertDialog.Builder dialog = new AlertDialog.Builder(Main_level.this);
               dialog.setTitle(cautions);
               dialog.setMessage(nointernet);
               dialog.setIcon(R.drawable.hands);
               dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialogInterface, int i) {
                       dialogInterface.dismiss();
                   }
               });
               dialog.show();


           }
       }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the yessads text in green once an ad is ready. onRewardedVideoAdFailedToLoad sets
        // the text to red when there is no fill.
        String ads=getResources().getString(R.string.yessads);
        textView16.setText(ads);
        textView16.setTextColor(Color.GREEN);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad can be shown only once, so closing it requests the next one through the
        // isLoaded check.
        loadRewardedVideoAd();




    }


    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds 20 to the balance and stores it with update_cciio, then updates coins1 and the
        // label. For example, 35 becomes 55, and the next reward starts from 55.
        plus = coins1+20;
        String cautions=getResources().getString(R.string.incresaaaa);

        DBSplash.getInstance(this).update_cciio(plus);
        coins1 = plus;
        Toast.makeText(this, cautions, Toast.LENGTH_SHORT).show();
        textView3.setText(""+plus);
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        String noads=getResources().getString(R.string.noad);

        // Only the no-fill error shows the red noad text and asks for another ad straight away;
        // other error codes change neither the text nor the requests.
        if(i==AdRequest.ERROR_CODE_NO_FILL)
        {
            textView16.setText(noads);
            textView16.setTextColor(Color.RED);
            rewardedVideoAd.loadAd(unitID,new AdRequest.Builder().build());

        }
    }
    TextView textView3;
    /**
     * Shows the interstitial only if it has loaded; if not, nothing is shown, and the caller goes
     * on to show its dialog.
     */
    public void ShowInterstitialAd(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    /**
     * Label for Myname; assigned in onCreate and updated by the rename dialog.
     */
    TextView name;

}
