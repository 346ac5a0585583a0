package com.wellevia.accountsdk.network.core.httpclient.base;

/**
 * Which HTTP methods carry a request body.
 */
public final class HttpMethod {

    private HttpMethod() {
    }

    public static boolean requiresRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Whether the connection must be opened for output: every method that may send a body.
     */
    public static boolean permitsOutput(String method) {
        return permitsRequestBody(method);
    }
}
