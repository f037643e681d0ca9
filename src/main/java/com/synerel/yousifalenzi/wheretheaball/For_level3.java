/*
 * Runs one round of a tap-the-spot game: a picture is fetched from Firebase, five spots are placed
 * over it at margins also read from Firebase, and the player stakes 5, 10, 15 or 20 coins before a
 * countdown of about ten seconds. onCreate reads RR and its status through DBconnection, picks a
 * Firebase entry (by RR from ANOTHERNAME2, or at random from ANOTHERNAME3 on a retry) and attaches
 * two listeners. The image listener's Picasso callback sets ifFinash, and the stake buttons accept
 * a stake only after that. A stake enables the spots and starts TimerDownCustom3; tapping foot1
 * adds the stake to the total kept by DBSplash, while tapping any other spot or letting the count
 * reach 10 subtracts it, and each outcome shows a MyFFragment and writes a status through
 * DBconnection. Most state lives in static fields shared by the listeners, the click handler and
 * the background countdown.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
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

public class For_level3 extends AppCompatActivity implements View.OnClickListener {


    public static Boolean bulder = false;

    private TextView textView5;
    /**
     * Created once in onCreate and started by whichever stake is accepted first; every stake
     * branch disables all four stake buttons before calling execute, and an AsyncTask instance can
     * be executed only once.
     */
    private TimerDownCustom3 timerDownCustom3;
    /**
     * Alarm sound: the countdown starts it when the count reaches 6 and stops it at 10, and each
     * spot handler stops it if it is still playing.
     */
    private static MediaPlayer mediaPlayer2;

    /**
     * Used only by the timeout path, which reads a fresh total from DBSplash instead of using
     * COINS11.
     */
    private static int COINS;
    private AlertDialog.Builder builder;
    private ImageView coins;
    /**
     * Coin total as last read from DBSplash, refreshed in onCreate and again at the start of every
     * click; the spot handlers compute the new total from this value.
     */
    private static int COINS11;
    private Fragment fragment;
    /**
     * Whatever get_all_oo returns; only its first element is used, parsed as text into RR.
     */
    private static ArrayList list;
    /**
     * Last count published by the background loop, written on the worker thread and read in
     * onPostExecute to tell a timeout from an early stop.
     */
    private static int valforthread;
    /**
     * Result image handed to MyFFragment by foot2 to foot5 and by the timeout; IAMGE below goes to
     * foot1. Both are set by the accepted stake branch, so they are still zero before any stake.
     */
    private static int IAMGEwrong;
    private static int IAMGE;
    /**
     * Picture URL delivered by myvaule2; besides loading imageView4 it is passed to every
     * MyFFragment shown at the end of the round.
     */
    private static String GET_IMAGES;
    /**
     * Margins of foot1 and foot1_view. They hold dp values straight from the snapshot and are
     * overwritten in place with pixel values by dpToPx before being applied.
     */
    private static int LEFT_BALL;
    private static int TOP_BALL;
    private static int RIGHT_BALL;
    private static int BOTTOM_BALL;
    private ImageView imageView4;
    private static int GET_RESOURCE;
    private ImageView resource;
    private For_levels forr;
    private static int RR;
    private static int POINTS;
    private FirebaseDatabase database;
    private DatabaseReference myRef;
    private ImageView foot1;
    private ImageView foot2;
    private ImageView foot3;
    private ImageView foot4;
    private ImageView foot5;

    private static LottieAnimationView foot1_view;
    private static LottieAnimationView foot2_view;
    private static LottieAnimationView foot3_view;
    private static LottieAnimationView foot4_view;
    private static LottieAnimationView foot5_view;
    private static LottieAnimationView loader;

    private ArrayList<String> mList;
    private ArrayList<Integer> mListfoot1;
    private ArrayList<Integer> mListfoot2;
    private ArrayList<Integer> mListfoot3;
    /**
     * Margins for spots two to five follow the same dp-then-pixel cycle as foot1's fields.
     */
    private static int BOTTOM_BALL3;
    private static int LEFT_BALL3;
    private static int RIGHT_BALL3;
    private static int TOP_BALL3;
    private static String names[];
    private static int BOTTOM_BALL4;
    private static int LEFT_BALL4;
    private static int RIGHT_BALL4;
    private static int TOP_BALL4;
    private static int BOTTOM_BALL2;
    private static int LEFT_BALL2;
    private static int RIGHT_BALL2;
    private static int TOP_BALL2;
    private static int BOTTOM_BALL5;
    private static int LEFT_BALL5;
    private static int RIGHT_BALL5;
    private static int TOP_BALL5;
    private TextView textView8;
    private FrameLayout frameLayout;
    private Button button_stake5;
    private Button button_stake10;
    private Button button_stake15;
    private Button button_stake20;
    private static ArrayList START;
    private static int BIGEN;
    /**
     * Counter shared between the background loop and the click handlers. The loop runs while it is
     * at most 10, so a handler setting it to 20 makes the loop exit after its current sleep.
     */
    private static int STARTCOUNT;
    /**
     * Becomes true only in the Picasso success callback; until then every stake button shows a
     * toast instead of starting the round.
     */
    private static Boolean ifFinash;
    private static MediaPlayer mediaPlayer;
    private ImageView constrain;
    /**
     * Set from the stored status: 0 gives false (entry taken from ANOTHERNAME2 by RR), 1 gives
     * true (entry taken from ANOTHERNAME3 by RANDOM).
     */
    private static Boolean ifRetry;
    private DatabaseReference mRef2;
    private DatabaseReference mRef3;
    private ValueEventListener myvaule, myvaule2;
    /**
     * Name of the Firebase node holding picture URLs: "URL" when the status is 0 and "LOSE" when
     * it is 1.
     */
    private static String RES;
    /**
     * Index into ANOTHERNAME3, used by both listeners on a retry so the picture and the spot
     * margins come from the same entry.
     */
    private static int RANDOM;
   private String ANOTHERNAME2[];
    private String ANOTHERNAME3[];
    private static String NAME;
    /**
     * Status returned by get_close3 for RR; read in onCreate to choose the Firebase entry and read
     * again before each loss is recorded.
     */
    private static int VAULE;
    private DBconnection dBconnection1;
    /**
     * Accepted stake, one of 5, 10, 15 or 20; added to the total on foot1 and subtracted on a
     * wrong spot or a timeout.
     */
    private static int VALUES;
    /**
     * Lets the back image leave to Main_level; set false as soon as a stake is accepted, so the
     * round cannot be abandoned after that.
     */
    private static Boolean ifEnbel;
    private rewardedVideoAds rewardedVideoAds;
    private float PX;
    private boolean stuts;
    private ConstraintLayout constraintLayout;
    private ViewGroup.MarginLayoutParams params;


    /**
     * Builds the round in this order: database libraries, coins, rewarded ad, loading dialog,
     * network check, RR and its status, Firebase listeners, then the views and their animations.
     * The listeners reach foot1 to foot5 and the *_view fields, which are looked up further down,
     * so their callbacks rely on arriving after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_level3);

        // SQLCipher needs its native libraries loaded before one of its databases is opened, so
        // this comes before any database call in this method.
        SQLiteDatabase.loadLibs(this);

        ConstraintLayout currentLayout = findViewById(R.id.tortl3);
        // Forces right-to-left layout on the root whatever the device locale is.
        ViewCompat.setLayoutDirection(currentLayout,ViewCompat.LAYOUT_DIRECTION_RTL);




        timerDownCustom3 = new TimerDownCustom3();
        builder = new AlertDialog.Builder(this);
        COINS11 = DBSplash.getInstance(this).getcciio();

        textView5 = findViewById(R.id.textView5);
        textView3 = findViewById(R.id.textView3);
        // The leading empty string turns the int into text; setText with a bare int would be taken
        // as a string resource id.
        textView3.setText(""+COINS11);


        // Index 0 is the dialog title and index 1 its message in the offline case below.
        names  = new String[]{getResources().getString(R.string.cautionnn)  , getResources().getString(R.string.nointer), getResources().getString(R.string.nomorecoins)};






        // Made early so an ad can be requested before the player runs short of coins; Ads_Admob
        // later checks its status and shows it. It is also given textView3.
        rewardedVideoAds  = new rewardedVideoAds(this,textView3);
        rewardedVideoAds.StartVideoRewarded();
        // Shown at once and declared final so the Picasso callbacks can dismiss it when the
        // picture loads or fails.
        final AlertDialog loading = loading(For_level3.this);
        mediaPlayer2 = MediaPlayer.create(For_level3.this,R.raw.alarmtimer);
        stuts = true;

        ifFinash = false;
        ifEnbel = true;

        boolean networkAvailable = Main_level.isNetworkAvailable(this);
        // Without network a dialog is shown and Bigen is started straight away with flags that
        // clear the task; the rest of onCreate still runs.
        if (!networkAvailable)
        {
            AlertDialog.Builder deil = new AlertDialog.Builder(this);
            deil.setTitle(names[0]);
            deil.setMessage(names[1]);

            deil.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            deil.show();
            if (!networkAvailable)
            {
                Intent namex = new Intent(this,Bigen.class);
                namex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(namex);

            }
        }

        TextView textView7 = findViewById(R.id.textView7);

        String mae = getResources().getString(R.string.level);

        // Produces the localized word for level followed by "(3)".
        textView7.setText(mae + "(3)" );


        mList = new ArrayList<>();

        textView8 = findViewById(R.id.textView8);


        mListfoot1 = new ArrayList<>();
        mListfoot2 = new ArrayList<>();
        mListfoot3 = new ArrayList<>();

        PX = getResources().getDisplayMetrics().density;

        textView3 = findViewById(R.id.textView3);

        imageView4 = findViewById(R.id.imageView4);

        dBconnection1 = new DBconnection(this);


        // nextInt(14) yields 0 to 13, each a valid index into the 15 names of ANOTHERNAME3.
        RANDOM = new Random().nextInt(14);

        if (RANDOM > 14)
        {

            RANDOM = new Random().nextInt(14);

        }

        list = dBconnection1.get_all_oo();

        // When the list is empty RR is not assigned and keeps its current static value, which is
        // zero in a fresh process.
        if (!list.isEmpty()) {
            RR = Integer.parseInt(String.valueOf(list.get(0)));

        }
        // The status for RR picks the mode: 0 is a first attempt, 1 a retry; any other value
        // leaves ifRetry and RES as they were.
        VAULE = DBconnection.getInstance(this).get_close3(RR);

        if (VAULE == 0)
        {
            ifRetry = false;
            RES = "URL";
        }

        if (VAULE == 1)
        {
            ifRetry = true;
            RES = "LOSE";
        }




        Toast.makeText(this, "RR = " + RR, Toast.LENGTH_SHORT).show();



        // Shown one-based, for example RR 0 displays "1".
        textView8.setText((RR + 1) + "" );

        // Thirty node names indexed by RR, so RR must lie in 0 to 29; the foot1 handler treats RR
        // 29 as the last entry.
        ANOTHERNAME2 = new String[]{"ball_61","ball_62","ball_63","ball_64","ball_65","ball_66","ball_67","ball_68","ball_69","ball_70","ball_71","ball_72","ball_73","ball_74","ball_75","ball_76","ball_77","ball_78","ball_79","ball_80","ball_81","ball_82","ball_83","ball_84","ball_85","ball_86","ball_87","ball_88","ball_89","ball_90"};

        ANOTHERNAME3 = new String[]{"L_31","L_32","L_33","L_34","L_35","L_36","L_37","L_38","L_39","L_40","L_41","L_42","L_43","L_44","L_45"};


        database = FirebaseDatabase.getInstance();

        // The URL node depends on RES, which in turn came from the stored status.
        mRef2 = database.getReference(RES);
        mRef3 = database.getReference("where_the_ball");

        // Reads the five spots' margins, in dp, from "where_the_ball", then converts these same
        // static fields and places the spots, whichever listener delivers first.
        myvaule = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (!ifRetry) {
                    // Reads paths such as ball_61/foot1/bottom when RR is 0; each Integer is
                    // unboxed into the int field.
                    BOTTOM_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("bottom").getValue(Integer.class);
                    LEFT_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("left").getValue(Integer.class);
                    RIGHT_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("right").getValue(Integer.class);
                    TOP_BALL = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot1").child("top").getValue(Integer.class);

                    BOTTOM_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("bottom").getValue(Integer.class);
                    LEFT_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("left").getValue(Integer.class);
                    RIGHT_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("right").getValue(Integer.class);
                    TOP_BALL2 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot2").child("top").getValue(Integer.class);

                    BOTTOM_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("bottom").getValue(Integer.class);
                    LEFT_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("left").getValue(Integer.class);
                    RIGHT_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("right").getValue(Integer.class);
                    TOP_BALL3 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot3").child("top").getValue(Integer.class);

                    BOTTOM_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("bottom").getValue(Integer.class);
                    LEFT_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("left").getValue(Integer.class);
                    RIGHT_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("right").getValue(Integer.class);
                    TOP_BALL4 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot4").child("top").getValue(Integer.class);

                    BOTTOM_BALL5 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot5").child("bottom").getValue(Integer.class);
                    LEFT_BALL5 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot5").child("left").getValue(Integer.class);
                    RIGHT_BALL5 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot5").child("right").getValue(Integer.class);
                    TOP_BALL5 = dataSnapshot.child(ANOTHERNAME2[RR]).child("foot5").child("top").getValue(Integer.class);

                }

                // On a retry the same twenty values come from the L_ entry chosen by RANDOM.
                if (ifRetry) {
                    try {


                        BOTTOM_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("bottom").getValue(Integer.class);
                        LEFT_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("left").getValue(Integer.class);
                        RIGHT_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("right").getValue(Integer.class);
                        TOP_BALL = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot1").child("top").getValue(Integer.class);

                        BOTTOM_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("bottom").getValue(Integer.class);
                        LEFT_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("left").getValue(Integer.class);
                        RIGHT_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("right").getValue(Integer.class);
                        TOP_BALL2 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot2").child("top").getValue(Integer.class);

                        BOTTOM_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("bottom").getValue(Integer.class);
                        LEFT_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("left").getValue(Integer.class);
                        RIGHT_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("right").getValue(Integer.class);
                        TOP_BALL3 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot3").child("top").getValue(Integer.class);

                        BOTTOM_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("bottom").getValue(Integer.class);
                        LEFT_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("left").getValue(Integer.class);
                        RIGHT_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("right").getValue(Integer.class);
                        TOP_BALL4 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot4").child("top").getValue(Integer.class);

                        BOTTOM_BALL5 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot5").child("bottom").getValue(Integer.class);
                        LEFT_BALL5 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot5").child("left").getValue(Integer.class);
                        RIGHT_BALL5 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot5").child("right").getValue(Integer.class);
                        TOP_BALL5 = dataSnapshot.child(ANOTHERNAME3[RANDOM]).child("foot5").child("top").getValue(Integer.class);

                    }
                    catch (Exception d)
                    {

                        // A failed read only draws a new RANDOM from 0 to 9; the next delivery of
                        // this listener uses it, while the fields keep what was read before the
                        // failure.
                        RANDOM =new Random().nextInt(10);


                    }

                }

                // Each delivery reads fresh dp values before this point, so the in-place
                // conversion runs once per value. At density 2.0, a margin of 40 dp becomes 80 px.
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

                LEFT_BALL5 = dpToPx(LEFT_BALL5);
                TOP_BALL5 = dpToPx(TOP_BALL5);
                RIGHT_BALL5 = dpToPx(RIGHT_BALL5);
                BOTTOM_BALL5 = dpToPx(BOTTOM_BALL5);

                // The plain spot and its Lottie overlay get identical margins so the animation
                // sits exactly on the tappable area.
                SET_MARGIN(foot1,LEFT_BALL,TOP_BALL,RIGHT_BALL,BOTTOM_BALL,null);
                SET_MARGIN(foot2,LEFT_BALL2,TOP_BALL2,RIGHT_BALL2,BOTTOM_BALL2,null);
                SET_MARGIN(foot3,LEFT_BALL3,TOP_BALL3,RIGHT_BALL3,BOTTOM_BALL3,null);
                SET_MARGIN(foot4,LEFT_BALL4,TOP_BALL4,RIGHT_BALL4,BOTTOM_BALL4,null);
                SET_MARGIN(foot5,LEFT_BALL5,TOP_BALL5,RIGHT_BALL5,BOTTOM_BALL5,null);


                SET_MARGIN(foot1_view,LEFT_BALL,TOP_BALL,RIGHT_BALL,BOTTOM_BALL,null);
                SET_MARGIN(foot2_view,LEFT_BALL2,TOP_BALL2,RIGHT_BALL2,BOTTOM_BALL2,null);
                SET_MARGIN(foot3_view,LEFT_BALL3,TOP_BALL3,RIGHT_BALL3,BOTTOM_BALL3,null);
                SET_MARGIN(foot4_view,LEFT_BALL4,TOP_BALL4,RIGHT_BALL4,BOTTOM_BALL4,null);
                SET_MARGIN(foot5_view,LEFT_BALL5,TOP_BALL5,RIGHT_BALL5,BOTTOM_BALL5,null);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        // The listener stays attached and repositions the spots on every change of
        // "where_the_ball" until onDestroy removes it.
        mRef3.addValueEventListener(myvaule);

        // Loads the picture URL for the same entry.
        myvaule2 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (!ifRetry) {
                    // The URL sits directly under the chosen entry name, for example the child
                    // "ball_61" of RES when RR is 0.
                    GET_IMAGES = dataSnapshot.child(ANOTHERNAME2[RR]).getValue(String.class);
                }
                if (ifRetry)
                {
                    GET_IMAGES = dataSnapshot.child(ANOTHERNAME3[RANDOM]).getValue(String.class);

                }

                // Loading finishes asynchronously; only onSuccess sets ifFinash, which the stake
                // buttons check.
                Picasso.with(For_level3.this).load(GET_IMAGES).into(imageView4, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                        if (loading.isShowing())
                        {
                            loading.dismiss();
                        }

                        ifFinash = true;
                    }

                    @Override
                    public void onError() {

                        // A failed load restarts the level3 screen on a cleared task and closes
                        // this one, so the round cannot start without a picture.
                        loading.dismiss();
                        ifFinash=false;
                        Intent namex = new Intent(getApplicationContext(),level3.class);
                        namex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(namex);
                        finish();

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        mRef2.addValueEventListener(myvaule2);


        ArrayList<String> select_data = dBconnection1.get_singel_data();

        // Column 0 goes to NAME and column 3 is parsed into POINTS; a non-numeric value there
        // makes parseInt throw.
        NAME = select_data.get(0);


        POINTS = Integer.parseInt(String.valueOf(select_data.get(3)));




        constrain     = findViewById(R.id.imageView18);



        resource    = findViewById(R.id.imageView4);
        resource.setImageResource(GET_RESOURCE);

        constraintLayout    = findViewById(R.id.mylayoutcon);
        foot1     = findViewById(R.id.imageView2);
        foot1.setOnClickListener(this);
        // Each spot listens for clicks but stays disabled until a stake is accepted, so taps
        // before the round starts do nothing.
        foot1.setEnabled(false);

        frameLayout       = findViewById(R.id.myframe1);
        foot2     = findViewById(R.id.imageView10);
        foot2.setOnClickListener(this);
        foot2.setEnabled(false);
        foot3     = findViewById(R.id.imageView11);
        foot3.setOnClickListener(this);
        foot3.setEnabled(false);
        foot4     = findViewById(R.id.imageView28);
        foot4.setOnClickListener(this);
        foot4.setEnabled(false);
        foot5     = findViewById(R.id.imageView16);
        foot5.setOnClickListener(this);
        foot5.setEnabled(false);



        coins = findViewById(R.id.imageView6);
        coins.setImageResource(R.drawable.layou3d_3);
        textView3 = findViewById(R.id.textView3);

        button_stake5 = findViewById(R.id.button10);
        button_stake10  = findViewById(R.id.button11);
        button_stake15 = findViewById(R.id.button12);
        button_stake20 = findViewById(R.id.button15);

        button_stake5.setOnClickListener(this);
        button_stake10.setOnClickListener(this);
        button_stake15.setOnClickListener(this);
        button_stake20.setOnClickListener(this);

        mediaPlayer =MediaPlayer.create(For_level3.this, R.raw.winsoundeffect);

        // INT ID
        foot1_view = findViewById(R.id.foot1_view);
        foot2_view = findViewById(R.id.foot2_view);
        foot3_view = findViewById(R.id.foot3_view);
        foot4_view = findViewById(R.id.foot4_view);
        foot5_view = findViewById(R.id.foot5_view);

        timeview   = findViewById(R.id.timeview);
        loader     = findViewById(R.id.loader);



        // RUNNING
        foot1_view.setAnimation("recharge_underway.json");
        foot2_view.setAnimation("recharge_underway.json");
        foot3_view.setAnimation("recharge_underway.json");
        foot4_view.setAnimation("recharge_underway.json");
        foot5_view.setAnimation("recharge_underway.json");

        // The stopwatch animation is only prepared here; the accepted stake branch sets it looping
        // and plays it.
        timeview.setAnimation("stopwatch.json");

        loader.setAnimation("splashy_loader.json");

        foot1_view.loop(true);
        foot2_view.loop(true);
        foot3_view.loop(true);
        foot4_view.loop(true);
        foot5_view.loop(true);
        loader.loop(true);

        foot1_view.playAnimation();
        foot2_view.playAnimation();
        foot3_view.playAnimation();
        foot4_view.playAnimation();
        foot5_view.playAnimation();
        loader.playAnimation();



        // The back image leaves for Main_level only while ifEnbel holds; after a stake it shows a
        // toast instead.
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ifEnbel) {

                    Intent namex = new Intent(getApplicationContext(), Main_level.class);
                    namex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(namex);
                    finish();
                }
                else
                {
                    Toast.makeText(For_level3.this, "No Further Escape..", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    /**
     * Copies the view's current size into new margin params, applies the four margins and wraps
     * them as FrameLayout params, so the view is expected to sit in a FrameLayout. Only size and
     * margins are carried over; any gravity the view had is not copied.
     */
    public  void SET_MARGIN(View v,int LEFT1, int TOP1,int RIGHT1,int BOTTOM1,View c)
    {

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(v.getLayoutParams());

        params.setMargins(LEFT1,TOP1,RIGHT1,BOTTOM1);

        FrameLayout.LayoutParams framelayout1 = new FrameLayout.LayoutParams(params);

        v.setLayoutParams(framelayout1);

    }


    /**
     * Stores the new total through DBSplash and shows it, with a leading space, in textView3.
     */
    public void SetCoins(int newcoins)
    {
        DBSplash.getInstance(this).update_cciio(newcoins);
        textView3.setText(""+" "+newcoins);


    }


    /**
     * Builds a dialog around a looping glow animation, shows it and returns it; the caller keeps
     * the reference and dismisses it. The animator listener's callbacks are all empty.
     */
    public AlertDialog loading(Context context)
    {
        AlertDialog.Builder dialog22 = new AlertDialog.Builder(context);
        AlertDialog alertDialog = dialog22.create();
        View customView = getLayoutInflater().inflate(R.layout.loadingstart,null);
        LottieAnimationView soon = customView.findViewById(R.id.soonid);
        soon.setAnimation("glow.json");
        soon.loop(true);
        soon.playAnimation();
        alertDialog.setView(customView);

        soon.addAnimatorListener(new Animator.AnimatorListener() {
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

        return  alertDialog;



    }




    /**
     * One handler for the four stake buttons and the five spots, told apart by identity; no view
     * matches more than one test, so at most one branch runs per click.
     */
    @Override
    public void onClick(View v) {
      // The stored total, which a rewarded video may have raised since onCreate.
      COINS11 = DBSplash.getInstance(this).getcciio();

        if (v == button_stake5)
        {
            // A stake larger than the total opens the rewarded-ad dialog instead; for example 7
            // coins can stake 5 but not 10.
            if (COINS11 < 5)
            {
                Ads_Admob();

            }
            else if (COINS11 >= 5)
            {

                // Rejected until the picture has loaded, since ifFinash is set only by the Picasso
                // success callback.
                if (! ifFinash)
                {

                    Toast.makeText(For_level3.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // Accepting a stake locks the back image, clears the overlay frame, disables
                    // all four stake buttons, enables the spots, records the stake and its result
                    // images, then starts the stopwatch and the countdown.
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
                    foot5.setEnabled(true);

                    IAMGE = R.drawable.fiveplus;
                    IAMGEwrong = R.drawable.fivemin;
                    timeview.loop(true);

                    VALUES = 5;
                    timeview.playAnimation();
                    timerDownCustom3.execute();

                }
            }

        }
        // Same flow with a stake of 10 and its own pair of result images.
        if (v == button_stake10)
        {

            if (COINS11 < 10)
            {
                Ads_Admob();
            }
            else if (COINS11 >= 10)
            {

                if (! ifFinash)
                {

                    Toast.makeText(For_level3.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();

                }
                else
                {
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
                    foot5.setEnabled(true);

                    IAMGE = R.drawable.eightplus;
                    IAMGEwrong = R.drawable.eightmin;
                    timeview.loop(true);
                    VALUES = 10;
                    timeview.playAnimation();
                    timerDownCustom3.execute();

                }
            }

        }
        // Same flow with a stake of 15.
        if (v == button_stake15)
        {


            if (COINS11 < 15)
            {
                Ads_Admob();
            }
            else if (COINS11 >= 15)
            {

                if (! ifFinash)
                {

                    Toast.makeText(For_level3.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();

                }
                else
                {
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
                    foot5.setEnabled(true);

                    IAMGE = R.drawable.oneplus;
                    IAMGEwrong = R.drawable.onemin;
                    VALUES = 15;
                    timeview.loop(true);
                    timeview.playAnimation();
                    timerDownCustom3.execute();

                }
            }
        }
        // Same flow with a stake of 20; clearing the frame twice has no further effect.
        if (v == button_stake20)
        {

            if (COINS11 < 20)
            {

                Ads_Admob();

            }
            else if (COINS11 >= 20)
            {

                if (! ifFinash)
                {

                    Toast.makeText(For_level3.this, getResources().getString(R.string.serser), Toast.LENGTH_SHORT).show();

                }
                else
                {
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
                    foot5.setEnabled(true);

                    IAMGE = R.drawable.threeplus;
                    IAMGEwrong = R.drawable.threemin;
                    VALUES = 20;
                    timeview.loop(true);
                    timeview.playAnimation();
                    timerDownCustom3.execute();

                }
            }
        }


        // The only spot whose fragment gets IAMGE with mode 1 and whose tap adds the stake; all
        // other spots and the timeout subtract it.
        if (v == foot1)
        {

            constraintLayout.buildLayer();
            Set_Fragment(new MyFFragment(For_level3.this,IAMGE,1,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);

            // The back image is disabled for good, so the fragment's own navigation is the only
            // way out.
            constrain.setEnabled(false);;
            ArrayList select_data = dBconnection1.get_singel_data();

            Integer.parseInt(String.valueOf(select_data.get(1)));



            // The new balance comes from COINS11 as read at the click. For example, 12 coins with a
            // stake of 10 stores 22.
            int data2 = COINS11 + VALUES;

            DBSplash.getInstance(this).update_cciio(data2);

            int newcoi = DBSplash.getInstance(this).getcciio();

            textView3.setText(""+newcoi);

            // A retry that reaches this spot resets RR's stored status to 0.
            if (ifRetry)
            {

                dBconnection1.update_close3(RR,0);

            }

            // RR 29 is the last of ANOTHERNAME2's names, so its status is set to 3; otherwise the
            // next entry is opened, for example RR 4 inserts 5 with status 1.
            if (RR == 29)
            {

                dBconnection1.update_close3(RR,3);

            }
            else {

                dBconnection1.insert_open3((RR + 1), 1);

            }

            // Raising the counter past 10 ends the background loop after its sleep; spots are
            // disabled from count 9 on, so valforthread stays below 10 and onPostExecute does not
            // charge the stake again.
            STARTCOUNT = 20;

            if (mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
            }

        }


        // A wrong spot subtracts the stake from COINS11, for example 30 coins with a stake of 15
        // stores 15, and moves the stored status from 0 to 1 or from 1 to 2.
        if (v == foot2)
        {

            Set_Fragment(new MyFFragment(For_level3.this,IAMGEwrong,2,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);

            ArrayList select_data = dBconnection1.get_singel_data();

            Integer.parseInt(String.valueOf(select_data.get(1)));

            int data2 = COINS11 - VALUES;

            DBSplash.getInstance(this).update_cciio(data2);

            int newcoi = DBSplash.getInstance(this).getcciio();
            textView3.setText(""+newcoi);

            constrain.setEnabled(false);


            // The status is read again here rather than taken from onCreate; values other than 0
            // and 1 are left unchanged.
            VAULE = DBconnection.getInstance(this).get_close3(RR);

            if (VAULE == 0)
            {
                dBconnection1.update_close3(RR,1);
            }

            if (VAULE == 1)
            {
                dBconnection1.update_close3(RR,2);

            }

            STARTCOUNT = 20;

            if (mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
            }

        }
        // Same handling as foot2: loss fragment, stake subtracted, status advanced, countdown
        // ended.
        if (v == foot3)
        {

            Set_Fragment(new MyFFragment(For_level3.this,IAMGEwrong,2,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);

            constrain.setEnabled(false);;


            ArrayList select_data = dBconnection1.get_singel_data();

            Integer.parseInt(String.valueOf(select_data.get(1)));

            int data2 = COINS11 -  VALUES;

            DBSplash.getInstance(this).update_cciio(data2);

            int newcoi = DBSplash.getInstance(this).getcciio();
            textView3.setText(""+newcoi);


            VAULE = DBconnection.getInstance(this).get_close3(RR);

            if (VAULE == 0)
            {
                dBconnection1.update_close3(RR,1);
            }

            if (VAULE == 1)
            {
                dBconnection1.update_close3(RR,2);

            }

            STARTCOUNT = 20;

            if (mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
            }



        }
        // Same handling as foot2.
        if (v == foot4)
        {

            Set_Fragment(new MyFFragment(For_level3.this,IAMGEwrong,2,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);
            constrain.setEnabled(false);



            ArrayList select_data = dBconnection1.get_singel_data();

            Integer.parseInt(String.valueOf(select_data.get(1)));

            int data2 = COINS11 - VALUES;

            DBSplash.getInstance(this).update_cciio(data2);

            int newcoi = DBSplash.getInstance(this).getcciio();
            textView3.setText(""+newcoi);


            VAULE = DBconnection.getInstance(this).get_close3(RR);

            if (VAULE == 0)
            {
                dBconnection1.update_close3(RR,1);
            }

            if (VAULE == 1)
            {
                dBconnection1.update_close3(RR,2);

            }

            STARTCOUNT = 20;

            if (mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
            }


        }
        // Same handling as foot2.
        if (v == foot5)
        {

            Set_Fragment(new MyFFragment(For_level3.this,IAMGEwrong,2,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);

            constrain.setEnabled(false);



            ArrayList select_data = dBconnection1.get_singel_data();

            Integer.parseInt(String.valueOf(select_data.get(1)));

            int data2 = COINS11 - VALUES;

            DBSplash.getInstance(this).update_cciio(data2);

            int newcoi = DBSplash.getInstance(this).getcciio();
            textView3.setText(""+newcoi);


            VAULE = DBconnection.getInstance(this).get_close3(RR);

            if (VAULE == 0)
            {
                dBconnection1.update_close3(RR,1);
            }

            if (VAULE == 1)
            {
                dBconnection1.update_close3(RR,2);

            }

            STARTCOUNT = 20;

            if (mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
            }



        }






    }

    /**
     * Replaces whatever is in mylayoutcon with the given fragment, fading the old content out and
     * the new one in.
     */
    public void Set_Fragment(Fragment fragment)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fadein,R.anim.fadeout);
        fragmentTransaction.replace(R.id.mylayoutcon,fragment);
        // Skipped once the activity is finishing; state loss is allowed, as the countdown may
        // end after the state was saved.
        if (!isFinishing()) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    // the level's listeners stop with the screen
    @Override
    protected void onDestroy() {
        mRef3.removeEventListener(myvaule);
        mRef2.removeEventListener(myvaule2);
        super.onDestroy();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation; for example 15 dp at density
     * 1.5 gives 22.5 + 0.5 = 23 px. Negative results truncate toward zero.
     */
    public  int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int px = (int)(dp * (displayMetrics.density) + 0.5);
        return px;
    }


    /**
     * Inverse of dpToPx with the same rounding; for example 46 px at density 3.0 gives 15.33 +
     * 0.5, which truncates to 15 dp.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int dp = (int)(px / (displayMetrics.density) +0.5);
        return dp;
    }

    /**
     * Counts on a worker thread while the UI thread reacts to each published count; its static
     * counter can be cut short from the click handlers.
     */
    public class TimerDownCustom3 extends AsyncTask<Void, Integer, Void> {

        public TimerDownCustom3() {
            // STARTCOUNT is static, so the constructor resets it to zero for each new screen.
            STARTCOUNT =0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Publishes 0 through 10, eleven values about 900 ms apart, so a full run lasts close
            // to ten seconds.
            while (STARTCOUNT<=10)
            {

                try {
                    publishProgress(STARTCOUNT);
                    valforthread =STARTCOUNT;
                    Thread.sleep(900);


                }
                catch (
                        InterruptedException e)
                    {
                        // An interrupted sleep only prints the trace; the count still advances.
                        e.printStackTrace();
                    }
                 STARTCOUNT++;
            }
            return null;


        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // From count 6 the time turns red and the alarm sounds, four steps before the end.
            if (values[0] == 6)
            {
                textView5.setTextColor(Color.RED);
                mediaPlayer2.start();

            }
            // At count 9 the spots are disabled, one step before the timeout fragment, so no tap
            // can race the timeout charge.
            if (values[0] == 9){

                foot1.setEnabled(false);
                foot2.setEnabled(false);
                foot3.setEnabled(false);
                foot4.setEnabled(false);
                foot5.setEnabled(false);
            }
            // Pads one-digit counts, so 7 shows "00:07" and 10 shows "00:10".
            if (values[0]<10) {
                textView5.setText("00:0" + values[0]);
            }
            else if (values[0] >= 10)
            {
                textView5.setText("00:"+values[0]);
                // At 10 the stopwatch stops looping and the alarm stops.
                timeview.loop(false);
                mediaPlayer2.stop();

            }



        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Only a loop that ran to the end leaves valforthread at 10; an early stop from a spot
            // tap leaves it lower and skips the charge.
            if (valforthread == 10)
            {
                setFragment();
            }



        }


        /**
         * Treats the timeout as a loss, showing the same fragment as a wrong spot. The stake is
         * taken from a total read fresh from DBSplash, and the stored status moves from 0 to 1 or
         * from 1 to 2.
         */
        public void setFragment(){


            Set_Fragment(new MyFFragment(For_level3.this,IAMGEwrong,2,GET_IMAGES,Main_level.class,level3.class));
            foot1.setEnabled(false);
            foot2.setEnabled(false);
            foot3.setEnabled(false);
            foot4.setEnabled(false);
            foot5.setEnabled(false);
            constrain.setEnabled(false);
            ArrayList select_data = dBconnection1.get_singel_data();
            Integer.parseInt(String.valueOf(select_data.get(1)));
            COINS = DBSplash.getInstance(For_level3.this).getcciio();
            int data2 = COINS - VALUES;
            DBSplash.getInstance(For_level3.this).update_cciio(data2);
            int newcoi = DBSplash.getInstance(For_level3.this).getcciio();
            textView3.setText("" + newcoi);
            stuts = false;
            VAULE = DBconnection.getInstance(For_level3.this).get_close3(RR);
            if (VAULE == 0) {
                dBconnection1.update_close3(RR, 1);
            }
            if (VAULE == 1) {
                dBconnection1.update_close3(RR, 2);
            }

        }
    }



    /**
     * Static views written in onCreate and read by the countdown callbacks and by the handlers.
     */
    private static TextView textView3;
    private static LottieAnimationView timeview;

    /**
     * Dialog shown when the total is below the chosen stake. Its button plays a rewarded video
     * unless the ad status equals AdRequest's no-fill code, in which case a toast appears. After
     * one video is started the button is disabled, so each dialog starts at most one.
     */
    public void Ads_Admob()
    {


        AlertDialog.Builder bulid = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.ads11,null);

        TextView text17 = view.findViewById(R.id.textView17);
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.soonid);
        final Button buttonads = view.findViewById(R.id.button34);
        ConstraintLayout layout = view.findViewById(R.id.mylyoutcom);

        String nomony = getResources().getString(R.string.nomorecoins);


        text17.setText(nomony);


        lottieAnimationView.setAnimation("momo.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        buttonads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedVideoAds.getVideoRewardedStutas() == AdRequest.ERROR_CODE_NO_FILL)
                {

                    String no = getResources().getString(R.string.noad);

                    Toast.makeText(For_level3.this, no, Toast.LENGTH_SHORT).show();

                }
                else {
                    rewardedVideoAds.ShowVideoRewarded();
                    buttonads.setEnabled(false);

                }



            }
        });

        bulid.setView(view);
        bulid.show();

    }


}
