package com.wellevia.push.bean;

import java.util.List;

/**
 * The server's list of push types.
 */
public class WMPushTypeResult {
    private List<WMPushTypeInfo> pushTypeList;

    public List<WMPushTypeInfo> getPushTypeList() {
        return pushTypeList;
    }
}
