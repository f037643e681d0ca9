/*
 * Runs one round of the level screen, in which the player stakes coins and taps one of three foot
 * views before a countdown ends. onCreate reads the level index RR and its close state from the
 * local database, then adds two Firebase listeners: one places the three feet, and the other loads
 * the level image through Picasso. A stake button starts TimerDownCustom and enables the feet. A
 * foot1 tap adds the stake to the coins stored through DBSplash and records the next level. A
 * foot2 or foot3 tap, or the count reaching 10, subtracts the stake and moves the level's close
 * state one step. Much of the shared state lives in static fields, so it outlives this activity
 * instance until the next onCreate reassigns it.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Clicks on the stake buttons and the three feet arrive through this activity's onClick, and the
 * rewarded video callbacks also arrive here.
 */
public class For_levels extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    private ConstraintLayout constraintLayout;
    private ArrayList<String> mList;
    /**
     * Alarm sound that starts at count 6. It is stopped at count 10, on any foot tap, or by the
     * timeout loss.
     */
    private static MediaPlayer mediaPlayer2;
    /**
     * These static animation views are reassigned to the new layout on each onCreate.
     */
    private static LottieAnimationView foot1_view, foot2_view, foot3_view, timeview, loader;
    /**
     * Coin total after the latest reward, set by onRewarded.
     */
    public int plus;
    /**
     * Firebase child keys. ANOTHERNAME2 is indexed by RR for normal levels, so RR 0 reads
     * "ball_1". ANOTHERNAME3 is indexed by RANDOM for retry levels.
     */
    private String[] ANOTHERNAME2, ANOTHERNAME3;
    private RewardedVideoAd rewardedVideoAd;
    private FrameLayout frameLayout;
    private FirebaseDatabase database;
    private ArrayList<Integer> mListfoot1, mListfoot2, mListfoot3;
    private float PX;
    private TextView textView5, textView7, textView8, textView9;
    private static TextView textView3;
    private DBconnection dBconnection1;
    /**
     * One countdown per activity. An AsyncTask instance can be executed only once.
     */
    private TimerDownCustom timerDownCustom;
    private ImageView imageView4, resource, foot1, foot2, foot3, coins, constrain;
    /**
     * Set true when an ad loads and false on a no-fill failure.
     */
    private static Boolean forads;
    private Button button_stake5, button_stake10, button_stake15, button_stake20;
    public For_Levels_2 f;
    private static String NAME, RES, ser;
    /**
     * COOINS is the coin balance read in onCreate and raised by onRewarded. RR is the zero-based
     * level, RANDOM the retry key index and VAULE the close state. STARTCOUNT is the timer count,
     * valforthread the last count published, and VideoAd the last no-fill code, or 0 after a load.
     */
    private static int POINTS, RR, RANDOM, COOINS, VAULE, STARTCOUNT, valforthread, VideoAd;
    private DatabaseReference myRef, mRef2, mRef3;
    /**
     * Kept as fields so that onDestroy can detach the same listener objects that onCreate added.
     */
    private ValueEventListener myvaule, myvaule2;
    private static String GET_IMAGES;
    private ProgressDialog progressDialog;
    /**
     * AdMob app id given to MobileAds.initialize in onCreate.
     */
    public static  String appID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit id used for every rewarded video load request.
     */
    public static  String unitID = "ca-app-pub-0000000000000000/0000000000";


    /**
     * Foot margins, one set per foot. myvaule reads them in dp and overwrites each in place with
     * its pixel value before placing the views.
     */
    private static int LEFT_BALL, LEFT_BALL2, LEFT_BALL3;
    private static int RIGHT_BALL, RIGHT_BALL2, RIGHT_BALL3;
    private static int TOP_BALL, TOP_BALL2, TOP_BALL3;
    private static int BOTTOM_BALL, BOTTOM_BALL2,BOTTOM_BALL3;
    /**
     * IAMGE is the drawable handed to the fragment on a win and IAMGEwrong the one handed over on
     * a loss. Each stake button sets its own pair.
     */
    private static int BIGEN, IAMGE, IAMGEwrong;

    /**
     * ifFinash turns true once the level image has loaded. ifEnbel allows leaving through
     * constrain until a stake is placed. ifRetry selects the retry source.
     */
    private static Boolean ifFinash, ifEnbel, ifRetry;

    private AlertDialog.Builder dialog;
    /**
     * Stake of the running round: 5, 10, 15 or 20. It is added on a foot1 tap and subtracted on
     * any loss.
     */
    private static int VALUES;
    private static int COINS;
    /**
     * Read once in onCreate. Later stake and foot taps test this saved value and do not query the
     * network again.
     */
    public static Boolean networkAvailable = false,bulder=false;
    private static ProgressDialog p;

    /**
     * list holds the rows from get_all_oo, and only its first element is used, as RR.
     */
    private static ArrayList list, START;
    private static int GET_RESOURCE;
    private static boolean stuts;

private static  boolean looping ;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    // the level's listeners stop with the screen
    @Override
    protected void onDestroy() {
        // Without removal, both listeners would keep firing after the screen is gone and would
        // write into its views.
        mRef3.removeEventListener(myvaule);
        mRef2.removeEventListener(myvaule2);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_levels);
        // ser is the message shown when a stake is tapped before the level image has finished
        // loading.
        ser=getResources().getString(R.string.serser);
        // loadLibs loads SQLCipher's native libraries, and it runs before the database reads
        // below.
        SQLiteDatabase.loadLibs(this);
        // The coin balance comes from DBSplash rather than DBconnection, and every coin write in
        // this class goes back through DBSplash.
        COOINS = DBSplash.getInstance(this).getcciio();
        dialog = new AlertDialog.Builder(this);
        // loading() has already shown this dialog. It stays up until Picasso reports success or
        // error for the level image.
        final AlertDialog loadingww = loading(this);

         MobileAds.initialize(this,appID);
        // rewarded video ad
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        // Starts the first load so an ad may be ready before the player runs short of coins.
        loadRewardedVideoAd();
        forads = false;
        looping = true;
        stuts = true;
        textView5 = findViewById(R.id.textView5);
        textView9 = findViewById(R.id.textView9);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.alarmtimer);
        SQLiteDatabase.loadLibs(this);
        textView3 = findViewById(R.id.textView3);
        textView3.setText(COOINS + "");
        TextView textView7 = findViewById(R.id.textView7);
        String level1=getResources().getString(R.string.level);
        textView7.setText(level1+"(1)");
        ConstraintLayout cc = findViewById(R.id.tortl);
        ViewCompat.setLayoutDirection(cc, ViewCompat.LAYOUT_DIRECTION_RTL);
        dBconnection1 = new DBconnection(this);
        // Retry key index from 0 to 13, drawn each time the screen opens.
        RANDOM = new Random().nextInt(14);
        if (RANDOM > 14) {
            RANDOM = new Random().nextInt(14);
        }
        ifFinash = false;
        ifEnbel = true;
        // current level index from the local database
        list = dBconnection1.get_all_oo();
        // With no rows, RR keeps its previous static value, which is 0 in a fresh process.
        if (list.isEmpty()) {
            Toast.makeText(For_levels.this, " isEmpty....", Toast.LENGTH_SHORT).show();
        } else {
            RR = Integer.parseInt(String.valueOf(list.get(0)));
        }
        // VAULE is read before ifRetry and RES are set because the source choice below depends on
        // it.
        ArrayList closes = dBconnection1.get_close(RR);
        if (closes.size() != 0) {
            VAULE = Integer.parseInt(String.valueOf(closes.get(0)));
        }
        // The close state picks the source. 0 means the normal level, with its image under "URL".
        // 1 means a random retry level, with its image under "LOSE". For any other value neither
        // ifRetry nor RES is assigned here.
        if(VAULE==0){
            ifRetry=false;
            RES="URL";
        }
        if(VAULE==1){
            ifRetry=true;
            RES="LOSE";
        }
        f = new For_Levels_2();
        networkAvailable = Main_level.isNetworkAvailable(this);
        ArrayList close = dBconnection1.get_close(RR);
        // Check_Close runs before the close state is read again. VAULE then holds what the
        // database reports afterwards, while RES and ifRetry keep the choice made above.
        dBconnection1.Check_Close(RR);
        if (close.size() != 0) {
            VAULE = Integer.parseInt(String.valueOf(close.get(0)));
        }
        mList= new ArrayList<String>();
        textView8 = findViewById(R.id.textView8);
        mListfoot1 = new ArrayList<Integer>();
        mListfoot2 = new ArrayList<Integer>();
        mListfoot3 = new ArrayList<Integer>();
        PX=getResources().getDisplayMetrics().density;
        imageView4 = findViewById(R.id.imageView4);
        // When offline, the warning dialog opens at once, on top of the loading dialog.
        nOiNternet(networkAvailable);


        // levels are stored zero-based
        textView8.setText((RR + 1) + "");

        ANOTHERNAME2 = new String[]{"ball_1", "ball_2", "ball_3", "ball_4", "ball_5", "ball_6", "ball_7",
                "ball_8", "ball_9", "ball_10",
                "ball_11", "ball_12", "ball_13", "ball_14", "ball_15", "ball_16", "ball_17", "ball_18", "ball_19",
                "ball_20", "ball_21", "ball_22", "ball_23", "ball_24", "ball_25", "ball_26", "ball_27", "ball_28", "ball_29",
                "ball_30", "ball_31", "ball_32", "ball_33", "ball_34", "ball_35", "ball_36",
                "ball_37", "ball_38", "ball_39", "ball_40",
                "ball_41", "ball_42", "ball_43", "ball_44", "ball_45",
                "ball_46", "ball_47", "ball_48", "ball_49", "ball_50", "ball_51", "ball_52",
                "ball_53", "ball_54", "ball_55", "ball_56", "ball_57", "ball_58", "ball_59", "ball_60",
                "ball_61", "ball_62", "ball_63", "ball_64", "ball_65", "ball_66", "ball_67", "ball_68", "ball_69", "ball_70",
                "ball_71", "ball_72", "ball_73", "ball_74", "ball_75", "ball_76", "ball_77", "ball_78", "ball_79", "ball_80",
                "ball_81", "ball_82", "ball_83", "ball_84", "ball_85", "ball_86", "ball_87", "ball_88", "ball_89", "ball_90",
        };
        ANOTHERNAME3 = new String[]{"L_1", "L_2", "L_3", "L_4", "L_5", "L_6", "L_7", "L_8", "L_9", "L_10",
                "L_11", "L_12", "L_13", "L_14", "L_15"};

        database = FirebaseDatabase.getInstance();
        // RES must be assigned above this line. mRef2 reads the image URLs under it, and mRef3
        // reads the foot positions.
        mRef2 = database.getReference(RES);
        mRef3 = database.getReference("where_the_ball");

        // player name and points from the local database
        ArrayList<String> singel_data = dBconnection1.get_singel_data();
        // In the row from get_singel_data, index 0 holds the name and index 3 holds the points as
        // text.
        NAME = singel_data.get(0);
        POINTS = Integer.parseInt(singel_data.get(3));

        // views
        constrain = findViewById(R.id.imageView18);
        resource = findViewById(R.id.imageView4);
        resource.setImageResource(GET_RESOURCE);
        constraintLayout = findViewById(R.id.mylayoutcon);
        foot1 = findViewById(R.id.imageView2);
        foot1.setOnClickListener(this);
        // The feet stay disabled until a stake is placed, so no foot can be chosen before the
        // countdown starts.
        foot1.setEnabled(false);
        frameLayout = findViewById(R.id.myframe1);
        foot2 = findViewById(R.id.imageView10);
        foot2.setOnClickListener(this);
        foot2.setEnabled(false);
        foot3 = findViewById(R.id.imageView11);
        foot3.setOnClickListener(this);
        foot3.setEnabled(false);
        coins = findViewById(R.id.imageView6);
        coins.setImageResource(R.drawable.layou3d_3);
        textView3 = findViewById(R.id.textView3);
        button_stake5 = findViewById(R.id.button10);
        button_stake10 = findViewById(R.id.button11);
        button_stake15 = findViewById(R.id.button12);
        button_stake20 = findViewById(R.id.button15);
        button_stake5.setOnClickListener(this);
        button_stake10.setOnClickListener(this);
        button_stake15.setOnClickListener(this);
        button_stake20.setOnClickListener(this);
        //lottie
        foot1_view = findViewById(R.id.foot1_view);
        foot2_view = findViewById(R.id.foot2_view);
        foot3_view = findViewById(R.id.foot3_view);
        timeview = findViewById(R.id.timeview);
        loader = findViewById(R.id.loader);
        // The three looping animations mark the foot spots, and myvaule gives them the same
        // margins as the feet.
        foot1_view.setAnimation("recharge_underway.json");
        foot2_view.setAnimation("recharge_underway.json");
        foot3_view.setAnimation("recharge_underway.json");
        timeview.setAnimation("stopwatch.json");
        loader.setAnimation("splashy_loader.json");
        foot1_view.loop(true);
        foot2_view.loop(true);
        foot3_view.loop(true);
        loader.loop(true);
        foot1_view.playAnimation();
        foot2_view.playAnimation();
        foot3_view.playAnimation();
        loader.playAnimation();
        timerDownCustom = new TimerDownCustom();
            // Reads twelve margins, left, top, right and bottom for each of the three feet, from
            // the where_the_ball snapshot. It can fire again whenever that data changes, until
            // onDestroy removes it.
            myvaule = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // ifRetry must already be set from the close state. The two branches differ
                    // only in the key that is read.
                    if (!ifRetry) {
                        // foot positions for the current level
                        BOTTOM_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("bottom").getValue(int.class);
                        LEFT_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("left").getValue(int.class);
                        RIGHT_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("right").getValue(int.class);
                        TOP_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("top").getValue(int.class);
                        BOTTOM_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("bottom").getValue(int.class);
                        LEFT_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("left").getValue(int.class);
                        RIGHT_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("right").getValue(int.class);
                        TOP_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("top").getValue(int.class);
                        BOTTOM_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("bottom").getValue(int.class);
                        LEFT_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("left").getValue(int.class);
                        RIGHT_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("right").getValue(int.class);
                        TOP_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("top").getValue(int.class);
                    }
                    if (ifRetry) {
                        try{
                            // foot positions for a random retry level
                            BOTTOM_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("bottom").getValue(int.class);
                            LEFT_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("left").getValue(int.class);
                            RIGHT_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("right").getValue(int.class);
                            TOP_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("top").getValue(int.class);
                            BOTTOM_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("bottom").getValue(int.class);
                            LEFT_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("left").getValue(int.class);
                            RIGHT_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("right").getValue(int.class);
                            TOP_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("top").getValue(int.class);
                            BOTTOM_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("bottom").getValue(int.class);
                            LEFT_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("left").getValue(int.class);
                            RIGHT_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("right").getValue(int.class);
                            TOP_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("top").getValue(int.class);
                        }catch (Exception e){
                            // A failed read draws a new RANDOM from 0 to 9 for later reads. In
                            // this pass the positions keep whatever values they held before.
                            RANDOM = new Random().nextInt(10);
                        }
                    }
                    // convert the dp values to pixels
                    LEFT_BALL = dpToPx(LEFT_BALL);
                    TOP_BALL = dpToPx(TOP_BALL);
                    RIGHT_BALL = dpToPx(RIGHT_BALL);
                    BOTTOM_BALL = dpToPx(BOTTOM_BALL);
                    LEFT_BALL2 = dpToPx(LEFT_BALL2);
                    TOP_BALL2 = dpToPx(TOP_BALL2);
                    RIGHT_BALL2 = dpToPx(RIGHT_BALL2);
                    BOTTOM_BALL2 = dpToPx(BOTTOM_BALL2);
                    LEFT_BALL3 = dpToPx(LEFT_BALL3);
                    TOP_BALL3 = dpToPx(TOP_BALL3);
                    RIGHT_BALL3 = dpToPx(RIGHT_BALL3);
                    BOTTOM_BALL3 = dpToPx(BOTTOM_BALL3);
                    // set the value to where the ball is
                    SET_MARGIN(foot1, LEFT_BALL, TOP_BALL, RIGHT_BALL, BOTTOM_BALL,null);
                    SET_MARGIN(foot2, LEFT_BALL2, TOP_BALL2, RIGHT_BALL2, BOTTOM_BALL2,null);
                    SET_MARGIN(foot3, LEFT_BALL3, TOP_BALL3, RIGHT_BALL3, BOTTOM_BALL3,null);
                    // The animation views get the same margins so that each one plays on top of
                    // its foot.
                    SET_MARGIN(foot1_view, LEFT_BALL, TOP_BALL, RIGHT_BALL, BOTTOM_BALL,null);
                    SET_MARGIN(foot2_view, LEFT_BALL2, TOP_BALL2, RIGHT_BALL2, BOTTOM_BALL2,null);
                    SET_MARGIN(foot3_view, LEFT_BALL3, TOP_BALL3, RIGHT_BALL3, BOTTOM_BALL3,null);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // The first callback delivers the current data, and later callbacks follow each
            // change.
            mRef3.addValueEventListener(myvaule);



            // Fires on the RES path ("URL" or "LOSE") and loads the level's image. The feet are
            // placed by the where_the_ball listener, whatever order the two arrive in.
            myvaule2 = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // image url of the level
                    if (!ifRetry) {
                        // RR 0 reads the child "ball_1" and RR 29 reads "ball_30".
                        GET_IMAGES = dataSnapshot.child(ANOTHERNAME2[RR]).getValue(String.class);
                    }
                    if (ifRetry) {
                        GET_IMAGES = dataSnapshot.child(ANOTHERNAME3[RANDOM]).getValue(String.class);
                    }


                    // Picasso fills imageView4 and then calls back on the main thread. Stakes are
                    // accepted only after the success callback.
                    Picasso.with(For_levels.this).load(GET_IMAGES).into(imageView4, new Callback() {
                        @Override
                        public void onSuccess() {
                            // the image is loaded, dismiss the loading screen

                                if (loadingww.isShowing()) {
                                    loadingww.dismiss();
                                }

                            // ifFinash is the gate that every stake button tests before starting a
                            // round.
                            ifFinash = true;
                        }



                        @Override
                        public void onError() {
                           // on error go back to Bigen
                                loadingww.dismiss();
                                ifFinash = false;
                                // When the image cannot load, these flags clear the task and
                                // return to Bigen, and finish closes this screen.
                                Intent i = new Intent(getApplicationContext(), Bigen.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();

                        }
                    });

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            mRef2.addValueEventListener(myvaule2);

        // Back to Main_level is allowed only while ifEnbel is true, which means before any stake
        // has been placed.
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifEnbel) {
                    Intent i = new Intent(getApplicationContext(), Main_level.class);
                    // The flags clear the existing task, so Main_level starts as the only screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(For_levels.this, "No Further Escape..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void SET_MARGIN(View v, int LEFT1, int TOP1, int RIGHT1, int BOTTOM1, View c) {
        // Builds new margin params from the view's current width and height, then sets all four
        // margins in pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        params.setMargins(LEFT1, TOP1, RIGHT1, BOTTOM1);
        // The FrameLayout params copy the width, height and margins, so the foot is drawn at the
        // offsets read from Firebase.
        FrameLayout.LayoutParams framelayout1 = new FrameLayout.LayoutParams(params);
        v.setLayoutParams(framelayout1);
    }


    //small function that loads video ads
    private void loadRewardedVideoAd() {
        // Called on every stake tap. An ad that is already loaded is kept rather than requested
        // again.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(unitID, new AdRequest.Builder().build());
        }
    }

    // shows the rewarded video ad if it is loaded
    private void LoadAds() {
        // Without a loaded ad it shows the no-ad message. The caller still disables its button.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            String custion3=getResources().getString(R.string.noad);
            Toast.makeText(this, custion3, Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public void onClick(View v) {


        // The four stake branches follow the same order: refresh the ad, check the coins, check
        // that the image has loaded, check the network, then start the round.
        if (v == button_stake5) {
                loadRewardedVideoAd();

                // For example, with 3 coins this opens the ad dialog. After a reward of 20, COOINS
                // is 23, and a stake of 5 passes.
                if ( COOINS < 5) {
                    Ads_Admob();
                } else {
                    if ( COOINS >= 5) {

                        if (!ifFinash) {
                            Toast.makeText(this,ser, Toast.LENGTH_SHORT).show();
                        } else if (!networkAvailable) {
                            nOiNternet(networkAvailable);
                        } else {
                            // Setting ifEnbel to false blocks leaving through constrain once coins
                            // are at stake.
                            ifEnbel = false;
                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundColor(Color.TRANSPARENT);
                            button_stake5.setBackgroundResource(R.drawable.five_after);
                            coins.setImageResource(R.drawable.for555);
                            // All four stake buttons are disabled before execute, so the single
                            // TimerDownCustom instance is started once. A second execute on an
                            // AsyncTask would throw.
                            button_stake10.setEnabled(false);
                            button_stake5.setEnabled(false);
                            button_stake15.setEnabled(false);
                            button_stake20.setEnabled(false);
                            // Only now can a foot be tapped, and count 9 in the timer disables the
                            // feet again.
                            foot1.setEnabled(true);
                            foot2.setEnabled(true);
                            foot3.setEnabled(true);
                            constrain.setEnabled(false);
                            IAMGE = R.drawable.fiveplus;
                            IAMGEwrong = R.drawable.fivemin;
                            timeview.loop(true);
                            // VALUES must be set before the timer runs, because both the foot taps
                            // and the timeout loss read it.
                            VALUES = 5;
                            timerDownCustom.execute();
                            timeview.playAnimation();
                        }
                    }
                }
        }

        if (v == button_stake10) {
                loadRewardedVideoAd();

                // Same round start as the 5-coin stake, with VALUES 10 and its own images. For
                // example, 12 coins pass this check but fail the 15-coin one.
                if ( COOINS < 10) {
                    Ads_Admob();
                }else if (!ifFinash) {
                    Toast.makeText(this,ser, Toast.LENGTH_SHORT).show();
                } else if (!networkAvailable) {
                    nOiNternet(networkAvailable);
                }else {
                    if (COOINS >= 10) {
                        coins.setImageResource(R.drawable.for1010);
                        ifEnbel = false;
                        button_stake10.setBackgroundResource(R.drawable.ten_after);
                        frameLayout.removeAllViews();
                        frameLayout.setBackgroundColor(Color.TRANSPARENT);
                        button_stake10.setEnabled(false);
                        button_stake5.setEnabled(false);
                        button_stake15.setEnabled(false);
                        button_stake20.setEnabled(false);
                        constrain.setEnabled(false);
                        foot1.setEnabled(true);
                        foot2.setEnabled(true);
                        foot3.setEnabled(true);
                        IAMGE = R.drawable.eightplus;
                        IAMGEwrong = R.drawable.eightmin;
                        timeview.loop(true);
                        VALUES = 10;
                        timerDownCustom.execute();
                        timeview.playAnimation();
                    }
                }
        }
        if (v == button_stake15) {
                loadRewardedVideoAd();

                // Same round start with VALUES 15. With 14 coins the ad dialog opens instead.
                if ( COOINS < 15) {
                    Ads_Admob();
                } else if ( COOINS >= 15) {
                        if (!ifFinash) {
                            Toast.makeText(this,ser, Toast.LENGTH_SHORT).show();
                        } else if (!networkAvailable) {
                            nOiNternet(networkAvailable);
                        }else {
                            coins.setImageResource(R.drawable.for1515);
                            ifEnbel = false;
                            button_stake15.setBackgroundResource(R.drawable.fiveteen_after);
                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundColor(Color.TRANSPARENT);
                            button_stake10.setEnabled(false);
                            button_stake5.setEnabled(false);
                            button_stake15.setEnabled(false);
                            button_stake20.setEnabled(false);
                            constrain.setEnabled(false);
                            foot1.setEnabled(true);
                            foot2.setEnabled(true);
                            foot3.setEnabled(true);
                            IAMGE = R.drawable.oneplus;
                            IAMGEwrong = R.drawable.onemin;
                            VALUES = 15;
                            timerDownCustom.execute();
                            timeview.loop(true);
                            timeview.playAnimation();
                        }
                    }
                }
        if (v == button_stake20) {
                loadRewardedVideoAd();

                // Same round start with VALUES 20. This is the highest stake and needs at least 20
                // coins.
                if ( COOINS < 20) {
                    Ads_Admob();

                } else if ( COOINS >= 20) {
                        if (!ifFinash) {
                            Toast.makeText(this,ser, Toast.LENGTH_SHORT).show();
                        } else if (!networkAvailable) {
                            nOiNternet(networkAvailable);
                        } else {

                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundColor(Color.TRANSPARENT);

                            ifEnbel = false;
                            coins.setImageResource(R.drawable.for2020);
                            button_stake20.setBackgroundResource(R.drawable.twenty_after);
                            frameLayout.removeAllViews();
                            frameLayout.setBackgroundColor(Color.TRANSPARENT);

                            button_stake10.setEnabled(false);
                            button_stake5.setEnabled(false);
                            button_stake15.setEnabled(false);
                            button_stake20.setEnabled(false);
                            constrain.setEnabled(false);
                            foot1.setEnabled(true);
                            foot2.setEnabled(true);
                            foot3.setEnabled(true);
                            IAMGE = R.drawable.threeplus;
                            IAMGEwrong = R.drawable.threemin;
                            VALUES = 20;
                            timerDownCustom.execute();
                            timeview.loop(true);
                            timeview.playAnimation();
                        }
                    }
                }

        // foot1 is the winning foot. The stake is added to the stored coins and the next level is
        // recorded.
        if (v == foot1) {
            if (!networkAvailable) {
                nOiNternet(networkAvailable);
            } else {
                if (mediaPlayer2.isPlaying()){
                    // Stopping the alarm here covers taps made after count 6 has started it.
                    mediaPlayer2.stop();
                }
                constraintLayout.buildLayer();
                // Passes 1 with the win image IAMGE, while the loss paths pass 2 with IAMGEwrong.
                Set_Fragment(new MyFFragment(this, IAMGE, 1, GET_IMAGES, Main_level.class, Bigen.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                constrain.setEnabled(false);

                dBconnection1.get_singel_data();
                // For example, 30 coins and a stake of 10 store 40, and the label then shows the
                // value read back from DBSplash.
                int data = COOINS + VALUES;
                DBSplash.getInstance(this).update_cciio(data);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText("" + newcoi);

                dBconnection1.get_close(RR);

                // STARTCOUNT 20 ends the countdown loop at its next check. valforthread keeps the
                // earlier count, below 10, so onPostExecute does not also run the timeout loss.
                STARTCOUNT = 20;
                // A won retry resets the close state to 0, so the next visit to this level uses
                // the normal source again.
                if (ifRetry) {
                    dBconnection1.update_close(RR, 0);
                }

                // RR 29 is the thirtieth level. There the code calls insert_open(29, 1) and
                // insert_open2(0, 1) instead of recording index 30.
                if (RR == 29) {
                    dBconnection1.insert_open(29, 1);
                    dBconnection1.insert_open2(0, 1);
                } else {
                    dBconnection1.insert_open(RR + 1,1);
                }

            }
        }
        // Wrong foot: the stake is lost and the level's close state moves up one step.
        if (v == foot2) {
            if (!networkAvailable) {
                nOiNternet(networkAvailable);
            } else {
                Set_Fragment(new MyFFragment(this, IAMGEwrong, 2, GET_IMAGES, Main_level.class, Bigen.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));

                // For example, 30 coins and a stake of 10 store 20 through DBSplash.
                int data = COOINS - VALUES;
                DBSplash.getInstance(this).update_cciio(data);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText("" + newcoi);
                constrain.setEnabled(false);
                STARTCOUNT = 20;
                // The close state is read again so the step starts from the stored value. With no
                // row, VAULE keeps its earlier value.
                ArrayList close = dBconnection1.get_close(RR);
                if (close.size() != 0) {
                    VAULE = Integer.parseInt(String.valueOf(close.get(0)));
                    Toast.makeText(For_levels.this, VAULE + " v", Toast.LENGTH_SHORT).show();
                }
                // VAULE itself is not changed by the first update, so one tap moves 0 to 1 or 1 to
                // 2, never 0 to 2. A state of 2 or higher is left as it is.
                if (VAULE == 0) {
                    dBconnection1.update_close(RR, 1);
                }
                if (VAULE == 1) {
                    dBconnection1.update_close(RR, 2);
                }
                if (mediaPlayer2.isPlaying()){
                    mediaPlayer2.stop();
                }


            }
        }
        // Handled exactly like foot2: same loss image, same coin subtraction and same close-state
        // step.
        if (v == foot3) {
            if (!networkAvailable) {
                nOiNternet(networkAvailable);
            } else {
                Set_Fragment(new MyFFragment(this, IAMGEwrong, 2, GET_IMAGES, Main_level.class, Bigen.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                constrain.setEnabled(false);
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));
                int data = COOINS - VALUES;
                DBSplash.getInstance(this).update_cciio(data);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText("" + newcoi);
                STARTCOUNT = 20;
                ArrayList close = dBconnection1.get_close(RR);
                if (close.size() != 0) {
                    VAULE = Integer.parseInt(String.valueOf(close.get(0)));
                    Toast.makeText(For_levels.this, VAULE + " v", Toast.LENGTH_SHORT).show();
                }
                if (VAULE == 0) {
                    dBconnection1.update_close(RR, 1);
                }
                if (VAULE == 1) {
                    dBconnection1.update_close(RR, 2);
                }
                if (mediaPlayer2.isPlaying()){
                    mediaPlayer2.stop();
                }


            }
        }

    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. With density 1.5, 15 dp gives
     * 22.5 + 0.5, which is 23 px. With density 2.0 it gives 30 px.
     */
    public int dpToPx(int dp) {

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();

        int px = (int) (dp * displayMetrics.density + 0.5);

        return px;

    }

    /**
     * The inverse rounding of dpToPx. With density 1.5, 45 px gives 30 + 0.5, which truncates to
     * 30 dp.
     */
    public int pxToDp(int px) {

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();

        int dp = (int) (px / displayMetrics.density + 0.5);

        return dp;

    }


    // no internet warning
    public void nOiNternet(Boolean b) {
        // Does nothing when b is true. Otherwise it shows a caution dialog whose OK button leads
        // to Bigen.
        if (!b) {
            // Reassigns the shared dialog field, which Ads_Admob also shows its layout on.
            dialog = new AlertDialog.Builder(this);

            String custion=getResources().getString(R.string.cautionnn);
            String nointer=getResources().getString(R.string.nointer);
            dialog.setTitle(custion);
            dialog.setMessage(nointer);
            dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Starts Bigen without finishing this activity, so this screen stays on the
                    // back stack.
                    Intent j =new Intent(For_levels.this,Bigen.class);
                    startActivity(j);

                }
            });

            AlertDialog alertDialof = dialog.show();
            if (!alertDialof.isShowing()) {
                dialog = new AlertDialog.Builder(this);
                dialog.setTitle(custion);
                dialog.setMessage(nointer);
                dialog.setIcon(R.drawable.hands);
                dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent j =new Intent(For_levels.this,Bigen.class);
                        startActivity(j);
                    }
                });
            }
        }
    }
    // dialog offering a rewarded video when the coins are not enough

    public void Ads_Admob() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The ads11 layout supplies the message, an animation and the button that asks for a
        // rewarded video.
        View v = inflater.inflate(R.layout.ads11, null);
        TextView text17 = v.findViewById(R.id.textView17);
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
        final Button buttonads = v.findViewById(R.id.button34);
        ConstraintLayout layout = v.findViewById(R.id.mylyoutcom);
        String nomony=getResources().getString(R.string.nomorecoins);
        text17.setText(nomony);
        lottieAnimationView.setAnimation("momo.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();

        buttonads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VideoAd holds 3 only after a no-fill failure and is reset to 0 when an ad loads.
                // While it is 3, the button reports that no ad is available instead of calling
                // LoadAds.
                if (VideoAd == AdRequest.ERROR_CODE_NO_FILL) {
                    String noad=getResources().getString(R.string.noad);
                    Toast.makeText(For_levels.this, noad, Toast.LENGTH_SHORT).show();
                } else {
                    LoadAds();
                    buttonads.setEnabled(false);
                }

            }
        });
        // The inflated layout is shown through the dialog field set in onCreate or in nOiNternet.
        dialog.setView(v);
        dialog.show();
    }
    //fragment
    public void Set_Fragment(Fragment f) {
        // Replaces whatever fills mylayoutcon with f, fading the content in and out.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
        transaction.replace(R.id.mylayoutcon, f);
        // commitAllowingStateLoss does not throw if the state has already been saved. Skipping the
        // commit while finishing avoids adding a fragment to a closing screen.
        if(!isFinishing()){
            transaction.commitAllowingStateLoss();
        }
    }
    // save the coins in the local database
    public void SetCoins(int newcoins) {
        // Stores newcoins through DBSplash and shows the value on the coin label. COOINS is left
        // unchanged.
        DBSplash.getInstance(this).update_cciio(newcoins);
        textView3.setText(newcoins + "");
    }


    // rewarded video callbacks
    @Override
    public void onRewardedVideoAdLoaded() {
        // Clearing VideoAd lets the ad button in Ads_Admob call LoadAds again after an earlier
        // no-fill.
        forads = true;
        VideoAd = 0;

    }

    @Override
    public void onRewardedVideoAdOpened() {


    }

    @Override
    public void onRewardedVideoStarted() {


    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds a fixed 20 coins and updates COOINS as well, so the stake checks see the new
        // balance at once. For example, 3 coins become 23.
        plus = COOINS + 20;
        COOINS = plus;
        DBSplash.getInstance(this).update_cciio(plus);
        String noad=getResources().getString(R.string.incresaaaa);
        Toast.makeText(this, noad, Toast.LENGTH_SHORT).show();
        textView3.setText(plus + "");
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Only the no-fill code is handled. Any other error code changes no field and starts no new
     * load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Code 3 is AdMob's no-fill error. VideoAd is set to 3 so the ad button reports that no ad
        // is available until another load, requested here, succeeds.
        if (i == AdRequest.ERROR_CODE_NO_FILL) {
            forads = false;
            VideoAd = i;
            loadRewardedVideoAd();
        }

    }

    // loading dialog shown while the level image loads
    public AlertDialog loading(Context context) {
        // Builds the dialog from a fresh builder, so it is separate from the shared dialog field.
        AlertDialog.Builder dialog22 = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = dialog22.create();
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.loadingstart, null);
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
        lottieAnimationView.setAnimation("glow.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        alertDialog.setView(v);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Shown before it is returned, so the caller only keeps the handle to dismiss it later.
        alertDialog.show();

        return alertDialog;
    }

    // countdown for choosing a foot
    public class TimerDownCustom extends AsyncTask<Void, Integer, Void> {

        /**
         * STARTCOUNT is static and can still hold 21 from a round in an earlier instance.
         * Resetting it here lets the new countdown begin at 0.
         */
        public TimerDownCustom() {
            STARTCOUNT = 0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Publishes counts 0 through 10, eleven values in total. A foot tap that sets
            // STARTCOUNT to 20 ends the loop early.
            while (STARTCOUNT <= 10) {
                try {
                    publishProgress(STARTCOUNT);
                    valforthread = STARTCOUNT;
                    // Each step waits 900 ms, so an uninterrupted run lasts about 9.9 seconds.
                    Thread.sleep(900);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                STARTCOUNT++;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // At 6 the label turns red and the alarm starts. At 9 the feet are disabled so no tap
            // lands at the last moment.
            if (progress[0] == 6) {
             textView5.setTextColor(Color.RED);
                mediaPlayer2.start();
            }
            if (progress[0] == 9) {
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);

            }
            // Counts 0 to 9 show as "00:0n" and 10 shows as "00:10". At 10 the stopwatch stops
            // looping and the alarm stops.
            if (progress[0] < 10) {
                textView5.setText("00:0" + progress[0]);
            } else {
                textView5.setText("00:" + progress[0]);
                timeview.loop(false);
                 mediaPlayer2.stop();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Only a run that published count 10 counts as a timeout. A foot tap leaves
            // valforthread below 10 and skips this.
            if (valforthread == 10) {
                setFragment();
            }
        }

        /**
         * The timeout loss does the same as a wrong foot: it shows the loss fragment, subtracts
         * VALUES and steps the close state.
         */
        public void setFragment() {
            Set_Fragment(new MyFFragment(For_levels.this, IAMGEwrong, 2, GET_IMAGES, Main_level.class, Bigen.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            constrain.setEnabled(false);
            mediaPlayer2.stop();
            ArrayList<String> singel_data = dBconnection1.get_singel_data();
            Integer.parseInt(String.valueOf(singel_data.get(1)));

            // For example, 20 coins and a stake of 5 store 15, and the label shows the value read
            // back.
            int data = COOINS - VALUES;
            DBSplash.getInstance(For_levels.this).update_cciio(data);
            int newcoi = DBSplash.getInstance(For_levels.this).getcciio();
            textView3.setText("" + newcoi);
            // stuts is cleared only on this timeout path.
            stuts = false;
            ArrayList close = dBconnection1.get_close(RR);
            if (close.size() != 0) {
                VAULE = Integer.parseInt(String.valueOf(close.get(0)));
                Toast.makeText(For_levels.this, VAULE + " v", Toast.LENGTH_SHORT).show();
            }
            // As on the foot taps, 0 becomes 1 and 1 becomes 2, with a single step per loss.
            if (VAULE == 0) {
                dBconnection1.update_close(RR, 1);
            }
            if (VAULE == 1) {
                dBconnection1.update_close(RR, 2);
            }
        }
    }
}
