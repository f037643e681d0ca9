/*
 * Decides on start whether a player exists, checking the player table right after SQLCipher's
 * libraries load. With none, it shows a grid of eight avatars; a tap highlights one and records
 * its position, and the button stores the name, that avatar, the close rows, the first open level
 * and 50 coins through DBconnection and DBSplash. Both paths end in openMainLevel, which finishes
 * this page.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * First page: registers the player's name and avatar, the stage tables and the starting coins.
 * A stored player goes straight to Main_level.
 */
public class MainPage extends AppCompatActivity {
    EditText editText;
    GridView gridView;
    Button button;
    ArrayList<forgried> arrayList;
    /**
     * The chosen avatar's index, in Main_level.get_av's order; 0 when none is chosen.
     */
    private int avter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SQLCipher's native libraries must be loaded before the player table is read.
        SQLiteDatabase.loadLibs(this);
        // Returns before setContentView, so a registered player never sees this layout.
        if (!DBconnection.getInstance(this).GetAllData().isEmpty()) {
            openMainLevel();
            return;
        }
        setContentView(R.layout.activity_main_page);
        editText = findViewById(R.id.editText);
        gridView = findViewById(R.id.grid);
        button = findViewById(R.id.button);

        arrayList = new ArrayList<>();
        arrayList.add(new forgried("Man", R.drawable.man1));
        arrayList.add(new forgried("Woman", R.drawable.woman1));
        arrayList.add(new forgried("Lady", R.drawable.woman));
        arrayList.add(new forgried("Boy", R.drawable.boy2));
        arrayList.add(new forgried("Girl", R.drawable.woman2));
        arrayList.add(new forgried("Kid", R.drawable.boy1));
        arrayList.add(new forgried("Aunt", R.drawable.woman3));
        arrayList.add(new forgried("Robot", R.drawable.robocop));
        gridView.setAdapter(new adpter(arrayList, this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the grid's child views currently on screen lose their highlight before the
                // tapped one turns gray.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                }
                view.setBackgroundColor(Color.GRAY);
                avter = position;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = editText.getText().toString();
                // Only an empty name is refused; a name of spaces passes and is stored.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(MainPage.this, "NO DATA....", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing is written until the name passes; the player row goes first, then the
                // avatar, then each stage's rows.
                DBconnection db = DBconnection.getInstance(MainPage.this);
                db.insert_data(name, 0, 0, 0);
                db.insert_avter(avter);
                // 30 close rows a stage, and the first level of stage 1 open.
                db.insert_all_closess1();
                db.insert_all_closess2();
                db.insert_all_closess3();
                db.insert_open(0, 1);
                // Starts the player with 50 coins, enough for two 20-coin unlocks in Level2.
                DBSplash.getInstance(MainPage.this).cciio(50);
                openMainLevel();
            }
        });
    }

    /**
     * Opens Main_level in a cleared task and finishes this page.
     */
    private void openMainLevel() {
        // The cleared task leaves no way back to this page.
        Intent next = new Intent(getApplicationContext(), Main_level.class);
        next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }
}
