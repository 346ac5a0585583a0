package com.wellevia.dfga.sdk.app.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * An event a web page sends through the H5 bridge: its parameters (with the project and event
 * names among them) and whether it is to be uploaded at once.
 */
public class TrackEvent {
    private Map<String, Object> paramMap = new HashMap<>();
    private boolean realTime;

    public Map<String, Object> getParamMap() {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        return paramMap;
    }

    public boolean isRealTime() {
        return realTime;
    }
}
