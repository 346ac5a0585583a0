/*
 * Reads the event name and the properties object from a message's data member, reusing the object
 * already parsed by the source BaseInfo. getProperties then flattens the properties into a string
 * map.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo extends BaseInfo {

    // event
    private String event;

    // properties
    private JSONObject properties;

    public EventInfo(BaseInfo baseInfo) {
        super(baseInfo);

        // A missing funcname throws before the data fields are read. The exception is swallowed
        // here, so event and properties stay null.
        try {
            parseFuncName(baseInfo.getJsonObject());
        } catch (JSONException e) {

        }
    }

    // parse function name, event and properties
    public void parseFuncName(JSONObject jsonObject) throws JSONException {
        super.parseFuncName(jsonObject);

        JSONObject dataObject = jsonObject.optJSONObject("data");

        // Each field is read in its own try, so a missing event does not stop properties from
        // being read.
        parseField(dataObject, "event");
        parseField(dataObject, "properties");
    }

    // get event
    public String getEvent() {
        return event;
    }

    // get properties
    public Map<String, String> getProperties() {
        // A new map is built on every call. It is empty when no properties object was parsed, and
        // a key whose value getString rejects is skipped.
        Map<String, String> properties = new HashMap<>();
        if (this.properties == null) {
            return properties;
        }

        Iterator<String> iterator = this.properties.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                String value = this.properties.getString(key);
                properties.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return properties;
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "event='" + event + '\'' +
                '}';
    }

    // parse field
    private void parseField(JSONObject object, String field) {
        // A null data object makes the getter throw. That exception is caught here and logged, and
        // the field stays null.
        try {
            if ("event".equals(field)) {
                this.event = object.getString(field);
            }

            if ("properties".equals(field)) {
                this.properties = object.getJSONObject(field);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }
}
