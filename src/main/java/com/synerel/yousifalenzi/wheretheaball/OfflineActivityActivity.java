/*
 * Routes the app by a saved status and otherwise shows the offline game setup screen. A status of
 * 2 or 3 in the "activity save" preferences jumps straight to another screen, and any other value
 * builds the layout with three spinners, a three-logo grid and the coin count from DBSplash. The
 * spinner and grid listeners write static fields, and the save button later copies them into the
 * "SharedData" preferences before opening the online activity. The remaining methods convert dp
 * and pixels, set margins and read the coin count.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class OfflineActivityActivity extends AppCompatActivity implements View.OnClickListener{
    private ArrayList<forgried> arrayList;
    private Button save;
    private SharedPreferences sharedPreferences,sharedPreferencessave;
    private SharedPreferences.Editor editor,editor1;
    /**
     * Stays null until a grid cell is tapped, and save refuses while it is null; being static, it
     * keeps a choice made earlier in the same process.
     */
    private static String LOGO=null ;
    /**
     * Written only by the spinner listeners and stay 0 until a selection is delivered; being
     * static, they also outlive this activity instance.
     */
    private static int STAGES,TIMER,BALL,coinsss;
    private Button show;
    private ConstraintLayout c;
    private TextView textView;
    private TextView textView3;
    private Spinner spinner1,spinner2,spinner3;
    private ImageView imageView9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads SQLCipher's native libraries, which must happen before any encrypted database
        // opens, so it precedes the DBSplash coin read below.
        SQLiteDatabase.loadLibs(this);
        sharedPreferencessave = getSharedPreferences("activity save", Context.MODE_PRIVATE);
        // Defaults to -1 when the key has never been written, which falls through to building this
        // screen.
        int y = sharedPreferencessave.getInt("status", -1);
        if (y==2) {
            Intent SongsMeniIntent = new Intent(getApplicationContext(), StartActivity.class);
            SongsMeniIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(SongsMeniIntent);
        }
        // Status 2 and 3 each start their screen; any other value, including -1, builds this one.
        else if (y==3) {
            Intent SongsMeniIntent = new Intent(getApplicationContext(), StartMenu.class);
            SongsMeniIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(SongsMeniIntent);

        }
        else {


            setContentView(R.layout.offline_activity);

            textView3 = findViewById(R.id.tteee);

            // Concatenating with "" turns the count into text; passing the bare int to setText
            // would treat it as a string resource id.
            textView3.setText("" + DBSplash.getInstance(this).getcciio());
            imageView9 = findViewById(R.id.imageView27);
            imageView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent SongsMeniIntent = new Intent(getApplicationContext(), Main_level.class);
                    SongsMeniIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(SongsMeniIntent);
                }
            });


            save = findViewById(R.id.button24);
            save.setOnClickListener(this);
            textView = findViewById(R.id.textView2);
            c = findViewById(R.id.ccc);
            spinner1 = findViewById(R.id.spinner);

            spinner2 = findViewById(R.id.spinner2);
            spinner3 = findViewById(R.id.spinner3);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Maps positions 0, 1, 2 to 3, 6, 9 stages; a position outside these cases
                    // leaves the previous value.
                    switch (position) {
                        case 0:
                            STAGES = 3;
                            break;
                        case 1:
                            STAGES = 6;
                            break;
                        case 2:
                            STAGES = 9;
                            break;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only two timer choices exist: position 0 gives 5, position 1 gives 10.
                    switch (position) {
                        case 0:
                            TIMER = 5;
                            break;
                        case 1:
                            TIMER = 10;
                            break;

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    switch (position) {
                        case 0:
                            BALL = 3;
                            break;
                        case 1:
                            BALL = 4;
                            break;
                        case 2:
                            BALL = 5;
                            break;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // List order fixes grid positions: the click handler below assumes 0, 1 and 2 show
            // board, notwinnn2 and notwinnn3.
            arrayList = new ArrayList<>();
            arrayList.add(new forgried(null, R.drawable.board));
            arrayList.add(new forgried(null, R.drawable.notwinnn2));
            arrayList.add(new forgried(null, R.drawable.notwinnn3));

            final GridView gridView = findViewById(R.id.gri);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // getChildAt counts visible children, not adapter positions; with all three
                    // cells on screen they match. The chosen cell turns gray, the other two
                    // transparent, and LOGO stores the drawable's name, not its id.
                    switch (position) {
                        case 0:
                            parent.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                            parent.getChildAt(2).setBackgroundColor(Color.TRANSPARENT);
                            parent.getChildAt(0).setBackgroundColor(Color.GRAY);
                            LOGO = "board";
                            break;
                        case 1:
                            parent.getChildAt(1).setBackgroundColor(Color.GRAY);
                            parent.getChildAt(2).setBackgroundColor(Color.TRANSPARENT);
                            parent.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                            LOGO = "notwinnn2";

                            break;
                        case 2:

                            parent.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                            parent.getChildAt(2).setBackgroundColor(Color.GRAY);
                            parent.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                            LOGO = "notwinnn3";
                            break;
                    }
                }
            });


            gridView.setAdapter(new adpter(arrayList, this));
        }
    }


    @Override
    public void onClick(View v) {
        // The activity is registered as listener only on save, so any other view reaching here
        // does nothing.
        if(v==save){

            if (LOGO==null){
                Toast.makeText(this,"Select Logo ..",Toast.LENGTH_SHORT).show();
            }else {

                sharedPreferences=getSharedPreferences("SharedData",MODE_PRIVATE);
                editor = this.sharedPreferences.edit();

                this.editor.putString("LOGO",LOGO);

                // Example: spinner positions 1, 0, 2 store STAGES 6, TIMER 5 and BALL 5.
                this.editor.putInt("STAGES",STAGES);
                this.editor.putInt("TIMER",TIMER);
                this.editor.putInt("BALL",BALL);

                this.editor.putInt("image",R.drawable.aaaaffff);
                // commit writes synchronously, so the values are stored before the online activity
                // starts.
                this.editor.commit();



                Toast.makeText(this,"SAVE DATA ..",Toast.LENGTH_SHORT).show();


                Intent SongsMeniIntent = new Intent(getApplicationContext(), online.class);
                SongsMeniIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(SongsMeniIntent);

            }
        }
    }
    /**
     * Width and height come from the view's current params; the result is ConstraintLayout params,
     * which a ConstraintLayout parent expects.
     */
    public void SET_MARGIN(View v, int LEFT1, int TOP1, int RIGHT1, int BOTTOM1, View parent ) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        params.setMargins(LEFT1,TOP1,RIGHT1,BOTTOM1);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(params);
        v.setLayoutParams(lp);
    }
    /**
     * Rounds by adding 0.5 before truncating: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
     * Negative input truncates toward zero instead.
     */
    public int dpToPx(int dp){
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int px = (int) (dp*(displayMetrics.density) + 0.5);
        return px;
    }
    /**
     * Inverse of dpToPx with the same rounding: 45 px at density 1.5 gives 30 + 0.5, truncated to
     * 30 dp.
     */
    public int pxToDp(int px){
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int dp = (int) (px/(displayMetrics.density) + 0.5);
        return dp;
    }
    /**
     * Builds its own DBSplash from the given context rather than using getInstance, then returns
     * the stored coin count.
     */
    public int feeding(Context context) {
        DBSplash dbSplash = new DBSplash(context);
        int b = dbSplash.getcciio();
        return b;

    }
}
