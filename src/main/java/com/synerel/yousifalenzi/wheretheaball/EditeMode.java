/*
 * Lets the user place three ball images inside a frame by picking one with a button and moving it
 * with two seek bars, one per axis. Each bar move rewrites the selected image's margins in pixels
 * and records them in public static fields, one set of four per ball. The save button converts
 * those pixel margins to dp into a second set of static fields. On start it also shows one value
 * read from DBconnection, and tapping the root layout returns to Main_level in a fresh task.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class EditeMode extends AppCompatActivity implements View.OnClickListener {
    public static int YOU;
    public static int PLUS = 0;
    ImageView imageView2, imageView10, imageView4, imageView11, imageView13;
    TextView textView8, textView3;
    SeekBar seekBar, seekBar3;
    Button button1, button2, button3;
    Button save;
    /**
     * Pixel margins last applied to imageView2 by the bars; being static, they outlive this
     * activity instance within the process.
     */
    public static int TOP = 0, LEFT = 0, RIGHT = 0, BOTTOM = 0;
    /**
     * Pixel margins for imageView10, kept the same way.
     */
    public static int TOP2 = 0, LEFT2 = 0, RIGHT2 = 0, BOTTOM2 = 0;
    /**
     * Pixel margins for imageView11, kept the same way.
     */
    public static int TOP3 = 0, LEFT3 = 0, RIGHT3 = 0, BOTTOM3 = 0;
    /**
     * The dp versions of the pixel margins, written only by the save button.
     */
    public static int TOP_BALL, BOTTOM_BALL, RIGHT_BALL, LEFT_BALL;
    public static int TOP_BALL2, BOTTOM_BALL2, RIGHT_BALL2, LEFT_BALL2;
    public static int TOP_BALL3, BOTTOM_BALL3, RIGHT_BALL3, LEFT_BALL3;
    public float PX;
    public static String GET_IMAGES;
    public static int COINS;

    ConstraintLayout constrain;

    public View myview;
    ViewGroup.MarginLayoutParams params;
    private FirebaseDatabase database;
    private DBconnection db;
    private DatabaseReference myRef, mRef2, mRef3;

    private ArrayList<String> mList, mlist1, mlist2, mlist3;
    public String[] ANOTHERNAME;
    private ValueEventListener v;
    public static ValueEventListener v2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        imageView2 = findViewById(R.id.imageView2);
        imageView10 = findViewById(R.id.imageView10);
        imageView4 = findViewById(R.id.imageView4);
        imageView11 = findViewById(R.id.imageView11);
        imageView13 = findViewById(R.id.imageView13);
        textView8 = findViewById(R.id.textView8);
        textView3 = findViewById(R.id.textView3);
        seekBar = findViewById(R.id.seekBar);
        seekBar3 = findViewById(R.id.seekBar3);
        save = findViewById(R.id.button3);
        button1 = findViewById(R.id.button9);
        button2 = findViewById(R.id.button8);
        button3 = findViewById(R.id.button5);
        PX = getResources().getDisplayMetrics().density;
        button3.setOnClickListener(this);
        button2.setOnClickListener(this);
        button1.setOnClickListener(this);
        seekBar.setEnabled(false);
        seekBar3.setEnabled(false);
        new DBconnection(EditeMode.this);
        FrameLayout layout = findViewById(R.id.fream1);

        // Bar ranges are in pixels so progress can go straight into margins; at density 2.0 the
        // vertical bar runs 0 to 360 and the horizontal one 0 to 520.
        int h = dpToPx(180);
        int w = dpToPx(260);
        seekBar.setMax(h);
        seekBar3.setMax(w);
        // horizontal position of the selected ball
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Both bars are shared by the three balls, which are matched by reference. After
                // switching balls, a bar keeps its old progress, and only the next move on that
                // axis applies it to the new ball. fromUser is ignored, so programmatic progress
                // changes move the ball too.
                if (myview == imageView2) {
                    // Left and right get opposite values so their sum stays zero; progress 40
                    // gives left -40 and right 40, while the stored top and bottom are kept.
                    SET_MARGIN(myview, LEFT = -progress, TOP, RIGHT = progress, BOTTOM, imageView4);
                }
                if (myview == imageView10) {
                    SET_MARGIN(myview, LEFT2 = -progress, TOP2, RIGHT2 = progress, BOTTOM2, imageView4);
                }
                if (myview == imageView11) {
                    SET_MARGIN(myview, LEFT3 = -progress, TOP3, RIGHT3 = progress, BOTTOM3, imageView4);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // vertical position of the selected ball
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (myview == imageView2) {
                    // Top and bottom mirror each other the same way; progress 25 gives top 25 and
                    // bottom -25, leaving the stored left and right as they were.
                    SET_MARGIN(myview, LEFT, TOP = progress, RIGHT, BOTTOM = -progress, imageView4);
                }
                if (myview == imageView10) {
                    SET_MARGIN(myview, LEFT2, TOP2 = progress, RIGHT2, -progress, imageView4);
                    // Here the bottom margin is stored after the call, and it stores the same
                    // -progress that was passed.
                    BOTTOM2 = -progress;

                }
                if (myview == imageView11) {
                    SET_MARGIN(myview, LEFT3, TOP3 = progress, RIGHT3, BOTTOM3 = -progress, imageView4);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts every margin from pixels to dp into the *_BALL fields. The bar fields
                // keep pixels, so another press or a later bar move gives the same conversion.
                LEFT_BALL = pxToDp(LEFT);
                TOP_BALL = pxToDp(TOP);
                RIGHT_BALL = pxToDp(RIGHT);
                BOTTOM_BALL = pxToDp(BOTTOM);

                LEFT_BALL2 = pxToDp(LEFT2);
                TOP_BALL2 = pxToDp(TOP2);
                RIGHT_BALL2 = pxToDp(RIGHT2);
                BOTTOM_BALL2 = pxToDp(BOTTOM2);

                LEFT_BALL3 = pxToDp(LEFT3);
                TOP_BALL3 = pxToDp(TOP3);
                RIGHT_BALL3 = pxToDp(RIGHT3);
                BOTTOM_BALL3 = pxToDp(BOTTOM3);
            }
        });
        constrain = findViewById(R.id.homepage);
        DBconnection db = new DBconnection(this);
        // get_singel_data must return at least two entries, or get(1) throws
        // IndexOutOfBoundsException while onCreate runs.
        ArrayList<String> singel_data = db.get_singel_data();
        textView3.setText(singel_data.get(1));
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getApplicationContext(), Main_level.class);
                // The flags clear any existing task so Main_level starts as the root of a new one,
                // and finish() ends this screen as well.
                next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(next);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    public void SET_MARGIN(View v, int LEFT, int TOP, int RIGHT, int BOTTOM, View c) {
        // Copying the current params keeps the view's width and height; only the four margins are
        // then replaced before being wrapped for the FrameLayout parent.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        params.setMargins(LEFT, TOP, RIGHT, BOTTOM);
        FrameLayout.LayoutParams framelayout = new FrameLayout.LayoutParams(params);
        v.setLayoutParams(framelayout);
    }

    @Override
    public void onClick(View view) {
        // myview is unset until a button assigns one of the three balls.
        if (view == button1) {
            myview = imageView2;
            // The bars start disabled in onCreate and are enabled only here, so the user cannot
            // drag them before a ball is chosen.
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

    }

    public int dpToPx(int dp) {
        Context context = getApplicationContext();
        Resources r = context.getResources();
        DisplayMetrics displayMetrics = r.getDisplayMetrics();
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. For example,
        // 180 dp at density 2.75 is 495.0, giving 495, and 1 dp at density 1.5 is 1.5, giving 2.
        int px = (int) (dp * displayMetrics.density + 0.5);
        return px;
    }

    /**
     * This is the inverse of dpToPx up to rounding; at density 2.0, 360 px gives back 180 dp.
     */
    public int pxToDp(int px) {
        Context context = getApplicationContext();
        Resources r = context.getResources();
        DisplayMetrics displayMetrics = r.getDisplayMetrics();
        // Rounds to the nearest dp away from zero on both sides, so a negative margin stays the
        // opposite of its positive partner. At density 2.0, 99 px gives 50 and -99 px gives -50.
        int dp = (int) (px / displayMetrics.density + Math.copySign(0.5f, px));
        return dp;
    }

}
