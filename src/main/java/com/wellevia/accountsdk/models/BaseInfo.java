/*
 * Holds one JSON message string, its parsed object and its funcname field. Parsing happens once,
 * in the string constructor. Subclasses reuse the parsed object through getJsonObject instead of
 * parsing the text again.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfo {

    // message info in json
    private String json;

    // function name
    private String funcName;

    // message info json's object
    private JSONObject jsonObject;

    public BaseInfo(String json) {
        this.json = json;

        // Invalid JSON leaves jsonObject null. A missing funcname makes getString throw, which
        // leaves funcName null. Either error is logged rather than thrown.
        try {
            jsonObject = new JSONObject(json);
            parseFuncName(jsonObject);
        } catch (JSONException e) {
            LogUtils.logError(e.toString());
        }
    }

    // get json
    public String getJson() {
        return json;
    }

    // get function name
    public String getFuncName() {
        return funcName;
    }

    // get json object
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "BaseInfo{" +
                "funcname='" + funcName + '\'' +
                '}';
    }

    // parse function name
    public void parseFuncName(JSONObject jsonObject) throws JSONException {
        this.funcName = jsonObject.getString("funcname");
    }

    /**
     * Copies only the raw string. Each subclass then reads funcName and its own fields from the
     * source's getJsonObject.
     */
    public BaseInfo(BaseInfo other) {
        this.json = other.getJson();
    }

    public BaseInfo() {
    }
}
