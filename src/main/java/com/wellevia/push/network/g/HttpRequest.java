/*
 * Holds the pieces of one HTTP request: URL, request type code, parameters, headers, body, cookie,
 * timeouts and proxy, set through the constructor and setters and read back through getters.
 * buildQueryString turns the parameters into a query string through a replaceable ParamEncoder. By
 * default that encoder URL-encodes each non-empty value and joins key=value pairs with '&'.
 * upgradeToHttps rewrites an http URL in place and records that it did so. Both timeouts default
 * to 25000, and the cookie starts as an empty string.
 */
package com.wellevia.push.network.g;

import android.content.Context;

import com.wellevia.push.utils.NetworkUtils;
import com.wellevia.push.utils.StringUtils;

import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
* <code>HttpRequest</code> class is a representation of an HTTP request.
*/
public class HttpRequest {

    /**
     * Turns the request parameters into a string
     */
    public static interface ParamEncoder {
        /**
         * Get the string that is appended to the url, "param" may be null
         */
        String encode(Map<String, String> param);
    }

    /**
     * Becomes true only when upgradeToHttps actually rewrote the scheme. It stays false for URLs
     * that were already https.
     */
    private boolean upgradedToHttps;

    /**
     * The http request's header
     */
    private HashMap<String ,String> headers;

    /**
     * The request's type
     */
    private short requestType;

    /**
     * The request's url
     */
    private String url;

    /**
     * The request's params value
     */
    private Map<String, String> params;

    /**
     * use for query request
     */
    private static ParamEncoder QUERY_ENCODER = new ParamEncoder() {
        @Override
        public String encode(Map<String, String> param) {
            // A null map yields null, while an empty map yields an empty string.
            if (param == null) {
                return null;
            }
            StringBuilder ret = new StringBuilder();
            for (String key : param.keySet()) {
                String value = param.get(key);
                // Entries with null or empty values are left out entirely. Keys are appended as
                // given, and only values pass through URLEncoder. Pair order follows the map's
                // iteration order.
                if (!StringUtils.isEmpty(value)) {
                    ret.append(key).append("=").append(URLEncoder.encode(value)).append("&");
                }
            }
            // Removes the trailing '&'. For example, {a="x y", b=""} builds "a=x+y&" and returns
            // "a=x+y".
            if (ret.length() > 1) {
                ret.deleteCharAt(ret.length() - 1);
            }
            return ret.toString();
        }
    };
    /**
     * Every instance starts with the shared query encoder until setParamEncoder replaces it.
     */
    private ParamEncoder paramEncoder = QUERY_ENCODER;


    private Proxy proxy;
    private int connectTimeout = 25000;
    private int readTimeout = 25000;

    /**
     * The http post request's body
     */
    private String body;

    /**
     * The http request's cookie
     */
    private String cookie = "";


    /**
     * The params map is stored by reference and only encoded when buildQueryString is called, so
     * later changes to the map show up in the query string. The context is used only for the
     * network type check.
     */
    public HttpRequest(Context context, String url, short requestType, Map<String, String> params) {
        this.url = url;
        this.requestType = requestType;
        this.params = params;

        // no proxy is used on any network type
        if (NetworkUtils.getInstance().getNetworkType(context) == 0) {
            proxy = null;
        } else {
            proxy = null;
        }
    }

    public void setParamEncoder(ParamEncoder paramEncoder) {
        this.paramEncoder = paramEncoder;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String ,String> getHeaders() {
        return headers;
    }

    public short getRequestType() {
        return requestType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getBody() {
        return body;
    }

    public String getCookie() {
        return cookie;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHttpsUpgraded() {
        return upgradedToHttps;
    }

    public void upgradeToHttps() {
        if (url.startsWith("https:")) {
            return;
        }
        if (url.startsWith("http:")) {
            url = url.replaceFirst("http:", "https:");
            upgradedToHttps = true;
        }
    }

    public void setHeaders(HashMap<String ,String> headers) {
        this.headers = headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }





    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Build query string.
     *
     * @return The url query string.
     */
    public String buildQueryString() {
        // Uses whichever encoder is current at call time, so setParamEncoder must be called before
        // this to take effect.
        return paramEncoder.encode(params);
    }
}
