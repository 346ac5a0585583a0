/*
 * Describes one request: url, method, headers, an optional body and a params map, assembled by
 * Builder. Builder defaults to GET with empty headers and no body. Its url method turns ws and wss
 * schemes into http and https, and its method method checks the body rules through HttpMethod.
 * build requires a url and, for GET with a non-null params map, appends the encoded map as a query
 * string before constructing the request.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import java.util.Map;

public class Request2 {

    /**
     * Package-private so RealCall reads the fields directly.
     */
    final String url;
    final String method;
    final BuildListener headers;
    final Map<String, String> params;
    final RequestBody body;

    public Request2(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.method = Builder.getMethod(builder);
        // The header builder is built here, so each Request2 gets its own header collection.
        this.headers = Builder.getHeaders(builder).build();
        this.body = Builder.getBody(builder);
        this.params = Builder.getParams(builder);
    }

    public static class Builder {

        private String url;
        private String method = "GET";
        private BuildListener.Builder headers = new BuildListener.Builder();
        private Map<String, String> params;
        private RequestBody body;

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getMethod(Builder builder) {
            return builder.method;
        }

        public static BuildListener.Builder getHeaders(Builder builder) {
            return builder.headers;
        }

        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public static RequestBody getBody(Builder builder) {
            return builder.body;
        }

        public Builder url(String url) {
            if (url == null) {
                throw new NullPointerException("url == null");
            }

            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }

            this.url = url;
            return this;
        }

        /**
         * Replaces any headers set so far with a builder derived from the given collection, which
         * must be non-null.
         */
        public Builder headers(BuildListener headers) {
            this.headers = headers.newBuilder();
            return this;
        }

        public Builder post(RequestBody body) {
            return method("POST", body);
        }

        /**
         * A null or empty method throws. A body with a method that HttpMethod says takes none, or
         * no body where HttpMethod requires one, throws IllegalArgumentException, so an invalid
         * pair never reaches RealCall.
         */
        public Builder method(String method, RequestBody body) {
            if (method == null) {
                throw new NullPointerException("method == null");
            }
            if (method.length() == 0) {
                throw new IllegalArgumentException("method.length() == 0");
            }
            if (body != null && !HttpMethod.permitsRequestBody(method)) {
                throw new IllegalArgumentException(
                        "method " + method + " must not have a request body.");
            }
            if (body == null && HttpMethod.requiresRequestBody(method)) {
                throw new IllegalArgumentException(
                        "method " + method + " must have a request body.");
            }

            this.method = method;
            this.body = body;
            return this;
        }

        public Request2 build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            if ("GET".equalsIgnoreCase(method) && (params != null)) {
                StringBuilder sb = new StringBuilder();
                sb.append("?");
                int i = 0;
                for (Map.Entry<String, String> param : params.entrySet()) {
                    sb.append(HttpUtil.urlEncode(param.getKey()));
                    sb.append("=");
                    sb.append(HttpUtil.urlEncode(param.getValue()));
                    // separator between pairs, none after the last one
                    if (i != params.size() - 1) {
                        sb.append("&");
                    }
                    i++;
                }
                url += sb.toString();
            }
            return new Request2(this);
        }
    }

}
