/*
 * Reads the ticket string from a login_result message's data member, reusing the object already
 * parsed by the source BaseInfo.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultInfo extends BaseInfo {

    // 票据
    private String ticket;

    public LoginResultInfo(BaseInfo baseInfo) {
        super(baseInfo);

        try {
            // If funcname is missing, the JSONException is raised before the ticket is read and is
            // ignored here, so ticket stays null.
            parseFuncName(baseInfo.getJsonObject());
        } catch (JSONException e) {

        }
    }

    // parse function name and ticket
    public void parseFuncName(JSONObject jsonObject) throws JSONException {
        super.parseFuncName(jsonObject);

        JSONObject dataObject = jsonObject.optJSONObject("data");

        parseTicket(dataObject, "ticket");
    }

    // get ticket
    public String getTicket() {
        return ticket;
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "ticket='" + ticket + '\'' +
                '}';
    }

    // parse field
    private void parseTicket(JSONObject object, String field) {
        // A missing data object or ticket key throws inside this try; the error is logged and
        // ticket stays null.
        try {
            if ("ticket".equals(field)) {
                this.ticket = object.getString(field);
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }
}
