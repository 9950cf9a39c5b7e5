/*
 * Stand-in for the Umeng push SDK (a push service), not the SDK itself: a push message read from
 * its JSON; title, text and custom come from its "body" object (or the top level without one).
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
    }
}
