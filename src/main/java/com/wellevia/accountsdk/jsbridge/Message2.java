/*
 * One bridge message in the JSON form exchanged with the page's script. A message either answers
 * an earlier call (responseId plus responseData) or makes one (handlerName, data, and a callbackId
 * for the reply). parseMessages turns the page's JSON array into these objects, and toJson builds
 * the object sent back.
 */
package com.wellevia.accountsdk.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message2 {
    private String responseId;
    private String responseData;

    private String callbackId;
    private String data;
    private String handlerName;

    public String getResponseId() {
        return responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    /**
     * data and responseData are left out when they are empty. The other keys use put, which in
     * org.json drops a key whose value is null. For example, a reply with responseId "cb_1" and
     * responseData "ok" yields only those two keys.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("callbackId", getCallbackId());
            if (!TextUtils.isEmpty(data)) {
                jo.put("data", data);
            }
            jo.put("handlerName", getHandlerName());
            String responseData = getResponseData();
            if (!TextUtils.isEmpty(responseData)) {
                jo.putOpt("responseData", responseData);
            }
            jo.put("responseId", getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure, only the reply fields are retried, so a response can still carry its id.
            try {
                jo.put("responseData", getResponseData());
                jo.put("responseId", getResponseId());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return jo.toString();
        }
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Each field is read only if its key is present, and is null otherwise. getString turns a
     * non-string value, such as an object under "data", into its JSON text. A JSON error stops the
     * loop, and the messages read so far are returned, so the result is never null. For example,
     * [{"handlerName":"h"},5] yields one message.
     */
    public static List<Message2> parseMessages(String data) {
        List<Message2> list = new ArrayList<>();
        JSONArray array;
        try {
            array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                Message2 message2 = new Message2();
                JSONObject jo = array.getJSONObject(i);

                String handlerName = jo.has("handlerName") ?
                        jo.getString("handlerName") : null;
                message2.setHandlerName(handlerName);

                String callbackId = jo.has("callbackId") ?
                        jo.getString("callbackId") : null;
                message2.setCallbackId(callbackId);

                String respData = jo.has("responseData") ?
                        jo.getString("responseData") : null;

                message2.setResponseData(respData);


                String respId = jo.has("responseId") ?
                        jo.getString("responseId") : null;
                message2.setResponseId(respId);


                String messageData = jo.has("data") ?
                        jo.getString("data") : null;
                message2.setData(messageData);

                list.add(message2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

}
