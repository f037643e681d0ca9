/*
 * Shows a 30-cell level grid whose cells are marked by drawable ids: locked, open, finished or
 * lost. The inner task builds the cells off the main thread from DBconnection values, and
 * onPostExecute binds them to the grid through adpter. Taps dispatch on the cell's drawable. An
 * open level starts For_levels, locked and finished cells only toast, and a lost cell opens a
 * dialog to reopen it for 20 coins from DBSplash or by a rewarded video. Resume, pause and destroy
 * are forwarded to the rewarded video ad.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class Bigen extends AppCompatActivity {
    ArrayList<forgried> arrayList ;
    Context context1;
    TextView coins;
    private static int [] BIGEN;
    private static ArrayList START;
    private static int NUMBER;
    public static int  OPEN_LEVEL;
    public static int  LOCK;
    public static int  finash;
    public static int  COINS;
    private task tt;
    private static int RR;

    private List<String> mylist;

    /**
     * Set by onPostExecute once the grid list exists; getarrays returns null while it is false.
     */
    private static boolean st =false;
    private  GridView  gridView;
    private  adpter  abd;

    private ImageView constrain;

    private  static  ArrayList list2;
    private rewardedVideoAds videoAds;
    private ArrayList close;
    private ArrayList l ;
    private ArrayList l2 ;
    /**
     * Close value of the last tapped open level; being static, it keeps the previous value when
     * get_close returns an empty list.
     */
    public static int VAULE;
    public static int NEW_VAL;
    private   GoogleAds googleAds;
public static int LOSE;


    Intent next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigen);
        context1= this;

        arrayList = new ArrayList<>();
        tt = new task();

        // SQLCipher's native libraries must be loaded before any encrypted database is opened,
        // which the DB calls and the task below do.
        SQLiteDatabase.loadLibs(context1);

        // the textview
        coins = findViewById(R.id.textView3);





         googleAds =new GoogleAds(context1);

         videoAds = new rewardedVideoAds(context1,coins);
        videoAds.StartVideoRewarded();
        googleAds.Requset_Agin();
        gridView = findViewById(R.id.grid);




        // These drawable ids double as cell states: the task builds cells with them and the click
        // handler compares forgried.images against them. They must be set before tt.execute, since
        // doInBackground reads them.
        OPEN_LEVEL = R.drawable.board;
        LOCK = R.drawable.locking;
        finash= R.drawable.chaakeegood;
        LOSE=R.drawable.losebcause1;
         tt.execute();

         // return to the main level screen
        constrain=findViewById(R.id.imageView27);
        // Returns to Main_level, clearing the task so this screen is not left on the back stack.
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

           Intent next = new Intent(getApplicationContext(),Main_level.class);
           next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
           startActivity(next);
            finish();
            }
        });


         DBconnection.getInstance(context1).get_singel_data();


         // Shows the stored coin balance; the unlock dialog rewrites this text after spending.
         int coinss = DBSplash.getInstance(context1).getcciio();
        coins.setText(String.valueOf(coinss));


        Animation a = AnimationUtils.loadAnimation(this,R.anim.fadein);
        gridView.setAnimation(a);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                //---------allow----------
                if(tt.getarrays().get(i).images==OPEN_LEVEL) {

                    // Taps only reach here after onPostExecute has set the adapter, since the grid
                    // has no cells before that, so getarrays is not null. Index i is both the list
                    // position and the level index passed to DBconnection.
                    Intent next=new Intent(getApplicationContext(),For_levels.class);
                    next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(next);

                    // The first element is parsed through String.valueOf, so it may be held as
                    // Integer or String. A close value of 0 is written back as 0; value 1 leaves
                    // the row as it is.
                    ArrayList close =DBconnection.getInstance(Bigen.this).get_close(i) ;
                    if (close.size()!=0) {
                        VAULE = Integer.parseInt(String.valueOf(close.get(0)))  ;
                    }
                    if (VAULE ==1){

                    }else if (VAULE ==0){
                        DBconnection.getInstance(Bigen.this).update_close(i,0);
                    }

                   DBconnection.getInstance(Bigen.this).update_oo(i);



                }



                //---------lock------------
               if(tt.getarrays().get(i).images==LOCK) {
                   String noad = getResources().getString(R.string.close);
                    Toast.makeText(context1,noad, Toast.LENGTH_SHORT).show();
                }
                if(tt.getarrays().get(i).images==finash){
                    String skip = getResources().getString(R.string.skppppif) ;
                    Toast.makeText(context1 ,skip,Toast.LENGTH_SHORT).show();
                }
                // A lost cell offers two ways back: b2 plays a rewarded video and b spends 20
                // coins. Both ads are requested again each time the dialog opens.
                if (tt.getarrays().get(i).images==LOSE){
                    final AlertDialog.Builder   bulid = new AlertDialog.Builder(context1);
                    final AlertDialog alertDialog = bulid.create();
                    View v = getLayoutInflater().inflate(R.layout.removelock,null);
                    ConstraintLayout line_Alert=v.findViewById(R.id.mylyoutcom);
                    final Button b=v.findViewById(R.id.button34);
                    Button b2 =v.findViewById(R.id.button33);

                    googleAds.Requset_Agin();
                    videoAds.StartVideoRewarded();
                     final LottieAnimationView lottieAnimationView =v.findViewById(R.id.soonid);
                 b2.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // When the last video load reported no fill, the user is told and a new
                         // load starts instead of showing.
                         if (videoAds.getVideoRewardedStutas() == AdRequest.ERROR_CODE_NO_FILL){
                             String noad = getResources().getString(R.string.noad);
                             Toast.makeText(context1,noad ,Toast.LENGTH_SHORT).show();
                             videoAds.StartVideoRewarded();
                         }else {
                             videoAds.ShowVideoRewarded();
                         }


                     }
                 });


                    lottieAnimationView.setAnimation("locking.json");



            alertDialog.setView(v);

                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                             final int mon = DBSplash.getInstance(context1).getcciio();

                           // Fewer than 20 coins: nothing is spent and an interstitial ad is shown
                           // instead.
                           if (mon <20 ) {
                                   String noad = getResources().getString(R.string.nomorecoins);
                                   Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                                   googleAds.ShowAds();
                            }
                           else {

                            lottieAnimationView.loop(false);
                            lottieAnimationView.playAnimation();


                            // Example: 35 coins leaves 15, which is stored before the animation
                            // ends.
                            int remaining = mon - 20;

                                 // Disabled so a second tap cannot charge another 20 coins while
                                 // the animation plays.
                                 b.setEnabled(false);
                            DBSplash.getInstance(context1).update_cciio(remaining);
                            // Writing 0 replaces the lost value 2, so the next grid build no
                            // longer marks this cell LOSE.
                            DBconnection.getInstance(context1).update_close(i,0);

                            // The grid cell, coin text and dialog change only when the unlock
                            // animation finishes, not when the coins are spent.
                            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {

                                          tt.update();
                                          // Replaces cell i with an open cell labelled i + 1, the
                                          // one-based level number.
                                          tt.getarrays().set(i,new forgried(String.valueOf(i + 1), OPEN_LEVEL));

                                    int coinss = DBSplash.getInstance(context1).getcciio();
                                    coins.setText(String.valueOf(coinss) );
                                      alertDialog.dismiss();
                                    googleAds.ShowAds();



                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });


                               }
                        }
                    });

                    alertDialog.show();







                }





            }


        });


    }

    @Override
    protected void onResume() {

          // Each lifecycle call is passed on so the rewarded video follows the activity's state.
          videoAds.onResumeVideoRewarded();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        videoAds.onDestroyVideoRewarded();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        videoAds.onPauseVideoRewarded();
        super.onPause();
    }

    /**
     * Builds the 30 cells in doInBackground and binds them in onPostExecute. arrayList2 is the one
     * list both the adapter and the click handler use, so setting an element and calling update
     * refreshes the grid.
     */
    private  class task extends AsyncTask<ArrayList<forgried>,ArrayList<forgried>,ArrayList<forgried>> {
        ArrayList<forgried>arrayList2;
        public task() {
            super();
        }

        @Override
        protected ArrayList<forgried> doInBackground(ArrayList<forgried>[] arrayLists)  {

            // Every cell starts locked with no label; the steps below open, lose or finish cells
            // by index 0 to 29.
            arrayList2 = new ArrayList<forgried>();
            arrayList2.add(0,new forgried(null,LOCK));
            arrayList2.add(1,new forgried(null,LOCK));
            arrayList2.add(2,new forgried(null,LOCK));
            arrayList2.add(3,new forgried(null,LOCK));
            arrayList2.add(4,new forgried(null,LOCK));
            arrayList2.add(5,new forgried(null,LOCK));
            arrayList2.add(6,new forgried(null,LOCK));
            arrayList2.add(7,new forgried(null,LOCK));
            arrayList2.add(8,new forgried(null,LOCK));
            arrayList2.add(9,new forgried(null,LOCK));
            arrayList2.add(10,new forgried(null,LOCK));
            arrayList2.add(11,new forgried(null,LOCK));
            arrayList2.add(12,new forgried(null,LOCK));
            arrayList2.add(13,new forgried(null,LOCK));
            arrayList2.add(14,new forgried(null,LOCK));
            arrayList2.add(15,new forgried(null,LOCK));
            arrayList2.add(16,new forgried(null,LOCK));
            arrayList2.add(17,new forgried(null,LOCK));
            arrayList2.add(18,new forgried(null,LOCK));
            arrayList2.add(19,new forgried(null,LOCK));
            arrayList2.add(20,new forgried(null,LOCK));
            arrayList2.add(21,new forgried(null,LOCK));
            arrayList2.add(22,new forgried(null,LOCK));
            arrayList2.add(23,new forgried(null,LOCK));
            arrayList2.add(24,new forgried(null,LOCK));
            arrayList2.add(25,new forgried(null,LOCK));
            arrayList2.add(26,new forgried(null,LOCK));
            arrayList2.add(27,new forgried(null,LOCK));
            arrayList2.add(28,new forgried(null,LOCK));
            arrayList2.add(29,new forgried(null,LOCK));



             close =DBconnection.getInstance(context1).get_close() ;
            list2 =  DBconnection.getInstance(context1).get_all_oo();

            // An empty list only shows a toast, which has to run on the UI thread; otherwise its
            // first value goes into RR.
            if(list2.isEmpty()) {
                // array list is empty; toasts must be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context1," isEmpty....", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
            // array list is not empty
                RR = Integer.parseInt(String.valueOf(list2.get(0)));

            }


            // every level's open value
            l= DBconnection.getInstance(context1).get_all_open();
            l2 = DBconnection.getInstance(context1).get_all_open2();


            // Opens cell y when its open value is 1, labelling it y + 1. The inner scan marks
            // every index whose get_close value is 2 as LOSE. It runs after the open step in each
            // pass, so a cell with close value 2 ends as LOSE even when its open value is 1. No
            // cell is marked LOSE when l is empty.
            for (int y = 0; y < l.size(); y++) {
              //set board -- allow --
                if (Integer.parseInt(String.valueOf(l.get(y)))==1){
                    arrayList2.set(y,new forgried(String.valueOf(y+1),OPEN_LEVEL));
                }
                if (close.size()!=0) {
                    for (int r = 0; r < close.size();r++) {
                        int list3 = Integer.parseInt(String.valueOf(DBconnection.getInstance(context1).get_close(r).get(0)));
                        if (list3 ==2) {
                            arrayList2.set(r,new forgried(null,LOSE));

                        }
                        // Setting r to 100 ends the scan after index 29, so no more than 30 close
                        // rows are read.
                        if (r==29){
                            r=100;
                        }
                    }
                }






            }



            // Marks cell y finished when the next cell is open or lost. It uses the states from
            // the first loop, because cell y + 1 is only rewritten later in this loop. Example:
            // cells 0 to 2 open and 3 locked give 0 and 1 finished while 2 stays open. The last
            // cell has no successor, so q is 0 and it is tested against itself.
            for (int y =0; y <arrayList2.size();y++) {
                int q=1;
             if (y==29)
                 q=0;

                if (arrayList2.get(y + q).images == OPEN_LEVEL || arrayList2.get(y + q).images ==LOSE) {

                arrayList2.set(y, new forgried(String.valueOf(y + 1), finash));

                // final stage
                if (y == 29) {
// For the last cell, any row in get_all_open2 keeps it finished. Otherwise it becomes LOSE when
// close value 29 is 2, else open. This reads close.get(29), so close must then hold 30 entries.
if (l2.size()>=1){

                 arrayList2.set(y, new forgried(String.valueOf(y + 1), finash));

}else{

    if (Integer.parseInt(String.valueOf(close.get(29))) ==2) {
        arrayList2.set(29, new forgried(null, LOSE));
    }
    else  {
        arrayList2.set(y,new forgried(String.valueOf(y + 1),OPEN_LEVEL));

    }
}
                }
            }

            }



            publishProgress(arrayList2);
            return arrayList2;
        }

        @Override
        protected void onPostExecute(ArrayList<forgried> forgrieds) {
             // The adapter wraps arrayList2 itself, so later in-place edits to that list show
             // after update; setting st unlocks getarrays.
             abd =new adpter(arrayList2,context1);
            st=true;
            gridView.setAdapter(abd);

        }


        /**
         * Returns the live list, not a copy, so a set on it changes what the grid shows after
         * update.
         */
        public ArrayList<forgried> getarrays(){
            if (!st)
                return null;
            return arrayList2;
        }
        public void update(){
            abd.notifyDataSetChanged();

    }
    }
}
