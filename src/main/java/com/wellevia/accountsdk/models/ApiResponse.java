/*
 * Builds a response from a code, a message and an optional map, and renders it as a JSON string in
 * which the result member appears only when a map was given.
 */
package com.wellevia.accountsdk.models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    private int code;
    private String message;
    private JSONObject result;

    public ApiResponse(int code, String message, Map<String, Object> result) {
        this.code = code;
        this.message = message;

        // A null map leaves result null, so toJsonString then emits only code and message.
        if (result == null) {
            return;
        }
        try {
            this.result = new JSONObject();
            // Each map entry is copied under the same key; a JSONException stops the copy and
            // leaves result holding the entries added so far.
            for (final String key : result.keySet()) {
                this.result.put(key, result.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        if (result == null) {
            return "{" +
                    "\"code\":" + code + "," +
                    "\"message\":\"" + message + "\"" +
                    "}";
        }

        return "{" +
                "\"code\":" + code + "," +
                "\"message\":\"" + message + "\"," +
                "\"result\":" + result.toString() +
                "}";
    }
}
