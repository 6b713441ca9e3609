// Stand-in for Umeng push (not served by any registry): UMessage, written from its callers.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A push message: {"msg_id":..,"body":{"title":..,"text":..,"custom":..,"after_open":..}}; no "body" throws. */
public class UMessage {
    public String msg_id, title, text, custom, after_open;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        after_open = body.optString("after_open");
    }
}
