/*
 * SQLCipher open helper for "mine.db" at version 1, with a singleton created on first getInstance.
 * onCreate and onUpgrade are empty, so no tables are made here. insert opens the writable database
 * with PASS.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class helper extends SQLiteOpenHelper {

    public static String DATABASE_NAME = "mine.db";
    public static String PASS = "YOUR_DB_PASSWORD";
    public static int DATABASE_VERSION=1;

    public helper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private static helper instance;
    /**
     * synchronized keeps two threads from each creating an instance.
     */
    public static synchronized helper getInstance(Context context) {
        if (instance == null) {
            instance = new helper(context);
        }
        return instance;
    }
    public void insert(){
        // This goes through the static instance, so getInstance must have run first.
        instance.getWritableDatabase(PASS);

    }
}
