package com.synerel.yousifalenzi.wheretheaball;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Receives BackgroundService's ticks on Main_level.MMhandler and hands each to the Message.
 */
public class MessageRecevier extends ResultReceiver {

    private Main_level.Message message;

    public MessageRecevier(Main_level.Message message) {
        super(Main_level.MMhandler);
        this.message = message;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        message.displayMessage(resultCode, resultData);
    }
}
