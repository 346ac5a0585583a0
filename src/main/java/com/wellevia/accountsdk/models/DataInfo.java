/*
 * Extends a parsed message with its data member, which is kept as the JSON text of the data
 * object.
 */
package com.wellevia.accountsdk.models;

import org.json.JSONException;
import org.json.JSONObject;

public class DataInfo extends BaseInfo {

    // data
    private String data;

    public DataInfo(BaseInfo baseInfo) {
        super(baseInfo);

        try {
            parseFuncName(baseInfo.getJsonObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // parse function name and data
    public void parseFuncName(JSONObject jsonObject) throws JSONException {
        super.parseFuncName(jsonObject);

        // optJSONObject returns null when data is absent or is not an object, so data then stays
        // null.
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject != null) {
            data = dataObject.toString();
        }
    }

    // get data
    public String getData() {
        return data;
    }
}
