/*
 * Builds and runs stage 2's 30-tile level grid. onCreate sets the four static state ids first,
 * then starts task, whose doInBackground reads the open2, close2 and open3 lists and whose
 * onPostExecute hands the built tiles to an adpter on the grid. The click listener reads those
 * same tiles back through getarrays. An open tile starts For_Levels_2, and a lost tile opens a
 * dialog that reopens it for a rewarded video or for 20 coins taken from DBSplash. The rewarded
 * video ad follows the activity's resume, pause and destroy.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Stage 2's level grid, as Bigen is stage 1's, over the open2 and close2 tables. Each tile's
 * images value selects what a click does: open, locked, finished, or lost.
 */
public class Level2 extends AppCompatActivity {
    /**
     * This activity, kept for the listeners and the task, which need a Context.
     */
    Context context1;
    TextView coins;
    /**
     * Static, and set in onCreate before tt.execute, so doInBackground always reads them set;
     * OPEN_LEVEL, LOCK, finash and LOSE are compared with each tile's images value.
     */
    public static int OPEN_LEVEL;
    public static int LOCK;
    public static int finash;
    public static int LOSE;
    /**
     * The first close2 value of the last open tile clicked; being static, it keeps an earlier
     * click's value when get_close2 returns no rows, and is 0 on first use.
     */
    public static int VAULE;
    /**
     * One task per activity, since an AsyncTask runs only once; the click listener reads its
     * tiles.
     */
    private task tt;
    private GridView gridView;
    private adpter abd;
    private ImageView constrain;
    private rewardedVideoAds videoAds;
    private GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigen);
        context1 = this;
        tt = new task();

        // SQLCipher needs its native libraries loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(context1);

        coins = findViewById(R.id.textView3);
        // Both ads start loading here, so one may be ready by the time a lost tile's dialog asks
        // for it.
        googleAds = new GoogleAds(context1);
        videoAds = new rewardedVideoAds(context1, coins);
        videoAds.StartVideoRewarded();
        googleAds.Requset_Agin();
        gridView = findViewById(R.id.grid);

        // These drawable ids double as tile states, so each must be a different drawable.
        OPEN_LEVEL = R.drawable.notwinnn3;
        LOCK = R.drawable.locking;
        finash = R.drawable.chaakeegood;
        LOSE = R.drawable.losebcause1;
        // Builds the 30 tiles on a worker thread; the grid has no items until onPostExecute.
        tt.execute();

        constrain = findViewById(R.id.imageView27);
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getApplicationContext(), Main_level.class);
                next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(next);
                finish();
            }
        });

        DBconnection.getInstance(context1).get_singel_data();
        // The coin label is read here and reread only after a 20-coin unlock.
        int coinss = DBSplash.getInstance(context1).getcciio();
        coins.setText(String.valueOf(coinss));

        Animation a = AnimationUtils.loadAnimation(this, R.anim.fadein);
        gridView.setAnimation(a);

        // The four checks are separate ifs, but the ids differ, so a click matches at most one.
        // Clicks come only once onPostExecute has set the adapter, so getarrays is not null here.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (tt.getarrays().get(i).images == OPEN_LEVEL) {
                    // The level starts in a cleared task; the close2 and update_oo writes below
                    // still run within this same click.
                    Intent next = new Intent(getApplicationContext(), For_Levels_2.class);
                    next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(next);

                    // Values come back untyped and are parsed through String.valueOf, as in
                    // doInBackground.
                    ArrayList close = DBconnection.getInstance(Level2.this).get_close2(i);
                    if (close.size() != 0) {
                        VAULE = Integer.parseInt(String.valueOf(close.get(0)));
                    }
                    if (VAULE == 0) {
                        DBconnection.getInstance(Level2.this).update_close2(i, 0);
                    }
                    DBconnection.getInstance(Level2.this).update_oo(i);
                }
                if (tt.getarrays().get(i).images == LOCK) {
                    String noad = getResources().getString(R.string.close);
                    Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                }
                if (tt.getarrays().get(i).images == finash) {
                    String skip = getResources().getString(R.string.skppppif);
                    Toast.makeText(context1, skip, Toast.LENGTH_SHORT).show();
                }
                if (tt.getarrays().get(i).images == LOSE) {
                    // A lost level reopens for a rewarded video or for 20 coins.
                    AlertDialog.Builder bulid = new AlertDialog.Builder(context1);
                    final AlertDialog alertDialog = bulid.create();
                    View v = getLayoutInflater().inflate(R.layout.removelock, null);
                    final Button b = v.findViewById(R.id.button34);
                    Button b2 = v.findViewById(R.id.button33);
                    // Both ads are requested again each time the dialog opens, so a fresh one may
                    // be loading for either button.
                    googleAds.Requset_Agin();
                    videoAds.StartVideoRewarded();
                    final LottieAnimationView lottieAnimationView = v.findViewById(R.id.soonid);
                    b2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a no-fill status retries the load; any other status tries to
                            // show the video.
                            if (videoAds.getVideoRewardedStutas() == AdRequest.ERROR_CODE_NO_FILL) {
                                String noad = getResources().getString(R.string.noad);
                                Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                                videoAds.StartVideoRewarded();
                            } else {
                                videoAds.ShowVideoRewarded();
                            }
                        }
                    });
                    lottieAnimationView.setAnimation("locking.json");
                    alertDialog.setView(v);

                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Coins are read at tap time, not when the dialog opened.
                            int mon = DBSplash.getInstance(context1).getcciio();
                            // With fewer than 20 coins nothing is charged and an ad is shown.
                            if (mon < 20) {
                                String noad = getResources().getString(R.string.nomorecoins);
                                Toast.makeText(context1, noad, Toast.LENGTH_SHORT).show();
                                googleAds.ShowAds();
                            } else {
                                // Played once, so onAnimationEnd below fires and completes the
                                // unlock.
                                lottieAnimationView.loop(false);
                                lottieAnimationView.playAnimation();
                                // Disabled before charging, so a second tap cannot take another 20.
                                b.setEnabled(false);
                                // For example 50 coins become 30; exactly 20 is enough and leaves
                                // 0.
                                DBSplash.getInstance(context1).update_cciio(mon - 20);
                                // With close2 at 0, tile i is no longer marked lost the next time
                                // the task builds the tiles.
                                DBconnection.getInstance(context1).update_close2(i, 0);
                                // The tile changes only when the animation ends.
                                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        tt.update();
                                        // Tile i becomes an open tile labelled i + 1 in the task's
                                        // list, so a later click on it starts the level.
                                        tt.getarrays().set(i, new forgried(String.valueOf(i + 1), OPEN_LEVEL));
                                        int coinss = DBSplash.getInstance(context1).getcciio();
                                        coins.setText(String.valueOf(coinss));
                                        // The dialog closes and an interstitial shows only after
                                        // the animation has finished.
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

    /**
     * The rewarded video is resumed, paused and destroyed with this screen, each call made before
     * the matching super call.
     */
    @Override
    protected void onResume() {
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
     * Reads stage 2's state off the UI thread and turns it into 30 tiles.
     */
    private class task extends AsyncTask<Void, Void, ArrayList<forgried>> {
        /**
         * Written in onPostExecute on the UI thread; the listener and the unlock read and change
         * it there too.
         */
        private ArrayList<forgried> arrayList2;
        /**
         * Becomes true together with arrayList2, so getarrays can tell a built list from none.
         */
        private boolean st = false;

        @Override
        protected ArrayList<forgried> doInBackground(Void... voids) {
            // Every tile starts locked with no label; only the passes below change one.
            ArrayList<forgried> tiles = new ArrayList<>();
            for (int y = 0; y < 30; y++) {
                tiles.add(new forgried(null, LOCK));
            }
            DBconnection db = DBconnection.getInstance(context1);
            ArrayList l = db.get_all_open2();
            ArrayList close = db.get_close2();
            // open3 is read only for whether it is empty, which tells if stage 3 has opened.
            ArrayList l3 = db.get_all_open3();

            // A value of 1 at position y opens tile y.
            for (int y = 0; y < l.size(); y++) {
                // open2 must hold at most 30 values, one for each tile.
                if (Integer.parseInt(String.valueOf(l.get(y))) == 1) {
                    tiles.set(y, new forgried(String.valueOf(y + 1), OPEN_LEVEL));
                }
            }
            // Any tile whose close2 value is 2 is lost, even if it was opened above.
            for (int r = 0; r < close.size() && r < 30; r++) {
                if (Integer.parseInt(String.valueOf(close.get(r))) == 2) {
                    tiles.set(r, new forgried(null, LOSE));
                }
            }
            // A tile followed by an open or lost tile is finished. The last tile is finished once
            // stage 3 has opened; otherwise it is lost or open by its own close2 value.
            for (int y = 0; y < 30; y++) {
                // q picks the next tile, or for tile 29 the tile itself. Tiles are checked in
                // rising order and tile y + 1 changes only after tile y is checked, so each check
                // sees the first two passes' states. Example: open2 [1, 1, 0, ...] with no lost
                // rows gives tiles 0 and 1 open; tile 0 then becomes finished, tile 1 stays open,
                // the rest stay locked.
                int q = y == 29 ? 0 : 1;
                if (tiles.get(y + q).images == OPEN_LEVEL || tiles.get(y + q).images == LOSE) {
                    tiles.set(y, new forgried(String.valueOf(y + 1), finash));
                    if (y == 29 && l3.isEmpty()) {
                        // Needs close2's thirtieth value, so close2 must hold 30 rows whenever
                        // this case is reached.
                        if (Integer.parseInt(String.valueOf(close.get(29))) == 2) {
                            tiles.set(29, new forgried(null, LOSE));
                        } else {
                            tiles.set(29, new forgried(String.valueOf(30), OPEN_LEVEL));
                        }
                    }
                }
            }
            return tiles;
        }

        @Override
        protected void onPostExecute(ArrayList<forgried> forgrieds) {
            arrayList2 = forgrieds;
            abd = new adpter(arrayList2, context1);
            // st is set before setAdapter, so clicks, which need the adapter, always find the
            // list.
            st = true;
            gridView.setAdapter(abd);
        }

        /**
         * Returns null until onPostExecute has run.
         */
        public ArrayList<forgried> getarrays() {
            if (!st)
                return null;
            return arrayList2;
        }

        public void update() {
            // Works only after onPostExecute, as abd is made there; the unlock calls it once the
            // grid has tiles.
            abd.notifyDataSetChanged();
        }
    }
}
