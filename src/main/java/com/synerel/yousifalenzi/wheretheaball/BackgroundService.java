/*
 * Counts from 0 up to the int extra "newvaule", one step per second on the IntentService worker
 * thread. Each step goes to the caller's ResultReceiver with result code 12 and the count under
 * "name". It is also stored in the static val and in the "ddmmyy" preferences as "val", with "st"
 * true. "st" turns false after the last step.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.util.Log;

public class BackgroundService extends IntentService{
    private  SharedPreferences  sharedPreferences;
    private SharedPreferences.Editor editor;
    public Context context;
    public static int val ;
    public BackgroundService() {
        super("BackgroundService");

    }
    @Override
public void onCreate(){

        super.onCreate();
    Log.v("Timer","Timer Started..");
    sharedPreferences = getSharedPreferences("ddmmyy",MODE_PRIVATE);

}
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        editor =sharedPreferences.edit();
        // The caller must put a ResultReceiver under "messageRecevier"; send is called on it at
        // every step.
        final  ResultReceiver recevier = intent.getParcelableExtra("messageRecevier");
        int getdata = intent.getIntExtra("newvaule",0);


        // Inclusive bound: newvaule 3 sends 0, 1, 2, 3 over about four seconds, and 0 or a missing
        // extra still sends one step.
        for (int y =0; y<=getdata; y++){
            Log.v("timer - (not null )","="+y);
        Bundle bundle = new Bundle();
        bundle.putInt("name",y);
            val=y;
            editor.putInt("val",y);
            editor.putBoolean("st",true);
            editor.apply();
            recevier.send(12,bundle);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }


      }
        editor.putBoolean("st",false);
        editor.apply();




    }



}
