/*
 * Runs one timed guessing round. onCreate reads the level index RR and that level's close2 state
 * from the local database, then attaches two Firebase listeners: one loads the round's picture
 * into imageView4, the other places four foot images and their animation overlays at margins read
 * from "where_the_ball". A stake button checks the stored coin total, and once the picture has
 * loaded it enables the feet and starts a countdown on TimerDownCustom2. Tapping foot1 adds the
 * stake; any other foot, or the countdown reaching 10, subtracts it and advances close2. Each
 * ending replaces mylayoutcon with a MyFFragment, and most round state lives in static fields.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Many fields here are static, so they outlive one instance, and a new screen starts with whatever
 * the previous one left unless onCreate assigns them again.
 */
public class For_Levels_2 extends AppCompatActivity implements View.OnClickListener {
  private ViewGroup.MarginLayoutParams params;
  private float PX;
    private ImageView resource, constrain;
    /**
     * Result images for the fragment, chosen by the stake button: IAMGE goes with foot1, and
     * IAMGEwrong goes with the other feet and with the timeout.
     */
    private static int IAMGE, IAMGEwrong;
    private static String NAME;
    private For_levels forr;
    private Fragment fragment;
    /**
     * Written once in onCreate and checked by each foot branch before any coin change.
     */
    public static Boolean networkAvailable;
    /**
     * Margins of foot1, then of foot2, foot3 and foot4 by suffix, filled from Firebase by
     * myvaule2.
     */
    private static int BOTTOM_BALL, LEFT_BALL, RIGHT_BALL , TOP_BALL;
    private static int BOTTOM_BALL2, LEFT_BALL2, RIGHT_BALL2 , TOP_BALL2;
    private static int BOTTOM_BALL3, LEFT_BALL3, RIGHT_BALL3 , TOP_BALL3;
    private static int BOTTOM_BALL4, LEFT_BALL4, RIGHT_BALL4 , TOP_BALL4;
    /**
     * True when this level's close2 state was 1 at onCreate; both listeners then read keys from
     * ANOTHERNAME3[RANDOM] instead of ANOTHERNAME2[RR].
     */
    private static Boolean ifRetry;
    private DBconnection dBconnection1;
    /**
     * RES is the Firebase node the picture URL comes from, and GET_IMAGES is that URL, which
     * Picasso loads and each MyFFragment receives.
     */
    private static String RES, GET_IMAGES;
    /**
     * RR is the level index and indexes the 30 ANOTHERNAME2 keys, so it must stay within 0..29.
     * VAULE is the close2 state read for RR.
     */
    private static int RR, COINS, BIGEN, VAULE , GET_RESOURCE;
    private static int POINTS;
    private static MediaPlayer mediaPlayer2;
    private static boolean stuts;
    private TextView textView5, textView8;
    /**
     * Coin total, read again from DBSplash at the start of every click, so a reward earned
     * meanwhile counts.
     */
    private  static int coinss;
    private FirebaseDatabase database;
    private DatabaseReference myRef, mRef2 ,mRef3;
    private ValueEventListener myvaule, myvaule2;
    private ArrayList<Integer> mListfoot1 , mListfoot2 , mListfoot3;
    private ArrayList<String>mList;
    /**
     * The committed stake, which foot1 adds and the other endings subtract; it stays 0 until a
     * stake button passes both checks.
     */
    private static int  VALUES;
    private TimerDownCustom2 timerDownCustom2;
    private static LottieAnimationView foot1_view,foot2_view ,foot3_view,foot4_view ,timeview,loader;
    private ImageView foot1, foot2, foot3, foot4, coins, imageView4;
    public static TextView textView3;
    private Button button_stake5, button_stake10, button_stake15, button_stake20;
    private AlertDialog.Builder builder;
    private AlertDialog.Builder dialog;
    private static ArrayList list;
    private static ArrayList START;
    /**
     * valforthread is the last count the timer published, and onPostExecute reads it. A foot
     * handler sets STARTCOUNT to 20, which ends the loop before 10 so the timeout result is not
     * shown a second time.
     */
    private static int valforthread, STARTCOUNT;
    private ConstraintLayout constraintLayout;
    private FrameLayout frameLayout;
    public static Boolean bulder = false;
    private rewardedVideoAds rewardedVideoAds;
    private String [] ANOTHERNAME2 ,ANOTHERNAME3;
    /**
     * Index into the 15 ANOTHERNAME3 keys for the "LOSE" source.
     */
    private static int RANDOM;
    /**
     * The caution title, the no-internet message and the no-more-coins text, used by nOiNternet
     * and Ads_Show.
     */
    private static String [] names;
    /**
     * Shown from onCreate and dismissed by the Picasso callback once the round's picture loads or
     * fails.
     */
    AlertDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for__levels_2);
        textView3 = findViewById(R.id.textView3);
        // The rewarded-video helper is given textView3, the coin display.
        rewardedVideoAds = new rewardedVideoAds(this, textView3);
        rewardedVideoAds.StartVideoRewarded();
        // Must be filled before nOiNternet runs a few lines below, since that method indexes
        // names.
        names = new String[] {getResources().getString(R.string.cautionnn) , getResources().getString(R.string.nointer) , getResources().getString(R.string.nomorecoins)};
        forr = new For_levels();
        // SQLCipher's native libraries are loaded before dBconnection1 is created and queried.
        SQLiteDatabase.loadLibs(this);
        ViewCompat.setLayoutDirection(findViewById(R.id.tortl2), ViewCompat.LAYOUT_DIRECTION_RTL);
        textView5 = findViewById(R.id.textView5);
        // Stored coin total, shown in textView3.
        coinss = DBSplash.getInstance(For_Levels_2.this).getcciio();
        textView3.setText(coinss + "");
        // loading() both shows the dialog and returns it, so the wait indicator is up before
        // Firebase answers.
        loading = loading(this);
        // Alarm played by the countdown from count 6.
        mediaPlayer2 = MediaPlayer.create(this, R.raw.alarmtimer);
        stuts = true;
        // Its constructor resets STARTCOUNT to 0; a stake button later executes it.
        timerDownCustom2 = new TimerDownCustom2();
        builder = new AlertDialog.Builder(this);
        dBconnection1 = new DBconnection(this);
        // networkAvailable is a snapshot taken in onCreate. The foot handlers check this value and
        // do not re-test the network.
        networkAvailable = Main_level.isNetworkAvailable(this);
        // Shows a dialog only when the snapshot is false.
        nOiNternet(this, networkAvailable);
        // ifFinash stays false until Picasso succeeds, and the stake buttons refuse to start
        // without it; ifEnbel lets the constrain image leave the screen until a stake is placed.
        ifFinash = false;
        ifEnbel  = true;
        // Gives 0..13.
        RANDOM = new Random().nextInt(14);
        if (RANDOM >14){
            RANDOM = new Random().nextInt(14);
        }
        // If the table is empty, RR keeps the static value from earlier, which is 0 on first use
        // of the class.
        list = dBconnection1.get_all_oo();
        if (!list.isEmpty()) {
            RR = Integer.parseInt(String.valueOf(list.get(0)));
        }
        // The state of the level being played, RR, picks its source.
        ArrayList cc = dBconnection1.get_close2(RR);
        // With no row, VAULE also keeps its previous static value.
        if (cc.size() != 0) {
           VAULE = Integer.parseInt(String.valueOf(cc.get(0)));
        }
        // A stored 0 reads the image from the "URL" node and the level key from ANOTHERNAME2[RR].
        // A stored 1 reads from the "LOSE" node with a random key from ANOTHERNAME3. Any other
        // value, such as 2, assigns neither, so ifRetry and RES keep whatever an earlier
        // instance left.
        if (VAULE == 0) {
            ifRetry = false;
            RES = "URL";
        }
        if (VAULE == 1) {
            ifRetry = true;
            RES = "LOSE";
        }
        mList = new ArrayList<>();
        textView8 = findViewById(R.id.textView8);
        TextView textView7 = findViewById(R.id.textView7);
        String level = getResources().getString(R.string.level);
        textView7.setText(level + "(2)");
        mListfoot1 = new ArrayList<>();
        mListfoot2 = new ArrayList<>();
        mListfoot3 = new ArrayList<>();
        PX = getResources().getDisplayMetrics().density;
        imageView4 = findViewById(R.id.imageView4);
        ArrayList cs = dBconnection1.get_close2(RR);
        Integer.parseInt(String.valueOf(cs.get(0)));
        // Shown one-based: RR 0 displays "1".
        textView8.setText(RR + 1 + "");
        // Thirty keys, one per level index 0..29.
        ANOTHERNAME2 = new String[] {"ball_30" , "ball_31" , "ball_32" , "ball_33" , "ball_34"
                , "ball_35" , "ball_36" , "ball_37" , "ball_38" , "ball_39" , "ball_40" , "ball_41"
                , "ball_42" , "ball_43" , "ball_44" , "ball_45" , "ball_46" , "ball_47" , "ball_48"
                , "ball_49" , "ball_50" , "ball_51" , "ball_52" , "ball_53" , "ball_54" , "ball_55" ,
                "ball_56" , "ball_57" , "ball_58" , "ball_59" };
        // Fifteen keys, picked by RANDOM in retry mode.
        ANOTHERNAME3= new String[] {"L_16" , "L_17" , "L_18" , "L_19" , "L_20" , "L_21", "L_22"
                , "L_23" , "L_24" , "L_25" , "L_26" , "L_27" , "L_28" , "L_29" , "L_30" };
        database = FirebaseDatabase.getInstance();
        // The picture URLs come from the node named by RES; the margins always come from
        // "where_the_ball".
        mRef2 = database.getReference(RES);
            mRef3 = database.getReference("where_the_ball");
        // Fills the 16 static margins, stored in dp, from the foot1..foot4 children (bottom, left,
        // right, top) of the chosen level key, and places the feet there.
        myvaule2 = (new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (ifRetry == false) {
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
                    BOTTOM_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("bottom").getValue(int.class);
                    LEFT_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("left").getValue(int.class);
                    RIGHT_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("right").getValue(int.class);
                    TOP_BALL4= dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("top").getValue(int.class);
                }
                if (ifRetry == true) {
                    // In retry mode any failure while reading picks a new RANDOM in 0..9 for the
                    // next delivery. Fields already read keep their new values, the rest keep old
                    // ones, and the conversion below still runs.
                    try {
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
                        BOTTOM_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("bottom").getValue(int.class);
                        LEFT_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("left").getValue(int.class);
                        RIGHT_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("right").getValue(int.class);
                        TOP_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("top").getValue(int.class);
                    }catch (Exception c){
                        RANDOM = new Random().nextInt(10);
                    }
                }
                // dpToPx overwrites the static fields in place, so afterwards they hold pixels
                // until the next delivery reads fresh dp values. Example at density 2.0: 30 dp
                // becomes (int)(60 + 0.5) = 60 px.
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
                LEFT_BALL4 = dpToPx(LEFT_BALL4);
                TOP_BALL4 = dpToPx(TOP_BALL4);
                RIGHT_BALL4 = dpToPx(RIGHT_BALL4);
                BOTTOM_BALL4 = dpToPx(BOTTOM_BALL4);
                // Each foot and its Lottie overlay get the same margins, so the animation sits
                // over the tap target.
                SET_MARGIN(foot1,LEFT_BALL, TOP_BALL, RIGHT_BALL,BOTTOM_BALL, null);
                SET_MARGIN(foot2,LEFT_BALL2, TOP_BALL2, RIGHT_BALL2,BOTTOM_BALL2, null);
                SET_MARGIN(foot3,LEFT_BALL3, TOP_BALL3, RIGHT_BALL3,BOTTOM_BALL3, null);
                SET_MARGIN(foot4,LEFT_BALL4, TOP_BALL4, RIGHT_BALL4,BOTTOM_BALL4, null);
                SET_MARGIN(foot1_view,LEFT_BALL, TOP_BALL, RIGHT_BALL,BOTTOM_BALL, null);
                SET_MARGIN(foot2_view,LEFT_BALL2, TOP_BALL2, RIGHT_BALL2,BOTTOM_BALL2, null);
                SET_MARGIN(foot3_view,LEFT_BALL3, TOP_BALL3, RIGHT_BALL3,BOTTOM_BALL3, null);
                SET_MARGIN(foot4_view,LEFT_BALL4, TOP_BALL4, RIGHT_BALL4,BOTTOM_BALL4, null);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // addValueEventListener delivers the current value and again on every change, so the feet
        // are re-placed whenever the node changes until onDestroy removes it.
        mRef3.addValueEventListener(myvaule2);
        myvaule = (new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The key follows the same rule as the margin listener: ANOTHERNAME2[RR] on a
                // first try, ANOTHERNAME3[RANDOM] on a retry.
                if (ifRetry == false) {
                     GET_IMAGES = dataSnapshot.child(ANOTHERNAME2[RR]).getValue(String.class);
                }
                if (ifRetry == true) {
                     GET_IMAGES = dataSnapshot.child(ANOTHERNAME3[RANDOM]).getValue(String.class);
                }
                // Success dismisses the wait dialog and unlocks staking through ifFinash. Failure
                // restarts Level2 and clears the task, so this screen is not left in the back
                // stack.
                Picasso.with(For_Levels_2.this).load(GET_IMAGES).into(imageView4, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        For_Levels_2.ifFinash = true;
                    }
                    @Override
                    public void onError() {
                        For_Levels_2.ifFinash = false;
                        loading.dismiss();
                        Intent next = new Intent(getApplicationContext(), Level2.class);
                        next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(next);
                        finish();
                    }
                });
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The picture listener is attached after the margin listener; the two deliver
        // independently and in no fixed order.
        mRef2.addValueEventListener(myvaule);
        // Row layout from get_singel_data: index 0 is kept as NAME and index 3 must parse as an
        // integer, otherwise parseInt throws here.
        ArrayList<String> ff = dBconnection1.get_singel_data();
        NAME = ff.get(0);
        POINTS = Integer.parseInt(ff.get(3));
        constrain = findViewById(R.id.imageView18);
        resource = findViewById(R.id.imageView4);
        resource.setImageResource(GET_RESOURCE);
        constraintLayout = findViewById(R.id.mylayoutcon);
        foot1 = findViewById(R.id.imageView2);
        // The feet use this activity's onClick but stay disabled until a stake starts the
        // countdown.
        foot1.setOnClickListener(this);
        foot1.setEnabled(false);
        frameLayout = findViewById(R.id.myframe1);
        foot2 = findViewById(R.id.imageView10);
        foot2.setOnClickListener(this);
        foot2.setEnabled(false);
        foot3 = findViewById(R.id.imageView11);
        foot3.setOnClickListener(this);
        foot3.setEnabled(false);
        foot4 = findViewById(R.id.imageView28);
        foot4.setOnClickListener(this);
        foot4.setEnabled(false);
        coins = findViewById(R.id.imageView6);
        coins.setImageResource(R.drawable.layou3d_3);
        textView3 = findViewById(R.id.textView3);
        button_stake5 = findViewById(R.id.button10);
        button_stake10 = findViewById(R.id.button11);
        button_stake15 = findViewById(R.id.button12);
        button_stake20 = findViewById(R.id.button15);
        // All four stake buttons go to the shared onClick, which tells them apart by identity.
        button_stake5.setOnClickListener(this);
        button_stake10.setOnClickListener(this);
        button_stake15.setOnClickListener(this);
        button_stake20.setOnClickListener(this);
        foot1_view = findViewById(R.id.foot1_view);
        foot2_view = findViewById(R.id.foot2_view);
        foot3_view = findViewById(R.id.foot3_view);
        foot4_view = findViewById(R.id.foot4_view);
        timeview = findViewById(R.id.timeview);
        loader = findViewById(R.id.loader);
        // The four overlays loop continuously; timeview is only configured here and starts when a
        // stake is placed.
        foot1_view.setAnimation("recharge_underway.json");
        foot2_view.setAnimation("recharge_underway.json");
        foot3_view.setAnimation("recharge_underway.json");
        foot4_view.setAnimation("recharge_underway.json");
        timeview.setAnimation("stopwatch.json");
        loader.setAnimation("splashy_loader.json");
        foot1_view.loop(true);
        foot2_view.loop(true);
        foot3_view.loop(true);
        foot4_view.loop(true);
        loader.loop(true);
        foot1_view.playAnimation();
        foot2_view.playAnimation();
        foot3_view.playAnimation();
        foot4_view.playAnimation();
        loader.playAnimation();
        // The constrain image leaves for Main_level only before a stake; after a stake ifEnbel is
        // false and it only shows a toast.
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ifEnbel){
                    Intent next = new Intent(getApplicationContext(), Main_level.class);
                    next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(next);
                    finish();
                }else {
                    Toast.makeText(For_Levels_2.this, "No Further Escape..", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Copies v's current width and height into new MarginLayoutParams, sets the four margins in
     * pixels, and installs the result as FrameLayout.LayoutParams; the last parameter is not read.
     */
    public void SET_MARGIN(View v , int LEFT1 , int TOP1 , int RIGHT1 , int BOTTOM1, View c){
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        p.setMargins(LEFT1,TOP1,RIGHT1,BOTTOM1);
        FrameLayout.LayoutParams framelayout1 = new FrameLayout.LayoutParams(p);
        v.setLayoutParams(framelayout1);
    }
    /**
     * Both flags are assigned in onCreate before any click can read them.
     */
    private  static Boolean ifEnbel;
    private static Boolean ifFinash;
    /**
     * One handler serves the four stake buttons and the four feet. The checks are separate ifs,
     * and only the branch whose view matches does anything.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void onClick(View view) {
        // The stored total, which a rewarded video may have raised since onCreate.
        coinss = DBSplash.getInstance(this).getcciio();
        // Unlike the other stakes, this one restarts the rewarded video only when the coins cover
        // it.
        if (view == button_stake5) {
            // Too few coins opens the watch-an-ad dialog instead of starting a round.
            if (coinss < 5) {
                Ads_Admob();
            } else if (coinss >= 5) {
                rewardedVideoAds.StartVideoRewarded();
                // Picture not loaded yet: only a toast, with no state change, so the player can
                // tap again.
                if (!ifFinash) {
                    Toast.makeText(For_Levels_2.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();
                } else {
                    // Committing the stake blocks leaving, clears the overlay frame and disables
                    // every stake button. That keeps timerDownCustom2.execute from being called
                    // twice, since an AsyncTask instance runs only once.
                    ifEnbel = false;
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    coins.setImageResource(R.drawable.for555);
                    button_stake5.setBackgroundResource(R.drawable.five_after);
                    button_stake10.setEnabled(false);
                    button_stake5.setEnabled(false);
                    button_stake15.setEnabled(false);
                    button_stake20.setEnabled(false);
                    foot1.setEnabled(true);
                    foot2.setEnabled(true);
                    foot3.setEnabled(true);
                    foot4.setEnabled(true);
                    // Result images tied to the 5 stake.
                    IAMGE = R.drawable.fiveplus;
                    IAMGEwrong = R.drawable.fivemin;
                    timeview.loop(true);
                    VALUES = 5;
                    timeview.playAnimation();
                    timerDownCustom2.execute();
                }
            }
        }
        // Same flow as the 5 stake with a threshold of 10, but the rewarded video restarts before
        // the coin check.
        if (view == button_stake10) {
            rewardedVideoAds.StartVideoRewarded();
            if (coinss < 10) {
                Ads_Admob();
            } else if (coinss >= 10) {
                if (!ifFinash) {
                    Toast.makeText(For_Levels_2.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();
                } else {
                    ifEnbel = false;
                    coins.setImageResource(R.drawable.for1010);
                    button_stake10.setBackgroundResource(R.drawable.ten_after);
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    button_stake10.setEnabled(false);
                    button_stake5.setEnabled(false);
                    button_stake15.setEnabled(false);
                    button_stake20.setEnabled(false);
                    foot1.setEnabled(true);
                    foot2.setEnabled(true);
                    foot3.setEnabled(true);
                    foot4.setEnabled(true);
                    IAMGE = R.drawable.eightplus;
                    IAMGEwrong = R.drawable.eightmin;
                    timeview.loop(true);
                    VALUES = 10;
                    timeview.playAnimation();
                    timerDownCustom2.execute();
                }
            }
        }
        // Same flow with a threshold of 15.
        if (view == button_stake15) {
            rewardedVideoAds.StartVideoRewarded();
            if (coinss < 15) {
                Ads_Admob();
            } else if (coinss >= 15) {
                if (!ifFinash) {
                    Toast.makeText(For_Levels_2.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();
                } else {
                    ifEnbel = false;
                    coins.setImageResource(R.drawable.for1515);
                    button_stake15.setBackgroundResource(R.drawable.fiveteen_after);
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    button_stake10.setEnabled(false);
                    button_stake5.setEnabled(false);
                    button_stake15.setEnabled(false);
                    button_stake20.setEnabled(false);
                    foot1.setEnabled(true);
                    foot2.setEnabled(true);
                    foot3.setEnabled(true);
                    foot4.setEnabled(true);
                    IAMGE = R.drawable.oneplus;
                    IAMGEwrong = R.drawable.onemin;
                    VALUES = 15;
                    timeview.loop(true);
                    timeview.playAnimation();
                    timerDownCustom2.execute();
                }
            }
        }
        // Same flow with a threshold of 20.
        if (view == button_stake20) {
            rewardedVideoAds.StartVideoRewarded();
            if (coinss < 20) {
                Ads_Admob();
            } else if (coinss >= 20) {
                if (!ifFinash) {
                    Toast.makeText(For_Levels_2.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();
                } else {
                    ifEnbel = false;
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    coins.setImageResource(R.drawable.for2020);
                    button_stake20.setBackgroundResource(R.drawable.twenty_after);
                    frameLayout.removeAllViews();
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    button_stake10.setEnabled(false);
                    button_stake5.setEnabled(false);
                    button_stake15.setEnabled(false);
                    button_stake20.setEnabled(false);
                    foot1.setEnabled(true);
                    foot2.setEnabled(true);
                    foot3.setEnabled(true);
                    foot4.setEnabled(true);
                    IAMGE = R.drawable.threeplus;
                    IAMGEwrong = R.drawable.threemin;
                    VALUES = 20;
                    timeview.loop(true);
                    timeview.playAnimation();
                    timerDownCustom2.execute();
                }
            }
        }
        // foot1 is the winning pick. It adds the stake to coinss, which was read at the click, so
        // 40 coins with a 15 stake stores 55. In "LOSE" mode it also resets this level's close2
        // state to 0.
        if (view == foot1) {
            if (networkAvailable == false) {
                nOiNternet(this, networkAvailable);
            } else {
                constraintLayout.buildLayer();
                Set_Fragment(new MyFFragment(For_Levels_2.this, IAMGE, 1, GET_IMAGES,
                        Main_level.class, Level2.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
                // A value past 10 makes the countdown loop end without the timeout result.
                STARTCOUNT = 20;
                constrain.setEnabled(false);
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));
                int data2 = coinss + VALUES;
                DBSplash.getInstance(this).update_cciio(data2);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText(newcoi + "");
                if (ifRetry) {
                    dBconnection1.update_close2(RR , 0);
                }
                // At the last index, 29, it marks 29 again in open2 and marks index 0 in open3,
                // instead of writing index 30.
                if (RR == 29) {
                    dBconnection1.insert_open2(29, 1);
                    dBconnection1.insert_open3(0 , 1);
                }else{
                    dBconnection1.insert_open2(RR + 1, 1);
                }
            }
            // The alarm stops even when the offline dialog was shown instead.
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
        }
        // A wrong pick shows the IAMGEwrong result and stops the countdown the same way foot1
        // does.
        if (view == foot2) {
            if (networkAvailable == false) {
                nOiNternet(this, networkAvailable);
            } else {
                STARTCOUNT = 20;
                Set_Fragment(new MyFFragment(For_Levels_2.this,
                        IAMGEwrong, 2, GET_IMAGES,
                        Main_level.class, Level2.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));
                // A wrong pick subtracts the stake from the coinss read at the click. Because
                // staking required coinss >= VALUES, the result is at least 0; for example, 12 -
                // 10 = 2.
                int data2 = coinss - VALUES;
                DBSplash.getInstance(this).update_cciio(data2);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText(newcoi + "");
                constrain.setEnabled(false);
                // The state is re-read before it changes: 0 becomes 1 and 1 becomes 2, while 2 or
                // any other value is left as it is. After one wrong pick, the next onCreate uses
                // "LOSE"; after a second one, onCreate assigns neither source.
                ArrayList cc = dBconnection1.get_close2(RR);
                if (cc.size() != 0) {
                    VAULE = Integer.parseInt(String.valueOf(cc.get(0)));
                }
              if (VAULE == 0) {
                   dBconnection1.update_close2(RR , 1);
                }
                if (VAULE == 1) {
                    dBconnection1.update_close2(RR , 2);
                }
            }
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
        }
        // Same coin and close2 changes as foot2.
        if (view == foot3) {
            if (networkAvailable == false) {
                nOiNternet(this, networkAvailable);
            } else {
                Set_Fragment(new MyFFragment(For_Levels_2.this, IAMGEwrong, 2, GET_IMAGES,
                        Main_level.class, Level2.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
                constrain.setEnabled(false);
                STARTCOUNT = 20;
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));
                int data2 = coinss - VALUES;
                DBSplash.getInstance(this).update_cciio(data2);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText(newcoi + "");
                ArrayList cc = dBconnection1.get_close2(RR);
                if (cc.size() != 0) {
                    VAULE = Integer.parseInt(String.valueOf(cc.get(0)));
                }
                if (VAULE == 0) {
                    dBconnection1.update_close2(RR, 1);
                }
                if (VAULE == 1) {
                    dBconnection1.update_close2(RR ,2);
                }
            }
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
        }
        // Same as foot2, and it also toasts the state it read.
        if (view == foot4) {
            if (networkAvailable == false) {
                nOiNternet(this, networkAvailable);
            } else {
                Set_Fragment(new MyFFragment(For_Levels_2.this, IAMGEwrong, 2, GET_IMAGES,
                        Main_level.class, Level2.class));
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
                constrain.setEnabled(false);
                STARTCOUNT = 20;
                ArrayList<String> singel_data = dBconnection1.get_singel_data();
                Integer.parseInt(String.valueOf(singel_data.get(1)));
                int data2 = coinss - VALUES;
                DBSplash.getInstance(this).update_cciio(data2);
                int newcoi = DBSplash.getInstance(this).getcciio();
                textView3.setText(newcoi + "");
                ArrayList cc = dBconnection1.get_close2(RR);
                if (cc.size() != 0) {
                    VAULE = Integer.parseInt(String.valueOf(cc.get(0)));
                    Toast.makeText(For_Levels_2.this, VAULE + " v", Toast.LENGTH_SHORT).show();
                }
                if (VAULE == 0) {
                    dBconnection1.update_close2(RR , 1);
                }
                if (VAULE == 1) {
                    dBconnection1.update_close2(RR , 2);
                }
            }
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
        }
    }
    // the level's listeners stop with the screen
    @Override
    protected void onDestroy() {
        mRef3.removeEventListener(myvaule2);
        mRef2.removeEventListener(myvaule);
        super.onDestroy();
    }
    /**
     * Replaces the whole mylayoutcon content with a fade. The commit is asynchronous.
     */
    public void Set_Fragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fadein , R.anim.fadeout);
        fragmentTransaction.replace(R.id.mylayoutcon, fragment);
        // Skipped once the activity is finishing; state loss is allowed, as the countdown may
        // end after the state was saved.
        if (!isFinishing()) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    /**
     * Builds a dialog around a looping Lottie view, shows it at once and returns it so the Picasso
     * callback can dismiss it. The animator listener has empty callbacks.
     */
    public AlertDialog loading(final Context c) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(c);
        AlertDialog alertDialog = dialog.create();
        View v = getLayoutInflater().inflate(R.layout.loadingstart, null);
        LottieAnimationView myanimationviwe = v.findViewById(R.id.soonid);
        myanimationviwe.setAnimation("glow.json");
        myanimationviwe.loop(true);
        myanimationviwe.playAnimation();
        alertDialog.setView(v);
        myanimationviwe.addAnimatorListener(new Animator.AnimatorListener() {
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
        alertDialog.show();
        return alertDialog;
    }
    /**
     * Counts from 0 up to 10 on a background thread, about 900 ms per step, and reports each count
     * to the UI thread.
     */
    public class TimerDownCustom2 extends AsyncTask<Void, Integer, Void> {
        public TimerDownCustom2() {
            // The count is reset when the task is built, not when it is executed.
            STARTCOUNT = 0;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // The count is published before each sleep. Left alone it publishes 0 to 10, eleven
            // values in about 9.9 s, and ends with STARTCOUNT at 11. An interrupted sleep is only
            // printed and the count still advances.
            while (STARTCOUNT <= 10) {
                try {
                    publishProgress(STARTCOUNT);
                    valforthread = STARTCOUNT;
                    Thread.sleep(900);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                STARTCOUNT++;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // At 6 the clock turns red and the alarm starts. At 9 the feet are disabled, so no
            // pick can land in the last second. Counts below 10 get a leading zero, so 7 shows
            // "00:07", and 10 shows "00:10", stops the loop and stops the alarm.
            if (values[0] == 6) {
                textView5.setTextColor(Color.RED);
                mediaPlayer2.start();
            }
            if (values[0] == 9) {
                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
            }
            if (values[0] < 10) {
                textView5.setText("00" + ":" + "0" + values[0]);
            } else {
                textView5.setText("00" + ":" + values[0]);
                timeview.loop(false);
                mediaPlayer2.stop();
            }
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // Reached 10 only when no foot cut the loop short, so the timeout result appears only
            // when nothing was picked.
            if (valforthread == 10) {
                setFragment();
            }
        }
        /**
         * Treats the timeout as a wrong pick. Unlike the foot branches, it reads the coin total
         * from DBSplash again rather than using coinss, then applies the same close2 change from 0
         * to 1 and from 1 to 2.
         */
        public void setFragment() {
            Set_Fragment(new MyFFragment(For_Levels_2.this, IAMGEwrong, 2, GET_IMAGES,
                    Main_level.class, Level2.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            constrain.setEnabled(false);
            ArrayList<String> singel_data = dBconnection1.get_singel_data();
            Integer.parseInt(String.valueOf(singel_data.get(1)));
            int tbn = DBSplash.getInstance(For_Levels_2.this).getcciio();
            int data2 = tbn - VALUES;
            DBSplash.getInstance(For_Levels_2.this).update_cciio(data2);
            int newcoi = DBSplash.getInstance(For_Levels_2.this).getcciio();
            textView3.setText(newcoi + "");
            stuts = false;
            ArrayList cc = dBconnection1.get_close2(RR);
            if (cc.size() != 0) {
                VAULE = Integer.parseInt(String.valueOf(cc.get(0)));
                Toast.makeText(For_Levels_2.this, VAULE + " v", Toast.LENGTH_SHORT).show();
            }
            if (VAULE == 0) {
                dBconnection1.update_close2(RR, 1);
            }
            if (VAULE == 1) {
                dBconnection1.update_close2(RR, 2);
            }
        }
    }
    /**
     * Rounds by adding 0.5 before the int cast; for example 25 dp at density 1.5 gives (int)(37.5
     * + 0.5) = 38 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5);
    }
    /**
     * Inverse of dpToPx with the same rounding: 100 px at density 3.0 gives (int)(33.33 + 0.5) =
     * 33 dp.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        return (int) (px / displayMetrics.density + 0.5);
    }

    /**
     * Does nothing when b is true. Otherwise its OK button dismisses the dialog and starts
     * Main_level without finishing this activity.
     */
    public void nOiNternet(final Context c, Boolean b) {
        if (!b) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(c);
            dialog.setTitle(names[0]);
            dialog.setMessage(names[1]);
            dialog.setIcon(R.drawable.hands);
            dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent next = new Intent(c.getApplicationContext(), Main_level.class);
                    startActivity(next);
                }
            });
            // Builder.show creates and shows a new dialog on each call; a second one is shown only
            // if the first reports it is not showing.
            if (!dialog.show().isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Writes the total to DBSplash and shows the same value, without reading it back.
     */
    public void SetCoins(int newcoins) {
        DBSplash.getInstance(this).update_cciio(newcoins);
        textView3.setText(newcoins + "");
    }

    /**
     * Offers a rewarded video with the names[2] text. The button plays the ad unless the helper's
     * status is 3, then disables itself, so one tap per dialog is accepted.
     */
    public void Ads_Show(Context context3) {
        AlertDialog.Builder bulid = new AlertDialog.Builder(context3);
        View v = getLayoutInflater().inflate(R.layout.ads11, null);
        TextView text17 = v.findViewById(R.id.textView17);
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
        Button buttonads = v.findViewById(R.id.button34);
        ConstraintLayout layout = v.findViewById(R.id.mylyoutcom);
        text17.setText(names[2]);
        lottieAnimationView.setAnimation("momo.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        buttonads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedVideoAds.getVideoRewardedStutas() != 3) {
                    rewardedVideoAds.ShowVideoRewarded();
                    buttonads.setEnabled(false);
                }


            }
        });
        bulid.setView(v);
        bulid.show();
    }
    /**
     * Shown when a stake is larger than the coin total. A no-fill status only toasts and leaves
     * the button enabled for another try; any other status plays the ad and disables the button.
     */
    public void Ads_Admob() {
        AlertDialog.Builder bulid = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.ads11, null);
        TextView text17 = v.findViewById(R.id.textView17);
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
        Button buttonads = v.findViewById(R.id.button34);
        ConstraintLayout layout = v.findViewById(R.id.mylyoutcom);
        String nomony =  getResources().getString(R.string.nomorecoins);
        text17.setText(nomony);
        lottieAnimationView.setAnimation("momo.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        buttonads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedVideoAds.getVideoRewardedStutas() == AdRequest.ERROR_CODE_NO_FILL) {
                    String no = getResources().getString(R.string.noad);
                    Toast.makeText(For_Levels_2.this, no, Toast.LENGTH_SHORT).show();
                } else {
                    rewardedVideoAds.ShowVideoRewarded();
                    buttonads.setEnabled(false);
                }
            }
        });
        bulid.setView(v);
        bulid.show();
    }
}
