/*
 * Handles an incoming push message: it reads the "body" string extra, parses it as JSON, wraps it
 * in a UMessage and reads its custom, title and text fields. A JSON parse failure is printed and
 * swallowed.
 */
package com.dj.pushservice;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent){
        try {
            String message = intent.getStringExtra("body");
            JSONObject jsonObject = new JSONObject(message);
            UMessage m = new UMessage(jsonObject);
            String custom = m.custom;
            String title = m.title;
            String text = m.text;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
