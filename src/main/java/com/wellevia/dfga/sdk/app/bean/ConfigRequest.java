package com.wellevia.dfga.sdk.app.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A config load's query parameters and headers.
 */
public class ConfigRequest {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
