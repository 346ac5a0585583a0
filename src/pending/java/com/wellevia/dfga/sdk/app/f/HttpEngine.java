/*
 * Sends one HTTP request over an HttpURLConnection opened in the constructor and configured
 * through chained setters. execute() runs doRequest on the calling thread, while requestAsync runs
 * it on a shared thread pool and posts the answer to the main thread. doRequest reads the response
 * directly for GET; for POST it sends either the raw body, gzipped when the gzip constructor set
 * Content-Encoding, or multipart parts, and then reads the response. The connection is always
 * disconnected in a finally block, so each instance serves a single request. Failures yield an
 * empty string and a posted onError and error report, and slow connection steps are sent as
 * events.
 */
package com.wellevia.dfga.sdk.app.f;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.GzipUtil;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.NetworkErrorReporter;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpEngine {
    private Context context;
    private String logTag;
    private List<Pair<String,String>> formParams = new ArrayList<>();
    private List<Pair<String,String>> multipartParams = new ArrayList<>();
    private Handler mainHandler;
    /**
     * Stays null when the constructor fails, and the setters and doRequest check for that before
     * using it.
     */
    private HttpURLConnection connection;
    private String body = "";
    private AnswerItem<String> callback;
    private Object tag;
    private boolean debugLog = true;
    private boolean includeExtra;
    /**
     * Has two core threads and no real upper bound. The SynchronousQueue hands each task straight
     * to a thread, creating a new one when none is idle, and extra idle threads end after 60
     * seconds.
     */
    private static Executor EXECUTOR = new ThreadPoolExecutor(2, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new NamedThreadFactory("DfgaHttp-Thread"));

    public HttpEngine(String url, HttpMethod method) {
        // Exceptions are caught rather than thrown, so a bad URL leaves connection null and a
        // later request returns "".
        try {
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.connection = (HttpURLConnection)openConnection2(url);
            if(method == HttpEngine.HttpMethod.GET) {
                this.connection.setRequestMethod("GET");
            } else {
                this.connection.setRequestMethod("POST");
                this.connection.setDoOutput(true);
            }

            this.connection.setUseCaches(false);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger2.logError(StringUtils.stackTraceToString(e));
        }
    }

    
    public HttpEngine(String url, HttpMethod method, boolean isGzip) {
        this(url,method);
        // When opening the connection failed, no headers are set.
        if (connection==null) {
            return;
        }
        if(isGzip) {
            this.connection.setRequestProperty("Content-Encoding", "gzip");
        }

        // The multipart path later replaces this Content-Type with its own boundary header.
        this.connection.setRequestProperty("Content-Type", isGzip?"application/x-gzip;charset=UTF-8;":"application/x-www-form-urlencoded;charset=UTF-8;json");
    }

    private HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection)(new URL(url)).openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        // Connect and read timeouts are each 5000 ms, which bounds how long execute() can block
        // per step.
        urlConnection.setConnectTimeout(5000);
        urlConnection.setReadTimeout(5000);
        return urlConnection;
    }


    private String sendBody() throws IOException {
        long startTime = System.currentTimeMillis();
        OutputStream outputStream = this.connection.getOutputStream();
        this.reportLatency("getOutputStream", startTime);
        // The gzip choice reads back the header set by the three-argument constructor, not a
        // separate flag.
        String contextType = connection.getRequestProperty("Content-Encoding");
        if (contextType!=null&&contextType.equals("gzip")) {
            outputStream.write(GzipUtil.gzipCompress(this.body));
        }
        else{
            // getBytes() with no argument uses the platform default charset.
            outputStream.write(this.body.getBytes());
        }
        
        // The output stream isn't closed here; readResponse's getResponseCode call completes the
        // request.
        return readResponse();
    }

    private String readResponse() throws IOException {
        long startTime = System.currentTimeMillis();
        int responseCode = this.connection.getResponseCode();
        this.reportLatency("getResponseCode", startTime);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream inputStream;
        // Codes of 400 and above are read from the error stream, so a 404 body is still returned
        // as text, while a 302 goes through getInputStream.
        if(responseCode >= 400) {
            inputStream = this.connection.getErrorStream();
        } else {
            inputStream = this.connection.getInputStream();
        }

        if(inputStream == null) {
            Logger2.logError("inputStream is null and code is " + responseCode);
            // An empty string is returned when the chosen stream is null, so callers can't tell
            // this case from an empty body.
            return "";
        } else {
            byte[] bytes = new byte[2048];

            int read;
            while((read = inputStream.read(bytes, 0, bytes.length)) != -1) {
                buffer.write(bytes, 0, read);
            }

            String response = new String(buffer.toByteArray(), "utf8");
            String url = this.connection.getURL().toString();
            // Any code other than 200 is reported when a context is set, and reportErrorInternal
            // further requires a logTag.
            if(responseCode != 200 && null != context) {
                reportErrorInternal("getResult()", startTime, responseCode, url, this.connection.getResponseMessage(), new Exception("Exception"));
            }

            Logger2.logDebug("---DfgaHttpEngine---"+new StringBuilder().append("response:\n").append("url-> ").append(this.connection.getURL().toString()).append("\n").append("code-> ").append(responseCode).append("\n").append("method-> ").append(this.connection.getRequestMethod()).append("\n").append("body-> ").append(this.body).append("\n").append("response-> ").append(response).append("\n"));
            return response;
        }
    }

    private String sendMultipart() throws IOException {
        // doRequest only takes this path when a list is non-empty, so the closing boundary is
        // always preceded by at least one part check.
        if(this.formParams.size() > 0 || this.multipartParams.size() > 0) {
            String boundary = generateBoundary();
            this.connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream dos = new DataOutputStream(this.connection.getOutputStream());
            this.writeParts(boundary, dos);
            this.writeString(dos, "--" + boundary + "--");
            dos.flush();
        }

        return this.readResponse();
    }

    public HttpEngine setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpEngine setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpEngine setContext(Context context) {
        this.context = context;
        return this;
    }

    public HttpEngine setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public HttpEngine setIncludeExtra(boolean includeExtra) {
        this.includeExtra = includeExtra;
        return this;
    }

    public HttpEngine addRequestProperty(String key, String value) {
        if(this.connection != null) {
            this.connection.addRequestProperty(key, value);
        }

        return this;
    }

    public HttpEngine setRequestProperty(String key, String value) {
        if(this.connection != null) {
            this.connection.setRequestProperty(key, value);
        }

        return this;
    }

    private String executeGet() throws IOException {
        return this.readResponse();
    }

    /**
     * Returns "" when there is no connection or when the request throws. The final return is
     * reached only if the method is neither GET nor POST.
     */
    private String doRequest() {
        final long startTime = System.currentTimeMillis();
        if(this.connection == null) {
            return "";
        } else {
            try {
                if(debugLog) {
                    Logger2.logDebug("---DfgaHttpEngine---"+new StringBuilder().append("---DfgaHttpEngine---request:\n").append("url-> ").append(this.connection.getURL().toString()).append("\n").append("connectTimeout-> ").append(this.connection.getConnectTimeout()).append("\n").append("readTimeout-> ").append(this.connection.getReadTimeout()).append("\n").append("method-> ").append(this.connection.getRequestMethod()).append("\n").append("body-> ").append(this.body).append("\n"));
                }

                if(this.connection.getRequestMethod().equals("GET")) {
                    return this.executeGet();
                }

                if(this.connection.getRequestMethod().equals("POST")) {
                    return this.formParams.size() <= 0 && this.multipartParams.size() <= 0?this.sendBody():this.sendMultipart();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logWarn("dfga http error :" + e.getMessage());
                // startTime and the exception are final copies, so the runnable posted to the main
                // thread can still read them after this method returns.
                final Exception ex = e;
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // The null check is needed because execute() never sets a callback, and
                        // the error is reported with code -1.
                        if (getListener(HttpEngine.this) != null) {
                            getListener(HttpEngine.this).onError(ex);
                        }
                        if(null != getContext(HttpEngine.this)){ 
                            reportError(HttpEngine.this, "request()", startTime, -1, getConnection(HttpEngine.this).getURL().toString(), "Failed to connect to the server", ex);
                        }
                    }
                });
                return "";
            } finally {
                // Disconnecting here runs on every path, including after a successful read, so the
                // instance can't be reused.
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            }

            return "";
        }
    }

    private void writeString(DataOutputStream stream, String text) throws IOException {
        stream.write(text.getBytes("utf8"));
    }

    /**
     * Each part is written as a boundary line, a Content-Disposition header naming the field, a
     * blank line, the value and a CRLF.
     */
    private void writeParts(String boundary, DataOutputStream stream) throws IOException {
        for(int i = 0; i < this.multipartParams.size(); ++i) {
            Pair<String, String> part = this.multipartParams.get(i);
            this.writeString(stream, "--" + boundary + "\r\n");
            this.writeString(stream, "Content-Disposition: form-data; name=\"" + (String)part.first + "\"\r\n");
            this.writeString(stream, "\r\n");
            this.writeString(stream, (String)part.second);
            this.writeString(stream, "\r\n");
            stream.flush();
        }

    }

    private void postToMain(Runnable runnable) {
       this.mainHandler.post(runnable);
   }

    /**
     * Flag 2 is Base64.NO_WRAP, so the boundary has no line break. 16 random bytes always encode
     * to 24 characters.
     */
    private static String generateBoundary() {
        Random random = new Random();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 2);
    }

    /**
     * Only steps that take 3000 ms or more are reported. They are sent as event 2009 with the step
     * name, URL, latency and the CL-Eve header, with backslashes removed from the header.
     */
    private void reportLatency(String method, long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed >= 3000L) {
            int versionCode = AppInfoUtils.getVersionCode(this.context);
            String url = "";
            String clEve = "";
            if(this.connection != null) {
                clEve = this.connection.getRequestProperty("CL-Eve");
                url = this.connection.getURL().toString();
            }

            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(clEve)) {
                params.put("CL-Eve", clEve.replace("\\", ""));
            }
            params.put("url", url);
            params.put("latency", String.valueOf(elapsed));
            EventManager.getInstance().sendEvent(this.context, versionCode, String.valueOf(2009), method, params);
        }
    }

    private Map<String, Object> buildErrorParams(String code, String url, String message, float seconds, Exception exception, Object extra) {
        Map<String, Object> params = new HashMap<>();
        params.put(AppEventKey.RESPONSE_CODE, code);
        params.put(AppEventKey.REQUEST_URL, url);
        params.put(AppEventKey.RESPONSE_MESSAGE, message);
        params.put(AppEventKey.ELAPSED_SECONDS, String.valueOf(seconds));
        params.put(AppEventKey.EXCEPTION, exception.toString());
        // The extra value, taken from tag, is attached only when setIncludeExtra(true) was called.
        if(this.includeExtra) {
            params.put(AppEventKey.EXTRA, extra);
        }

        
        return params;
    }

    /**
     * These static accessors let the anonymous runnables read instance state.
     */
    public static AnswerItem<String> getListener(HttpEngine r) {
        return r.callback;
    }

    public static Context getContext(HttpEngine r) {
        return r.context;
    }

    public static String executeRequest(HttpEngine r) {
        return r.doRequest();
    }

   /**
    * Blocks the calling thread for the whole request and returns "" on any failure.
    */
   public String execute() {
       String rst= doRequest();
        Logger2.logDebug("request raw content: "+rst);
        return rst;
   }



    private void reportErrorInternal(String method, long startTime, int responseCode, String url, String message, Exception exception) {
        String code = String.valueOf(responseCode);
        // Errors are reported only when a log tag is set; without one, this does nothing.
        if(!StringUtils.isEmpty(this.logTag)) {
            // Integer division happens before the float cast, so 2999 ms is reported as 2.0
            // seconds.
            float seconds = (float)((System.currentTimeMillis() - startTime) / 1000L);
            NetworkErrorReporter.reportNetworkError(this.context, this.logTag, method, responseCode, buildErrorParams(code, url, message, seconds, exception, tag));
        }

    }

    public static void reportError(HttpEngine r, String method, long startTime, int responseCode, String url, String message, Exception exception) {
        r.reportErrorInternal(method, startTime, responseCode, url, message, exception);
    }
    
    /**
     * The listener must be non-null, because onAnswer is called without a check. On failure,
     * onError is posted from inside doRequest before onAnswer("") is posted, so both run on the
     * main thread in that order.
     */
    public void requestAsync(AnswerItem<String> listener) {
        this.callback = listener;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String result = executeRequest(HttpEngine.this);
                getHandler(HttpEngine.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getListener(HttpEngine.this).onAnswer(result);
                    }
                });
            }
        });
    }

    public static enum HttpMethod {
        POST,
        GET
    }

    public static Handler getHandler(HttpEngine r) {
        return r.mainHandler;
    }

    public static HttpURLConnection getConnection(HttpEngine r) {
        return r.connection;
    }
    
}
