/*
 * Builds a level-select grid. It reads the coin count from DBSplash, and reads the saved stage
 * count, logo name and ball value from the "SharedData" preferences. It maps the logo name to a
 * drawable, then fills the grid with one numbered tile per saved stage, all showing that drawable.
 * Tapping a tile stores its position and opens FOR_OFFLINE; tapping imageView27 opens Main_level.
 * The public static fields logo, ourlogo, ball and win keep the values read here, where any class
 * can reach them.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class StartMenu extends AppCompatActivity {

    GridView gridView;
    TextView textView3;
    ArrayList<forgried> arrayList;
    ImageView constrain;
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferences2;
    private SharedPreferences sharedPreferences3;//Activity
    private SharedPreferences.Editor editor;
    public int getshared;
    public static String logo;
public static int ourlogo,ball,win;

    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_menu);
        // SQLCipher needs loadLibs before any of its databases is opened, so this runs ahead of
        // the coin read.
        SQLiteDatabase.loadLibs(this);
        textView3 = findViewById(R.id.textView3);
        int coinss = DBSplash.getInstance(this).getcciio();
        // The int is joined to "" to make a String, because setText(int) would treat the number as
        // a string resource id.
        textView3.setText(coinss + "");
        sharedPreferences = getSharedPreferences("SharedData", 0);
        sharedPreferences2 = getSharedPreferences("SharedData2", 0);
        sharedPreferences3 = getSharedPreferences("activity save", 0);
        // The default is -1 when no stage count was saved, and the loop below then adds no tiles,
        // leaving the grid empty.
        getshared = sharedPreferences.getInt("STAGES", -1);
        logo = sharedPreferences.getString("LOGO","");
        ball = sharedPreferences.getInt("BALL",-1);
        win = sharedPreferences3.getInt("inedxx",-1);
        gridView = findViewById(R.id.grid);
        switch (ball) {
            case -1:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;

        }
        // A logo name other than these three, or none saved yet, leaves the static ourlogo as an
        // earlier visit set it, or 0.
        switch (logo) {
            case "board":
                ourlogo = R.drawable.board;
                break;
            case "notwinnn2":
                ourlogo = R.drawable.notwinnn2;

                break;
            case "notwinnn3":
                ourlogo = R.drawable.notwinnn3;


                break;
        }


        constrain = findViewById(R.id.imageView27);
        constrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Main_level.class);
                // NEW_TASK with CLEAR_TASK starts Main_level as the only activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        arrayList = new ArrayList<forgried>();
        // A saved count of 3 gives tiles labelled "1", "2" and "3", each with the same ourlogo
        // image.
        for (int i = 0; i < getshared; i++) {
            arrayList.add(i, new forgried("" + (i + 1), ourlogo));
        }


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        gridView.setAnimation(animation);
        // The context is not a MainPage, so adpter inflates the grid layout for each cell.
        gridView.setAdapter(new adpter(arrayList, this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                editor = sharedPreferences2.edit();
                // The position is zero-based, so the tile labelled "1" stores 0. commit writes
                // synchronously, so the value is saved before the next activity starts.
                editor.putInt("index", position);
                editor.commit();


                Intent I = new Intent(getApplicationContext(), FOR_OFFLINE.class);
                // CLEAR_TASK with NEW_TASK removes the existing task, this activity included, even
                // though finish is not called here.
                I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I);
            }
        });
    }


}
