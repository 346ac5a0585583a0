/*
 * Parses a message string and returns a LoginResultInfo when its funcname is login_result; any
 * other message comes back as a plain BaseInfo.
 */
package com.wellevia.accountsdk.models;

public class InfoParser {

    // parse message info
    public static BaseInfo parse(String jsonstr) {
        BaseInfo info = new BaseInfo(jsonstr);

        if (matchesFuncName(info, "login_result")) {
            // login result info
            return new LoginResultInfo(info);
        }

        return info;
    }

    // check whether funcname matches any of funcnames
    private static boolean matchesFuncName(BaseInfo info, String... funcnames) {
        // Returns false for an empty list or for a null funcName, because equals with null is
        // false.
        boolean matches = false;

        for (String funcname : funcnames) {
            matches = funcname.equals(info.getFuncName());
            if (matches) {
                break;
            }
        }

        return matches;
    }
}
