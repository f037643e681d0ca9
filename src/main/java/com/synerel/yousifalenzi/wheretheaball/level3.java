/*
 * Shows a grid of thirty level cells for this stage, each drawn with one of four state images, and
 * reacts to taps according to that state. A task3 AsyncTask builds the cell list on a background
 * thread from the open and close records read through DBconnection. It then attaches the adapter
 * in onPostExecute and sets st, which gates getarrays. Tapping an open cell launches For_level3,
 * while locked and finished cells only show a toast. A lost cell opens a dialog where the player
 * can watch a rewarded video or spend 20 coins from DBSplash to reopen it.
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class level3 extends AppCompatActivity {
    private  task3 tt;
    private ArrayList l,l2;
    private static ArrayList close;
    private adpter   abd;
    GridView gridView;
    Intent next;
    /**
     * Set to true in onPostExecute; until then getarrays returns null.
     */
    private boolean st;
    private static ArrayList START;
    private   static int [] BIGEN;
    private  static int NUMBER,RR;
    private  DatabaseReference myRef;
    private   FirebaseDatabase database;
    private List<String> mylist;
    private ValueEventListener v;
    /**
     * Drawable ids that double as cell states: each forgried's images value is compared against
     * them to decide what a cell is and what a tap on it does.
     */
    public static int OPEN_LEVEL,LOCK,finash,LOSE;
    public static int VAULE;
    private  ImageView constrain;
   public static int val;
    Context context1;
    private rewardedVideoAds videoAds;
    private GoogleAds googleAds;
    public static int COINS;
    TextView coins;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_level3);
        context1=this;
        tt=new task3();
        st=false;
        gridView=findViewById(R.id.grid);
        coins=findViewById(R.id.textView3);
        googleAds=new GoogleAds(context1);
        videoAds=new rewardedVideoAds(context1,coins);
        videoAds.StartVideoRewarded();
        googleAds.Requset_Agin();
       // These must be assigned before tt.execute below, because doInBackground fills and compares
       // cells using them.
       OPEN_LEVEL=R.drawable.notwinnn2; LOCK=R.drawable.locking;finash=R.drawable.winnn2;LOSE=R.drawable.losebcause3;
        // Loads the SQLCipher native libraries before tt.execute starts the background database
        // reads.
        SQLiteDatabase.loadLibs(this);
        tt.execute();
        constrain=findViewById(R.id.imageView27);
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next=new Intent(getApplicationContext(),Main_level.class);
                // The three flags clear the back stack, so Back from Main_level does not return to
                // this grid.
                next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(next);
                finish();
            }
        });
        DBconnection.getInstance(this).get_singel_data();
        int c= DBSplash.getInstance(this).getcciio();
        // Shows the coin balance read from DBSplash; it is read again after each coin purchase
        // below.
        coins.setText(c+"");
        Animation a= AnimationUtils.loadAnimation(this,R.anim.fadein);
        gridView.setAnimation(a);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getarrays is non-null here: the grid only gets an adapter, and so only receives
                // taps, after onPostExecute has set st.
                if(tt.getarrays().get(position).images==OPEN_LEVEL){
                    Intent next=new Intent(getApplicationContext(),For_level3.class);
                    next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(next);
                    // Reads this cell's close state; only a state of 0 leads to a write, which
                    // stores 0 again, and other states are left unchanged.
                    int closee=DBconnection.getInstance(level3.this).get_close3(position);
                    VAULE=closee;
                    if(VAULE!=1){
                        if(VAULE==0){
                            DBconnection.getInstance(level3.this).update_close3(position,0);
                        }

                    }
                    DBconnection.getInstance(level3.this).update_oo(position);
                }
                if(tt.getarrays().get(position).images==LOCK){
                    String noad=getResources().getString(R.string.close);
                    Toast.makeText(level3.this, noad, Toast.LENGTH_SHORT).show();
                }
                if(tt.getarrays().get(position).images==finash){
                    String skip=getResources().getString(R.string.skppppif);
                    Toast.makeText(context1, skip, Toast.LENGTH_SHORT).show();
                }

                if(tt.getarrays().get(position).images==LOSE){
                    // A lost cell opens a dialog offering two ways forward: a rewarded video, or
                    // paying 20 coins to reopen the level.
                    final AlertDialog.Builder bulid=new AlertDialog.Builder(context1);
                    final  AlertDialog alertDialog=bulid.create();
                    View v=getLayoutInflater().inflate(R.layout.removelock,null);
                    ConstraintLayout layout=v.findViewById(R.id.mylyoutcom);
                    final Button b=v.findViewById(R.id.button34);
                    Button b2=v.findViewById(R.id.button33);
                    googleAds.Requset_Agin();
                    videoAds.StartVideoRewarded();
                    final LottieAnimationView lottieAnimationView=v.findViewById(R.id.soonid);
                    b2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the last load reported no fill there is nothing to show, so the
                            // player is told and another load is started; any other status goes
                            // straight to showing the video.
                            if ((videoAds.getVideoRewardedStutas() == AdRequest.ERROR_CODE_NO_FILL)){
                                String noad=getResources().getString(R.string.noad);
                                Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                                videoAds.StartVideoRewarded();
                            }else{
                                videoAds.ShowVideoRewarded();
                            }
                        }

                    });

                    lottieAnimationView.setAnimation("locking.json");
                    alertDialog.setView(v);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int  mon= DBSplash.getInstance(context1).getcciio();
                            // Costs 20 coins, and a balance of exactly 20 also qualifies; for
                            // example 35 coins leaves 15, while 19 goes to the else branch.
                            if(mon>20||mon==20){
                                lottieAnimationView.loop(false);
                                lottieAnimationView.playAnimation();
                                int remaining=mon-20;
                                // Disabled at once so a second tap during the animation cannot
                                // charge another 20 coins.
                                b.setEnabled(false);
                                DBSplash.getInstance(context1).update_cciio(remaining);
                                // Close state 0 keeps the next rebuild from marking this cell
                                // LOSE, since the task uses LOSE only for state 2.
                                DBconnection.getInstance(context1).update_close3(position,0);
                                // The cell and the coin text are refreshed, and the dialog closed,
                                // only when the one-shot animation ends.
                                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        tt.update();
                                        // Replaces the tapped cell in place with an open cell
                                        // labelled position+1; for example, position 4 becomes
                                        // level 5.
                                        tt.getarrays().set(position,new forgried(String.valueOf(position+1),OPEN_LEVEL));
                                        int c= DBSplash.getInstance(level3.this).getcciio();
                                        coins.setText(c+"");
                                        googleAds.ShowAds();
                                        alertDialog.dismiss();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }else{
                                String noad=getResources().getString(R.string.nomorecoins);
                                Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                                googleAds.ShowAds();
                            }
                        }
                    });


                    alertDialog.show();
                }
            }
        });

    }
    /**
     * Publishes the built cells through the arrayList field rather than through the result, which
     * doInBackground returns as null.
     */
    private class task3 extends AsyncTask<ArrayList<forgried> ,ArrayList<forgried>,ArrayList<forgried> >{
        ArrayList<forgried>   arrayList=new ArrayList<>();;
        public task3() {

        }

        @Override
        protected void onPostExecute(ArrayList<forgried> forgrieds) {
            st=true;
            abd=new adpter(arrayList,level3.this);
            gridView.setAdapter(abd);
        }

        @Override
        protected ArrayList<forgried> doInBackground(ArrayList<forgried>... arrayLists) {
              // Starts with all thirty cells locked and unlabelled; positions 0 to 29 stand for
              // levels 1 to 30.
              arrayList=new ArrayList<>();
               arrayList.add(0,new forgried(null,LOCK ));
               arrayList.add(1,new forgried(null,LOCK ));
               arrayList.add(2,new forgried(null,LOCK ));
               arrayList.add(3,new forgried(null,LOCK ));
               arrayList.add(4,new forgried(null,LOCK ));
               arrayList.add(5,new forgried(null,LOCK ));
               arrayList.add(6,new forgried(null,LOCK ));
               arrayList.add(7,new forgried(null,LOCK ));
               arrayList.add(8,new forgried(null,LOCK ));
               arrayList.add(9,new forgried(null,LOCK ));
               arrayList.add(10,new forgried(null,LOCK ));
               arrayList.add(11,new forgried(null,LOCK ));
               arrayList.add(12,new forgried(null,LOCK ));
               arrayList.add(13,new forgried(null,LOCK ));
               arrayList.add(14,new forgried(null,LOCK ));
               arrayList.add(15,new forgried(null,LOCK ));
               arrayList.add(16,new forgried(null,LOCK ));
               arrayList.add(17,new forgried(null,LOCK ));
               arrayList.add(18,new forgried(null,LOCK ));
               arrayList.add(19,new forgried(null,LOCK ));
               arrayList.add(20,new forgried(null,LOCK ));
               arrayList.add(21,new forgried(null,LOCK ));
               arrayList.add(22,new forgried(null,LOCK ));
               arrayList.add(23,new forgried(null,LOCK ));
               arrayList.add(24,new forgried(null,LOCK ));
               arrayList.add(25,new forgried(null,LOCK ));
               arrayList.add(26,new forgried(null,LOCK ));
               arrayList.add(27,new forgried(null,LOCK ));
               arrayList.add(28,new forgried(null,LOCK ));
               arrayList.add(29,new forgried(null,LOCK ));


                 int  y=0;
            // An entry of 1 marks an unlocked level; the list may hold at most 30 entries, because
            // set() past index 29 throws IndexOutOfBoundsException.
            l=DBconnection.getInstance(level3.this).get_all_open3();

            while(y<l.size()){
                  close=DBconnection.getInstance(level3.this).get_close3();
                // Entries are parsed through their string form, so any element whose text is an
                // integer is accepted.
                if(Integer.parseInt(String.valueOf(l.get(y)))==1){
                    arrayList.set(y,new forgried(String.valueOf(y+1),OPEN_LEVEL));
                    if(close.size()!=0){
                        int r=y;
                        // For an open level, every position from y up to the end of the close list
                        // whose close state is 2 becomes LOSE, which can overwrite a cell opened
                        // earlier in this loop.
                        while (r<close.size()){
                            int clos=  DBconnection.getInstance(level3.this).get_close3(r);
                            int c=clos;
                            if(c==2){

                                arrayList.set(r,new forgried(null,LOSE));


                            }
                            r++;

                        }
                    }
                }
                y++;
            }


            // Second pass: a cell becomes finished when the cell after it is open or lost, so only
            // the furthest reached level stays open. For example, open values 1,1,0 leave cells 0
            // and 1 open after the first pass; here cell 0 becomes finished level 1, while cell 1
            // stays open because cell 2 is locked.
            y=0;
              l2=DBconnection.getInstance(level3.this).get_all_open3();
              DBconnection.getInstance(level3.this).get_close3();
           while (y<arrayList.size()){
                int val=1;
                // Cell 29 has no successor, so val 0 makes it test itself and keeps y+val inside
                // the list.
                if(y==29){
                     val=0;
                }
                if(arrayList.get(y+val).images==OPEN_LEVEL||arrayList.get(y+val).images==LOSE){
                    arrayList.set(y,new forgried(String.valueOf(y+1),finash ));
                   // Read on every match but used only for cell 29: state 0 records the level as
                   // open with insert_open3 and shows it open, 1 shows it open, 2 shows it lost
                   // and 3 shows finished level 30.
                   int gets=DBconnection.getInstance(level3.this).get_close3(29);
                   if(y==29){
                       if(gets==0){
                           DBconnection.getInstance(level3.this).insert_open3(29,1);
                           arrayList.set(29,new forgried(String.valueOf(y+1),OPEN_LEVEL));
                       }
                       if(gets==1){
                           arrayList.set(29,new forgried(String.valueOf(y+1),OPEN_LEVEL));
                       }
                       if(gets==2)
                       {
                           arrayList.set(29,new forgried(null,LOSE));
                        }
                       if(gets==3){
                           arrayList.set(29,new forgried(String.valueOf(30),finash));
                       }
                   }
                }

                y++;
            }

            // onPostExecute reads the field, so this null result is ignored.
            return null;
        }
        /**
         * Returns the same list object passed to the adapter, or null before onPostExecute has
         * run.
         */
        public ArrayList<forgried> getarrays(){
            if(st==false){
                return null;
            }else{
                return arrayList;
            }
        }
        /**
         * Redraws the grid; abd exists only after onPostExecute.
         */
        public void update(){
            abd.notifyDataSetChanged();
        }


    }
}
