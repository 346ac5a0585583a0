/*
 * Wraps a pluggable HttpClient transport so that account requests share one pipeline. Common app
 * parameters are merged with the caller's, the device ID is fetched asynchronously, device details
 * go as JSON into a HeaderData header, and the parameter map is signed before sending. Responses
 * are decoded with Gson into BaseHttpResult. Code 0 delivers the payload; any other code, an empty
 * or unparsable body, or a transport exception ends in ResultCallback.onFailure with a code and
 * message. One shared instance lives in a static holder.
 */
package com.wellevia.accountsdk.network;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.network.core.HttpClient;
import com.wellevia.accountsdk.network.core.httpclient.AccountHttpClient;
import com.wellevia.accountsdk.network.httpbeans.BaseHttpResult;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.utils.ActivityUtils;
import com.wellevia.accountsdk.utils.DeviceIdManager;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.RsaSignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class NetworkClient {
    public static final String TAG = "c";

    /**
     * Buckets for transport and parsing exceptions. Only CONNECT_TIMEOUT changes what callers
     * receive; every other kind is reported as NET_ERROR.
     */
    public enum ErrorKind {
        PARSE_ERROR("解析数据失败"),
        CONNECT_ERROR("连接错误"),
        CONNECT_TIMEOUT("连接超时"),
        UNKNOWN_ERROR("未知错误");

        String message;
        ErrorKind(String message) {
            this.message = message;
        }
    }

    /**
     * The transport used by get and post. It is created once in the constructor and never
     * replaced.
     */
    private HttpClient httpClient;

    private NetworkClient() {
        if (httpClient == null) {
            httpClient = new AccountHttpClient();
        }
    }

    public static NetworkClient getInstance() {
        return NetworkClient.InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this holder class once, on first access, so the single NetworkClient is
     * built lazily without explicit locking.
     */
    public static class InstanceHolder {

        private static NetworkClient instance = new NetworkClient();

        public static NetworkClient getInstance(){
            return instance;
        }
    }

    /**
     * Fresh map on every call, so requests never share mutable parameter state.
     */
    private Map<String, String> commonParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", AccountSdkCore.getInstance().getAppId());
        map.put("appUA", "androidapp");
        map.put("appVersion", AccountSdkCore.getInstance().getConfig().appVersion);
        map.put("sdkVersion", "2.2.7");
        // Seconds, not milliseconds: for example, 1700000000123 ms becomes "1700000000". Integer
        // division truncates it.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return map;
    }


    /**
     * Values are mixed Boolean, Integer and String, so the map is typed Object and later
     * serialized as JSON rather than sent as form fields.
     */
    private Map<String, Object> getDeviceParams() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("debug", AccountSdkCore.getInstance().isInitialized());
        /* 设备型号*/
        String deviceName = ActivityUtils.getDeviceModel();
        map.put("device_string", deviceName);
        //手机系统
        map.put("devicesys", ActivityUtils.getAndroidVersion());
        map.put("app_name", AccountSdkCore.getInstance().getConfig().appName);
        map.put("app_id", AccountSdkCore.getInstance().getAppId());
        map.put("app_version", AccountSdkCore.getInstance().getConfig().appVersion);
        map.put("sdk_version", "2.2.7");

        map.put("ostype", 2);
        map.put("package_name", AccountSdkCore.getInstance().getContext().getPackageName());
        map.put("anid", ActivityUtils.getAndroidId(AccountSdkCore.getInstance().getContext()));
        return map;
    }

    /**
     * @param sdkType  写入请求头的 sdk_type
     * @param url 请求地址
     * @param params 请求参数
     * @param resultType 请求返回类型
     * @param callback 返回接口
     */
    public <T> void get(final Context context, final String sdkType, final String url, final Map<String, String> params, final TypeToken<BaseHttpResult<T>> resultType, final ResultCallback<T> callback) {

        // Caller params are applied after the common ones, so a caller key such as "appId"
        // overrides the default. Later, deviceId and sign overwrite any caller value with the same
        // key.
        final Map<String, String> requestParams = commonParams();
        if (params != null) {
            requestParams.putAll(params);
        }

        // The whole request waits for the device ID. Nothing is sent until this callback fires,
        // and the rest of the method runs inside it.
        ActivityUtils.getDeviceId(context, new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId) {
                requestParams.put("deviceId", deviceId);

                Map deviceParams = getDeviceParams();
                deviceParams.put("device_id", deviceId);
                deviceParams.put("sdk_type", sdkType);

                Map<String, String> headers = new HashMap<>();
                // All device fields travel as one JSON string in a single header, not as separate
                // headers.
                headers.put("HeaderData", new Gson().toJson(deviceParams));

                // Signing runs after deviceId is added and before sign is inserted, so the
                // signature covers every parameter except itself. If signParams returns null, the
                // request is still sent, without a sign field.
                final String sign = RsaSignUtils.signParams(null, requestParams);

                if (sign != null) {
                    requestParams.put("sign", sign);
                }

                httpClient.get(context, url, requestParams, headers, new HttpClient.ResponseCallback() {

                    @Override
                    public void onSuccess(String result) {
                        // Empty bodies and Gson failures are routed through this listener's own
                        // onFailure. A JSONException classifies as PARSE_ERROR, which is not a
                        // timeout, so the caller sees NET_ERROR rather than a server code.
                        if (TextUtils.isEmpty(result)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }
                        BaseHttpResult<T> parsedResult = parseResult(result, resultType);
                        if (parsedResult == null) {
                            onFailure(new JSONException("请求结果解析错误"));
                            return;
                        }
                        // Code 0 is the only success value. The result field, which may itself be
                        // null, is handed to the callback.
                        if (parsedResult.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(parsedResult.getResult());
                            }
                        } else {
                            // Server-side errors are tracked with the server's own code and
                            // message before the callback runs, even when the callback is null.
                            LoginTracker.trackServiceError(url, parsedResult.getCode(), parsedResult.getMessage());
                            if (callback != null) {
                                callback.onFailure(parsedResult.getCode(), parsedResult.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {

                        // A java.net.SocketTimeoutException is an InterruptedIOException, so read
                        // timeouts also become CONNECT_TIMEOUT here; everything else collapses to
                        // NET_ERROR.
                        ErrorKind kind = classifyError(e);
                        ASApiErrorLocal asApiErrorLocal = ASApiErrorLocal.NET_ERROR;
                        if (kind == ErrorKind.CONNECT_TIMEOUT) {
                            asApiErrorLocal = ASApiErrorLocal.CONNECT_TIMEOUT;
                        }
                        LoginTracker.trackServiceError(url, asApiErrorLocal.getCode(), asApiErrorLocal.getMsg());
                        if (callback != null) {
                            callback.onFailure(asApiErrorLocal.getCode(), asApiErrorLocal.getMsg());
                        }

                    }
                });

            }
        });


    }

    /**
     * Checked in order by instanceof, so subclasses match their parent's branch. For example,
     * NoRouteToHostException extends ConnectException and yields CONNECT_ERROR.
     */
    private ErrorKind classifyError(Exception exception) {

        if (exception instanceof ConnectException || exception instanceof UnknownHostException) {
            return ErrorKind.CONNECT_ERROR;
        } else if (exception instanceof InterruptedIOException || exception instanceof ConnectTimeoutException) {
            return ErrorKind.CONNECT_TIMEOUT;
        } else if (exception instanceof JsonParseException
                || exception instanceof ParseException
                || exception instanceof JSONException) {
            return ErrorKind.PARSE_ERROR;
        } else {
            return ErrorKind.UNKNOWN_ERROR;
        }
    }


    /**
     * Same pipeline as get, but it sends through httpClient.post and reports nothing to
     * LoginTracker on either failure path.
     */
    public <T> void post(final Context context, final String sdkType, final String url, final Map<String, String> params, final TypeToken<BaseHttpResult<T>> resultType, final ResultCallback<T> callback) {

        final Map<String, String> requestParams = commonParams();
        if (params != null) {
            requestParams.putAll(params);
        }

        ActivityUtils.getDeviceId(context, new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId) {
                requestParams.put("deviceId", deviceId);

                Map deviceParams = getDeviceParams();
                deviceParams.put("device_id", deviceId);
                deviceParams.put("sdk_type", sdkType);

                Map<String, String> headers = new HashMap<>();
                headers.put("HeaderData", new Gson().toJson(deviceParams));

                final String sign = RsaSignUtils.signParams(null, requestParams);

                if (sign != null) {
                    requestParams.put("sign", sign);
                }

                httpClient.post(context, url, requestParams, headers, new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            onFailure(new JSONException("请求结果为空"));
                            return;
                        }
                        BaseHttpResult<T> parsedResult = parseResult(result, resultType);
                        if (parsedResult == null) {
                            onFailure(new JSONException("请求结果解析错误"));
                            return;
                        }
                        if (parsedResult.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(parsedResult.getResult());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(parsedResult.getCode(), parsedResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                        // Classification runs only when a callback exists; with a null callback,
                        // failures are dropped silently.
                        if (callback != null) {
                            ErrorKind kind = classifyError(e);
                            ASApiErrorLocal asApiErrorLocal = ASApiErrorLocal.NET_ERROR;
                            if (kind == ErrorKind.CONNECT_TIMEOUT) {
                                asApiErrorLocal = ASApiErrorLocal.CONNECT_TIMEOUT;
                            }
                            callback.onFailure(asApiErrorLocal.getCode(), asApiErrorLocal.getMsg());
                        }
                    }
                });

            }
        });


    }

    /**
     * Returns null on any Gson exception after printing it, so callers treat null as a parse
     * failure instead of catching exceptions.
     */
    private <T> BaseHttpResult<T> parseResult(String result, TypeToken<BaseHttpResult<T>> resultType) {
        BaseHttpResult<T> parsedResult = null;
        try {
            parsedResult = new Gson().fromJson(result, resultType.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedResult;
    }

}
