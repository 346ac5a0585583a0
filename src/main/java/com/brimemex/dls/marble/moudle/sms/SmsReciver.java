package com.brimemex.dls.marble.moudle.sms;

import app.util.NumberFormatter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import app.sms.SmsCodeExtractor;
import app.sms.SmsMessage2;

/**
 * Passes the text of each incoming SMS to SmsCodeExtractor.
 */
public class SmsReciver extends BroadcastReceiver {
    public SmsReciver(){

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored.
        if(bundle == null){
            return;
        }
        // pdus holds one raw PDU per message part.
        Object messages[] = (Object[])bundle.get("pdus");
        SmsMessage smsMessage[] = new SmsMessage[messages.length];
        for (int i = 0;i < messages.length;i++){
            smsMessage[i] = SmsMessage.createFromPdu((byte[])messages[i]);
        }
        for (SmsMessage message : smsMessage){
            NumberFormatter.formatDate(message.getTimestampMillis());
            String address = message.getOriginatingAddress();
            String fullMessage = message.getDisplayMessageBody();
            String sender = address;
            String body = fullMessage;
            // Each part is passed on by itself, so text split across parts is never joined.
            SmsCodeExtractor.getInstance().extractCode(new SmsMessage2(sender,body));
        }
    }
}
