/*
 * Lets the user place up to five overlay images over each picture stored in the splash_db table
 * and records where each one sits. onCreate decodes every stored picture into memory, shows the
 * first, drops overlays according to the saved BALL count, and wires two seek bars that move, in
 * pixels, whichever overlay was last picked with one of five buttons. Save turns the twenty static
 * offsets into dp, inserts one margin row per overlay under the shown picture's name and enables
 * next. Next shows the following picture and resets the overlays; once every picture has been
 * shown it writes status 3 and opens StartMenu. The handlers communicate only through myview, the
 * static offsets and the counters NUMBER and NUMBERDATA.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * One onClick serves the five overlay buttons, save and next, while the two seek bars and the
 * background layout each get their own listener.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imageView4, imageView2, imageView10, imageView11, imageView13, imageView15, imageView23;
    Button button2, button4, button1, button3, button5;
    Button save, next;
    SeekBar seekBar, seekBar3;
    /**
     * Overlay the seek bars move; it is null until an overlay button is tapped, and the bars stay
     * disabled until then.
     */
    private View myview;
    private static ValueEventListener v2;
    /**
     * Overlay count read from the "SharedData" preferences, -1 when the key is absent.
     */
    private int ball;
    private TextView textView8, oopp;
    /**
     * Names under which margins are saved, indexed by picture position, so only the first ten
     * pictures have a name.
     */
    private String namesimages[];
    /**
     * Index into namesimages of the picture being saved, set in the save branch.
     */
    private static int GET_IMAGES = 0;
    private FrameLayout frameLayout;
    private TableRow tableRow;
    /**
     * sharedPreferences holds the "status" flag under "activity save"; sharedPreferences2 holds
     * BALL under "SharedData".
     */
    private SharedPreferences sharedPreferences, sharedPreferences2;
    private SharedPreferences.Editor editor;
    private ArrayList<Bitmap> bitmapArrayList;
    private static int PLUS = 0;
    private DBSplash dbSplash;
    ConstraintLayout constrain;

    private static int COINS;
    /**
     * These offsets and the counters below are static, so they survive when the activity is
     * recreated in the same process. onCreate and next reset the offsets with the overlays; the
     * counters are not reset by onCreate.
     */
    private static int TOP = 0, LEFT = 0, RIGHT = 0, BOTTOM = 0, TOP2 = 0, LEFT2 = 0, RIGHT2 = 0, BOTTOM2 = 0, TOP3 = 0,
            LEFT3 = 0, RIGHT3 = 0, BOTTOM3 = 0, TOP4 = 0, LEFT4 = 0, RIGHT4 = 0, BOTTOM4 = 0, TOP5 = 0, LEFT5 = 0, RIGHT5 = 0, BOTTOM5 = 0;
    /**
     * Index of the next picture next will show; it starts at 1 because onCreate shows index 0
     * itself.
     */
    private static int NUMBER = 1;
    /**
     * Counts next presses since the process started; the wrap in next does not reset it, and save
     * shows it.
     */
    private static int NUMBERDATA = 0;
    private float PX;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        SQLiteDatabase.loadLibs(StartActivity.this);

       dbSplash = new DBSplash(StartActivity.this);
        namesimages = new String[]{"image1", "image2", "image3", "image4", "image5",
                "image6", "image7", "image8", "image9", "image10"};
        imageView4 = findViewById(R.id.imageView4);

    sharedPreferences2 = getSharedPreferences("SharedData", MODE_PRIVATE);
    ball = sharedPreferences2.getInt("BALL", -1);
    imageView2 = findViewById(R.id.imageView2);
    imageView10 = findViewById(R.id.imageView10);
    imageView4 = findViewById(R.id.imageView4);
    imageView11 = findViewById(R.id.imageView11);
    imageView13 = findViewById(R.id.imageView13);
    imageView15 = findViewById(R.id.imageView15);
    imageView23 = findViewById(R.id.imageView23);
    textView8 = findViewById(R.id.textView8);
    oopp =findViewById(R.id.oopp);

        oopp.setText(DBSplash.getInstance(StartActivity.this).getcciio()+"");
        seekBar = findViewById(R.id.seekBar);
        seekBar3 = findViewById(R.id.seekBar3);
        save = findViewById(R.id.button3);
        button1 = findViewById(R.id.button9);
        button2 = findViewById(R.id.button8);
        button3 = findViewById(R.id.button5);
        button4 = findViewById(R.id.button2);
        button5 = findViewById(R.id.button23);
        next = findViewById(R.id.button16);
        bitmapArrayList = new ArrayList<>();
        sharedPreferences = getSharedPreferences("activity save", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Status 2 is written and committed synchronously on every creation; the last-picture
        // branch in next replaces it with 3.
        editor.putInt("status", 2);
        editor.commit();

        tableRow = findViewById(R.id.row11);
        frameLayout = findViewById(R.id.fream1);
        // With 3, two buttons and two overlays are removed; with 4, one of each; any other value,
        // including the default -1, keeps all five.
        switch (ball) {
            case 3:
                tableRow.removeView(button4);
                tableRow.removeView(button5);
                frameLayout.removeView(imageView15);
                frameLayout.removeView(imageView23);

                break;
            case 4:
                tableRow.removeView(button5);
                frameLayout.removeView(imageView23);
                break;
        }
        Toast.makeText(this, "status =" + sharedPreferences.getInt("status", -1), Toast.LENGTH_SHORT).show();

        // Column 1 of each row is decoded as a bitmap, and row order fixes picture order; the
        // table needs at least one row because index 0 is read below.
        Cursor mycursor= DBSplash.getInstance(StartActivity.this).getDataImage("SELECT * FROM splash_db");
        while (mycursor.moveToNext()) {

            //SAVE Bitmap in arrayList

            byte[] images = mycursor.getBlob(1);
            Bitmap bitmap = BitmapFactory.decodeByteArray(images, 0, images.length);
            bitmapArrayList.add(bitmap);
        }
        mycursor.close();
        Toast.makeText(this, "bitmapArrayList =" + bitmapArrayList.size(), Toast.LENGTH_SHORT).show();
        // With density 2.75, 350 dp gives 963 px and 190 dp gives 523 px, since dpToPx rounds half
        // up.
        int width2 = dpToPx(350);
        int height2 = dpToPx(190);
        Bitmap b2 = Bitmap.createScaledBitmap(bitmapArrayList.get(0), width2, height2, false);

        imageView4.setImageBitmap(b2);

        PX = getResources().getDisplayMetrics().density;
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button3.setOnClickListener(this);
        button2.setOnClickListener(this);
        button1.setOnClickListener(this);
        save.setOnClickListener(this);
        next.setOnClickListener(this);
        seekBar.setEnabled(false);
        seekBar3.setEnabled(false);

        DBconnection db = new DBconnection(StartActivity.this);





        FrameLayout layout=findViewById(R.id.fream1);

        // Bar ranges are in pixels, so their progress can be used directly as a margin; at density
        // 2.0 the vertical bar reaches 360 and the horizontal bar 520.
        int  h=dpToPx(180);
        int  w=dpToPx(260);
        seekBar.setMax(h);
        seekBar3.setMax(w);






        // Start offsets are passed straight as pixels, not dp, so their on-screen size depends on
        // density. They are stored in the offsets too, so an overlay left in place is saved where
        // it is shown. next applies the same reset for each new image.
        SET_MARGIN(imageView2,LEFT=0,TOP=0,RIGHT=0,BOTTOM=0,null);
        SET_MARGIN(imageView10,LEFT2=0,TOP2=10,RIGHT2=0,BOTTOM2=10,null);
        SET_MARGIN(imageView11,LEFT3=0,TOP3=20,RIGHT3=0,BOTTOM3=21,null);
        SET_MARGIN(imageView15,LEFT4=0,TOP4=30,RIGHT4=31,BOTTOM4=0,null);
        SET_MARGIN(imageView23,LEFT5=0,TOP5=30,RIGHT5=31,BOTTOM5=0,null);


        // The horizontal bar writes opposite left and right margins and keeps the overlay's stored
        // top and bottom, so horizontal moves do not undo vertical ones. For progress 50 on
        // imageView2 the margins become (-50, TOP, 50, BOTTOM), and LEFT and RIGHT store -50 and
        // 50 for save.
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // The bar is not moved to the chosen overlay's stored offset, so the first change
                // after switching overlays applies the bar's current progress to the new overlay.
                if(myview ==imageView2){

                    SET_MARGIN(myview,-i,TOP,i,BOTTOM,imageView4);
                    LEFT=-i;
                    RIGHT=i;

                }

                if(myview ==imageView10){

                    SET_MARGIN(myview,-i,TOP2,i,BOTTOM2,imageView4);
                    LEFT2=-i;
                    RIGHT2=i;

                }
                if(myview ==imageView11){

                    SET_MARGIN(myview,-i,TOP3,i,BOTTOM3,imageView4);
                    LEFT3=-i;
                    RIGHT3=i;

                }
                if(myview ==imageView15){

                    SET_MARGIN(myview,-i,TOP4,i,BOTTOM4,imageView4);
                    LEFT4=-i;
                    RIGHT4=i;

                }
                if(myview ==imageView23){

                    SET_MARGIN(myview,-i,TOP5,i,BOTTOM5,imageView4);
                    LEFT5=-i;
                    RIGHT5=i;

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The vertical bar mirrors the horizontal one: progress 40 on imageView10 gives margins
        // (LEFT2, 40, RIGHT2, -40) and stores TOP2 = 40 and BOTTOM2 = -40.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if(myview ==imageView2){

                    SET_MARGIN(myview,LEFT,i,RIGHT,-i,imageView4);
                    TOP=i;
                    BOTTOM=-i;

                }

                if(myview ==imageView10){
                    SET_MARGIN(myview,LEFT2,i,RIGHT2,-i,imageView4);
                    TOP2=i;
                    BOTTOM2=-i;

                }
                if(myview ==imageView11){
                    SET_MARGIN(myview,LEFT3,i,RIGHT3,-i,imageView4);
                    TOP3=i;
                    BOTTOM3=-i;

                }
                if(myview ==imageView15){
                    SET_MARGIN(myview,LEFT4,i,RIGHT4,-i,imageView4);
                    TOP4=i;
                    BOTTOM4=-i;

                }
                if(myview ==imageView23){
                    SET_MARGIN(myview,LEFT5,i,RIGHT5,-i,imageView4);
                    TOP5=i;
                    BOTTOM5=-i;

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        constrain = findViewById(R.id.homepage);

        DBconnection db2 = new DBconnection(StartActivity.this);

        // A tap on the background opens Main_level in a cleared task and finishes this activity.
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent next = new Intent(getApplicationContext(), Main_level.class);
                next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(next);

                finish();
            }
        });


























    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds fresh params from the view's current ones, which carries over only width and height,
     * then sets all four margins. Wrapping them in FrameLayout.LayoutParams keeps width, height
     * and margins but not any layout gravity given to the view, so each call replaces the whole
     * placement.
     */
    public void SET_MARGIN(View view, int LEFT1, int TOP1, int RIGHT1, int BOTTOM1, View anchor) {


        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        params.setMargins(LEFT1, TOP1, RIGHT1, BOTTOM1);
        FrameLayout.LayoutParams framelayout1 = new FrameLayout.LayoutParams(params);
        view.setLayoutParams(framelayout1);

    }


    /**
     * Same placement as SET_MARGIN, callable without an instance.
     */
    public static void setMargins(Context context, int pixel_left, int pixel_top, int pixel_right,
                                  int pixel_bottom, View view) {


        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        params.setMargins(pixel_left, pixel_top, pixel_right, pixel_bottom);
        FrameLayout.LayoutParams framelayout1 = new FrameLayout.LayoutParams(params);
        view.setLayoutParams(framelayout1);

    }

    @Override
    public void onClick(View view) {
        // Buttons 1 to 5 select imageView2, 10, 11, 15 and 23 in turn, and each selection enables
        // both bars.
        if (view == button1) {
            myview = imageView2;
            seekBar.setEnabled(true);
            seekBar3.setEnabled(true);

        }
        if (view == button2) {
            myview = imageView10;

            seekBar.setEnabled(true);
            seekBar3.setEnabled(true);
        }
        if (view == button3) {
            myview = imageView11;

            seekBar.setEnabled(true);
            seekBar3.setEnabled(true);
        }
        if (view == button4) {
            myview = imageView15;

            seekBar.setEnabled(true);
            seekBar3.setEnabled(true);
        }
        if (view == button5) {
            myview = imageView23;

            seekBar.setEnabled(true);
            seekBar3.setEnabled(true);
        }
        // While the shown image is unsaved (save enabled), and on next itself, a click disables
        // next; the save branch below enables it again, and an overlay tapped after saving leaves
        // it enabled.
        if (view == next || save.isEnabled()) {
            next.setEnabled(false);
        }
        if (view == next) {
            if (next.getText().equals("متابعة")){
                Toast.makeText(this, "تمت المتابعة", Toast.LENGTH_SHORT).show();
                next.setEnabled(false);
            }
            // With three pictures: onCreate shows 0 and NUMBER is 1; next shows 1 with NUMBER 2;
            // next shows 2 with NUMBER 3; the following next finds NUMBER equal to the size and
            // takes the wrap branch.
            if(NUMBER <= bitmapArrayList.size()){
                // NUMBER is set to 0 before StartMenu is started and this activity is not finished
                // here, so the code after this branch still runs with index 0.
                if(NUMBER == bitmapArrayList.size()){
                    NUMBER=0;
                   save.setEnabled(false);
                    save.setBackgroundColor(Color.GRAY);
                    save.setTextColor(Color.BLACK);
                    next.setText("متابعة");
                    // status 3 sends the next visit of offline mode straight to StartMenu
                    editor.putInt("status", 3);
                    editor.commit();

                    Intent next = new Intent(getApplicationContext(), StartMenu.class);
                    next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(next);


                }


                // After a wrap this shows picture 0 again and enables save, overriding the
                // disabling done in the wrap branch.
                int width2 = dpToPx(350);
                int height2 = dpToPx(190);
                Bitmap b2 = Bitmap.createScaledBitmap(bitmapArrayList.get(NUMBER), width2, height2, false);

                imageView4.setImageBitmap(b2);
                save.setEnabled(true);
                save.setBackgroundColor(Color.BLUE);
                save.setTextColor(Color.WHITE);


                // NUMBER now points one past the shown picture, which is what save relies on when
                // it subtracts one.
                NUMBER++;
                NUMBERDATA++;
                // The offsets are reset with the views, so the new image starts from pixels again.
                SET_MARGIN(imageView2, LEFT = 0, TOP = 0, RIGHT = 0, BOTTOM = 0, null);
                SET_MARGIN(imageView10, LEFT2 = 0, TOP2 = 10, RIGHT2 = 0, BOTTOM2 = 10, null);
                SET_MARGIN(imageView11, LEFT3 = 0, TOP3 = 20, RIGHT3 = 0, BOTTOM3 = 21, null);
                SET_MARGIN(imageView15, LEFT4 = 0, TOP4 = 30, RIGHT4 = 31, BOTTOM4 = 0, null);
                SET_MARGIN(imageView23, LEFT5 = 0, TOP5 = 30, RIGHT5 = 31, BOTTOM5 = 0, null);
            }

        }
        // Save leaves next enabled for the following picture and disables the bars until another
        // overlay is chosen.
        if (view == save) {
            save.setEnabled(false);
            next.setEnabled(true);
            save.setBackgroundColor(Color.GRAY);
            save.setTextColor(Color.BLACK);
            // The name is the shown image's: NUMBER is one past its index.
            GET_IMAGES = NUMBER - 1;
            // Margins are stored in dp, rounded by pxToDp. With density 2.0, 101 px gives 51 dp
            // and -101 px gives -51 dp.
            LEFT = pxToDp(LEFT);
            TOP = pxToDp(TOP);
            RIGHT = pxToDp(RIGHT);
            BOTTOM = pxToDp(BOTTOM);
            LEFT2 = pxToDp(LEFT2);
            TOP2 = pxToDp(TOP2);
            RIGHT2 = pxToDp(RIGHT2);
            BOTTOM2 = pxToDp(BOTTOM2);
            LEFT3 = pxToDp(LEFT3);
            TOP3 = pxToDp(TOP3);
            RIGHT3 = pxToDp(RIGHT3);
            BOTTOM3 = pxToDp(BOTTOM3);
            LEFT4 = pxToDp(LEFT4);
            TOP4 = pxToDp(TOP4);
            RIGHT4 = pxToDp(RIGHT4);
            BOTTOM4 = pxToDp(BOTTOM4);
            LEFT5 = pxToDp(LEFT5);
            TOP5 = pxToDp(TOP5);
            RIGHT5 = pxToDp(RIGHT5);
            BOTTOM5 = pxToDp(BOTTOM5);
            // Five rows go in under the same picture name, one per overlay, even for overlays
            // removed because of BALL; those rows carry their start offsets converted to dp.
            dbSplash.getInstance2(StartActivity.this).insertMargin(namesimages[GET_IMAGES], LEFT, TOP, RIGHT, BOTTOM);
            dbSplash.getInstance2(StartActivity.this).insertMargin(namesimages[GET_IMAGES], LEFT2, TOP2, RIGHT2, BOTTOM2);
            dbSplash.getInstance2(StartActivity.this).insertMargin(namesimages[GET_IMAGES], LEFT3, TOP3, RIGHT3, BOTTOM3);
            dbSplash.getInstance2(StartActivity.this).insertMargin(namesimages[GET_IMAGES], LEFT4, TOP4, RIGHT4, BOTTOM4);
            dbSplash.getInstance2(StartActivity.this).insertMargin(namesimages[GET_IMAGES], LEFT5, TOP5, RIGHT5, BOTTOM5);
            Toast.makeText(this, "namesimages = " + namesimages[GET_IMAGES], Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "LEFT = " + LEFT, Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "TOP = " + TOP, Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "RIGHT = " + RIGHT, Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "BOTTOM =" + BOTTOM, Toast.LENGTH_SHORT).show();
            // The static offsets now hold dp, and they stay that way until next or onCreate resets
            // them to pixels.
            seekBar.setEnabled(false);
            seekBar3.setEnabled(false);
            Toast.makeText(this, "تم الحفظball1+(" + NUMBERDATA + ")", Toast.LENGTH_SHORT).show();





        }

    }

    /**
     * Rounds half up for the positive values used here; at density 2.0, 180 dp gives 360 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5);
    }

    /**
     * Inverse of dpToPx; at density 3.0, 31 px gives 10 dp, since 10.33 plus 0.5 truncates to 10.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Rounds to the nearest dp, away from zero for negative values as for positive ones.
        return (int) (px / displayMetrics.density + Math.copySign(0.5f, px));
    }



    }
