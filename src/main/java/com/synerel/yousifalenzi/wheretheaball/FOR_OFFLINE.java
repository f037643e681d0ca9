package com.synerel.yousifalenzi.wheretheaball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Plays the offline stage that StartMenu stored as "index": its image, its balls at the margins
 * StartActivity saved and a TIMER-second count from BackgroundService. The first ball wins; another
 * ball, or the end of the count, loses.
 */
public class FOR_OFFLINE extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView4, imageView2, imageView10, imageView11, imageView15, imageView23, constrain;
    private ImageView[] balls;
    private TextView textView5;
    private FrameLayout frameLayout;
    private SharedPreferences sharedPreferences, sharedPreferences2, sharedPreferences3;
    private int index, ball, TIMER;
    /**
     * Set once a result is shown, so later ticks and taps change nothing.
     */
    private boolean finash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_offline);
        // SQLCipher's native libraries must be loaded before the stage's image is read.
        SQLiteDatabase.loadLibs(this);
        sharedPreferences = getSharedPreferences("SharedData", MODE_PRIVATE);
        sharedPreferences2 = getSharedPreferences("SharedData2", MODE_PRIVATE);
        sharedPreferences3 = getSharedPreferences("activity save", MODE_PRIVATE);
        index = sharedPreferences2.getInt("index", 0);
        ball = sharedPreferences.getInt("BALL", -1);
        TIMER = sharedPreferences.getInt("TIMER", 0);

        imageView4 = findViewById(R.id.imageView4);
        imageView2 = findViewById(R.id.imageView2);
        imageView10 = findViewById(R.id.imageView10);
        imageView11 = findViewById(R.id.imageView11);
        imageView15 = findViewById(R.id.imageView15);
        imageView23 = findViewById(R.id.imageView23);
        textView5 = findViewById(R.id.textView5);
        frameLayout = findViewById(R.id.fream1);
        constrain = findViewById(R.id.imageView27);
        DBSplash dbSplash = DBSplash.getInstance(this);

        // The stage's image is row index of splash_db, shown at StartActivity's 350 x 190 dp.
        Cursor cursor = dbSplash.getDataImage("SELECT * FROM splash_db");
        if (cursor.moveToPosition(index)) {
            byte[] images = cursor.getBlob(1);
            Bitmap bitmap = BitmapFactory.decodeByteArray(images, 0, images.length);
            imageView4.setImageBitmap(Bitmap.createScaledBitmap(bitmap, dbSplash.dpToPx(350), dbSplash.dpToPx(190), false));
        }
        cursor.close();

        // As in StartActivity, 3 balls removes the fourth and fifth and 4 removes the fifth.
        switch (ball) {
            case 3:
                frameLayout.removeView(imageView15);
                frameLayout.removeView(imageView23);
                break;
            case 4:
                frameLayout.removeView(imageView23);
                break;
        }
        // Four pixel values a ball (left, top, right, bottom), in the order StartActivity saved them.
        ArrayList<Integer> margins = dbSplash.getMargin("image" + (index + 1));
        balls = new ImageView[]{imageView2, imageView10, imageView11, imageView15, imageView23};
        for (int i = 0; i < balls.length; i++) {
            if (4 * i + 3 < margins.size()) {
                StartActivity.setMargins(this, margins.get(4 * i), margins.get(4 * i + 1),
                        margins.get(4 * i + 2), margins.get(4 * i + 3), balls[i]);
            }
            balls[i].setOnClickListener(this);
        }

        // BackgroundService sends the ticks 0 to TIMER, one a second, under "name".
        Intent timer = new Intent(this, BackgroundService.class);
        timer.putExtra("newvaule", TIMER);
        timer.putExtra("messageRecevier", new ResultReceiver(new Handler(getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (finash || isFinishing()) {
                    return;
                }
                int tick = resultData.getInt("name");
                textView5.setText(tick < 10 ? "00:0" + tick : "00:" + tick);
                if (tick == TIMER) {
                    result(false);
                }
            }
        });
        startService(timer);

        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StartMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (!finash) {
            result(view == imageView2);
        }
    }

    /**
     * Shows the result screen (1 a win, 2 a loss); a win stores the stage as "inedxx".
     */
    private void result(boolean win) {
        finash = true;
        for (ImageView b : balls) {
            b.setEnabled(false);
        }
        if (win) {
            sharedPreferences3.edit().putInt("inedxx", index).commit();
        }
        Set_Fragment(new MyFFragment(this, sharedPreferences.getInt("image", 0), win ? 1 : 2, null,
                Main_level.class, StartMenu.class));
    }

    public void Set_Fragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
        transaction.replace(R.id.mylayoutcon, f);
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }
}
