/*
 * Uploads the files described by a CosFileModel to a storage bucket over one shared OkHttp client,
 * then reports each finished upload to a backend whose endpoint URLs come from setBaseUrls. The
 * log path runs uploadLogFile, then fetchCosCredentials, then uploadToCos one file at a time, then
 * reportLogFile. Nested callback classes pass each stage's result to the next, and every failure
 * goes back to the caller. The extra-file path takes the same steps but only logs its outcome.
 * fetchCosCredentials caches temporary credentials and sets bucket, region, storage path and the
 * static host, which uploadToCos and the signing helpers read, so a fetch must succeed before any
 * upload; all calls are asynchronous and their callbacks run on OkHttp's threads.
 */
package cos.upload;

import android.text.TextUtils;

import com.brimemex.android.common.moshi.Moshi;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.brimemex.android.library.debugsdk.model.CosFileModel;
import com.brimemex.android.library.debugsdk.net.json.CosCredentialsJSON;
import com.brimemex.android.library.debugsdk.net.json.CosKeyJSON;
import com.brimemex.android.library.debugsdk.net.json.CosKeyResponse;
import com.brimemex.android.library.debugsdk.net.json.DefaultResponse;
import com.brimemex.android.library.debugsdk.net.json.InitJSON;
import com.brimemex.android.library.debugsdk.net.json.InitResponse;
import com.brimemex.android.library.debugsdk.net.json.InitResponseData;
import com.brimemex.android.library.debugsdk.net.json.ReportExtraJSON;
import com.brimemex.android.library.debugsdk.net.json.ReportLogJSON;
import com.brimemex.android.library.debugsdk.open.DLogConfig;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import bj.DebugLogger;
import yi.CryptoUtils;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CosUploader {

    public static final MediaType MEDIA_OCTET_STREAM = MediaType.d("application/octet-stream");
    public static final MediaType MEDIA_JSON = MediaType.d("application/json");

    /**
     * Endpoints shared by every instance: setBaseUrls fills them from one host, and initApp,
     * fetchCosCredentials, reportLogFile and reportExtraFile each read one of them.
     */
    public static String initUrl;
    public static String tokenUrl;
    public static String logUrl;
    public static String extraUrl;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CosUploader instance;

    public String region;
    public String storagePath;
    public String bucket;
    /**
     * Static, unlike bucket and region, yet rebuilt from them on each credential fetch. It is read
     * by uploadToCos and buildStringToSign, so the Host header and the signed header string always
     * use the same value.
     */
    public static String host;
    public OkHttpClient client;
    /**
     * Cached temporary credentials. They are null until the first successful fetch and reused
     * until their expiry. Every signing helper dereferences them, so they must be set before
     * uploadToCos runs.
     */
    public CosCredentialsJSON credentials;

    /**
     * Builds the single client every request goes through, with a LoggingInterceptor, a
     * RetryInterceptor(3), the platform-default X509 trust manager and the hostname verifier from
     * this class.
     */
    public CosUploader() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .i(15, TimeUnit.SECONDS)
                .J(15, TimeUnit.SECONDS)
                .C(15, TimeUnit.SECONDS)
                .b(new LoggingInterceptor())
                .a(new RetryInterceptor(3))
                .connectionSpecs(Arrays.asList(ConnectionSpec.h, ConnectionSpec.i))
                .sslSocketFactory(createSslSocketFactory(), createTrustManager())
                .hostnameVerifier(createHostnameVerifier());
        client = okBuilder.d();
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building a client.
     */
    public static CosUploader getInstance() {
        if (instance == null) {
            synchronized (CosUploader.class) {
                if (instance == null) {
                    instance = new CosUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 把特定的日志文件上传到COS
     *
     * @param config   包含app信息的配置
     * @param cosFile  需要上传的文件，CosFileModel可能包含多个文件
     * @param callback 上传文件到cos后的回调函数，之后还需要上报一个结果给业务svr。
     */
    public void uploadLogFile(DLogConfig config, CosFileModel cosFile, ResultCallback<String> callback) {
        // Credentials are fetched or reused first; LogCredentialsCallback then builds log paths
        // under storagePath, uploads, reports and forwards the final outcome to callback.
        fetchCosCredentials(config, new LogCredentialsCallback(this, cosFile, callback));
    }

    /**
     * 上传的模块化的日志到指定Cos路径
     */
    public void uploadExtraFile(DLogConfig config, CosFileModel cosFile) {
        // Same chain as uploadLogFile but with no caller callback, so failures and the final
        // report result are only logged.
        fetchCosCredentials(config, new ExtraCredentialsCallback(this, cosFile));
    }

    /**
     * 设置上传发送url
     */
    public void setBaseUrls(String host) {
        DebugLogger.debug("host = " + host);
        // Once initUrl, tokenUrl and logUrl are all non-empty, later calls change nothing, even
        // with a different host. Example: host h yields h/debug/api/launch, h/debug/api/token and
        // so on.
        if (TextUtils.isEmpty(initUrl) || TextUtils.isEmpty(tokenUrl) || TextUtils.isEmpty(logUrl)) {
            this.initUrl = host + "/debug/api/launch";
            this.tokenUrl = host + "/debug/api/token";
            this.logUrl = host + "/debug/api/uploadLog";
            this.extraUrl = host + "/debug/api/uploadExtraFile";
        }

    }

    /**
     * Returns false without sending anything when InitJSON.fromConfig yields null. True only means
     * the request was queued; the real result arrives later through callback.
     */
    public boolean initApp(DLogConfig config, final ResultCallback<InitResponseData> callback) {
        // 1. 创建请求
        InitJSON model = InitJSON.fromConfig(config, SysConstants.Holder.instance);
        if (model == null) {
            return false;
        }
        String json = new Moshi.Builder().f().adapter(InitJSON.class).l(model);
        DebugLogger.debug("initApp json: " + json);
        Request request = new Request.Builder()
                .url(initUrl)
                .l(RequestBody.create(MEDIA_JSON, json))
                .b();

        // 2. 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.debug("init failure:" + e.getMessage());
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //3. 获得回复
                if (response.a2()) {
                    String jsonString = response.a().q();
                    DebugLogger.debug("init response: " + jsonString);
                    InitResponse initResponse = new Moshi.Builder().f().adapter(InitResponse.class).fromJson(jsonString);
                    if (initResponse == null) {
                        callback.onFailure("response == null");
                    } else {
                        // A parsed body with code 0 passes its data to onSuccess; any other code
                        // hands the server's message to onFailure.
                        if (initResponse.getCode() == 0) {
                            callback.onSuccess(initResponse.getData());
                        } else {
                            callback.onFailure(initResponse.getMessage());
                        }
                    }
                } else {
                    response.close();
                    callback.onFailure("/Init.Unexpected code " + response.q());
                }
            }
        });
        return true;
    }

    /**
     * Initialising the default factory with a null KeyStore gives the platform's default trusted
     * certificates, and the first X509TrustManager found is returned. If the factory fails or no
     * such manager exists, IllegalStateException is thrown.
     */
    public final X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * Rejects an empty hostname or any host in notEncryptUrls; otherwise the platform's default
     * HttpsURLConnection verifier decides.
     */
    public final HostnameVerifier createHostnameVerifier() {
        final List<String> notEncryptUrls = new ArrayList<>();
        HostnameVerifier verifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
                return !notEncryptUrls.contains(s)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        return verifier;
    }

    /**
     * Builds a TLS context with no key managers around a fresh default trust manager. If the
     * context cannot be created, the error is printed and null is returned.
     */
    public final SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager tm = createTrustManager();
            TrustManager[] tmArray = new TrustManager[1];
            tmArray[0] = tm;
            SecureRandom sRandom = new SecureRandom();
            sslContext.init(null, tmArray, sRandom);
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return sSLSocketFactory;
    }

    /**
     * Runs after uploadToCos has finished every file. Only a parsed body with code 0 gives
     * onSuccess, and its fixed text is what reaches the caller of uploadLogFile.
     */
    public final void reportLogFile(final CosFileModel cosFile, final ResultCallback<String> callback) {
        // 1. 创建请求
        ReportLogJSON model = ReportLogJSON.fromCosModel(cosFile, SysConstants.Holder.instance);
        String json = new Moshi.Builder().f().adapter(ReportLogJSON.class).l(model);
        DebugLogger.debug("reportLogFile json: " + json);
        Request request = new Request.Builder()
                .url(logUrl)
                .l(RequestBody.create(MEDIA_JSON, json))
                .b();
        // 2. 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 3. 获得结果
                if (response.a2()) {
                    String jsonString = response.a().q();
                    DebugLogger.debug("report log response: " + jsonString);
                    DefaultResponse logResponse = new Moshi.Builder().f().adapter(DefaultResponse.class).fromJson(jsonString);
                    if (logResponse == null) {
                        callback.onFailure("response == null");
                    } else if (logResponse.getCode() != 0) {
                        callback.onFailure(logResponse.getMessage());
                    } else {
                        callback.onSuccess("report log file success");
                    }
                } else {
                    response.close();
                    callback.onFailure("reportLog.Unexpected code " + response.q());
                }
            }
        });
    }

    /**
     * Fire-and-forget counterpart for extra files: it posts to extraUrl and only logs the outcome,
     * so no caller learns whether the report succeeded.
     */
    public final void reportExtraFile(final CosFileModel cosFile) {
        // 1. 创建请求
        ReportExtraJSON model = ReportExtraJSON.fromModel(cosFile, SysConstants.Holder.instance);
        String json = new Moshi.Builder().f().adapter(ReportExtraJSON.class).l(model);
        DebugLogger.debug("reportExtraFile json: " + json);
        Request request = new Request.Builder()
                .url(extraUrl)
                .l(RequestBody.create(MEDIA_JSON, json))
                .b();
        // 2. 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.error("extraFile report error:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 3. 获得结果
                if (response.a2()) {
                    String jsonString = response.a().q();
                    DebugLogger.debug("report extra file response: " + jsonString);
                    DefaultResponse logResponse = new Moshi.Builder().f().adapter(DefaultResponse.class).fromJson(jsonString);
                    if (logResponse == null || logResponse.getCode() != 0) {
                        DebugLogger.error("extraFile report failure");
                    } else {
                        DebugLogger.debug("extraFile report success!");
                    }
                } else {
                    response.close();
                    DebugLogger.error("extraFile report failure, reportExtra.Unexpected code " + response.q());
                }
            }
        });
    }

    /**
     * Uploads the file at index getUploadedCount(); on success it marks that file and calls
     * itself, so files go up strictly one after another. Example with three files: counts 0, 1 and
     * 2 each upload one file, then after the third markFileUploaded isAllUploaded holds and
     * onSuccess("") fires. getFilePaths and getFiles must line up by index.
     */
    public final void uploadToCos(final CosFileModel cosFile, final ResultCallback<String> callback) {
        int index = cosFile.getUploadedCount();
        String filePath = cosFile.getFilePaths().get(index);
        // An empty path stops the whole chain, while files already uploaded stay marked.
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailure("cosFile url can not be empty");
            return;
        }
        // This one MD5 feeds the Content-MD5 header and, through buildAuthorization, the signed
        // header string, so both describe the same file.
        String md5 = CryptoUtils.fileMd5(cosFile.getFiles().get(index));
        // Content-Length, Content-MD5 and Host must hold exactly the values buildStringToSign
        // signs, because q-header-list names these three headers; changing one side without the
        // other breaks the signature.
        Headers headers = new Headers.Builder()
                .b("Host", host)
                .b("Content-Type", MEDIA_OCTET_STREAM.toString())
                .b("Content-Length", "" + cosFile.getFiles().get(index).length())
                .b("Content-MD5", md5)
                .b("Authorization", buildAuthorization(cosFile.getFiles().get(index), md5, filePath))
                .b("x-cos-security-token", credentials.getCredentials().getSessionToken())
                .h();
        Request request = new Request.Builder()
                .url("https://" + host + "/" + filePath)
                .headers(headers)
                .m(RequestBody.create(MEDIA_OCTET_STREAM, cosFile.getFiles().get(index)))
                .b();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                // Success needs response.a2() and no x-cos-trace-id header. Otherwise the chain
                // stops, the caller receives only "code error", and the request and trace ids go
                // to the debug log.
                if (response.a2() && (response.header("x-cos-trace-id") == null)) {
                    cosFile.markFileUploaded();
                    if (cosFile.isAllUploaded()) {
                        callback.onSuccess("");
                    } else {
                        uploadToCos(cosFile, callback);
                    }
                } else {
                    DebugLogger.debug("/Upload.COS.Extra.Result：fail" + " code = " + response.f() + " request id = " + response.header("x-cos-request-id") + " trace-id = " + response.header("x-cos-trace-id"));
                    callback.onFailure("code error");
                }
            }
        });
    }

    public final void fetchCosCredentials(DLogConfig config, final ResultCallback<CosCredentialsJSON> callback) {
        // the expiry time is in seconds
        if (credentials != null && credentials.getExpiredTime() > System.currentTimeMillis() / 1000) {
            DebugLogger.debug("cos key not expired");
            callback.onSuccess(credentials);
            return;
        }
        // 1. 创建请求
        CosKeyJSON requestJSON = CosKeyJSON.fromConfig(config, SysConstants.Holder.instance);
        // The query carries appId from config and the values CosKeyJSON computed, including its
        // sign; osType is always sent as "1".
        HttpUrl.Builder httpBuilder = HttpUrl.u(tokenUrl).s()
                .g("appId", config.getmAppID())
                .g("packageName", requestJSON.getPackageName())
                .g("appVersion", requestJSON.getAppVersion())
                .g("osType", "1")
                .g("debugSdkVersion", requestJSON.getDebugSdkVersion())
                .g("sign", requestJSON.getSign());
        Request request = new Request.Builder()
                .url(httpBuilder.h())
                .f()
                .b();
        // 2. 发送请求
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 3. 获得结果
                if (response.a2()) {
                    String jsonString = response.a().q();
                    DebugLogger.debug("cosKey response received");
                    CosKeyResponse cosKeyResponse = new Moshi.Builder().f().adapter(CosKeyResponse.class).fromJson(jsonString);
                    // A missing body or a non-zero code fails before any of bucket, region, host
                    // or credentials is touched.
                    if (cosKeyResponse == null || cosKeyResponse.getCode() != 0) {
                        callback.onFailure("cosKey error!");
                        return;
                    }
                    // Bucket, region, storage path and the static host are replaced before the
                    // credential string is checked. A reply with an empty cosCredential therefore
                    // still changes them while the old credentials stay cached. Example: bucket b
                    // and region r give host b.cos.r followed by the fixed domain suffix.
                    region = cosKeyResponse.getData().getRegion();
                    storagePath = cosKeyResponse.getData().getStoragePath();
                    bucket = cosKeyResponse.getData().getBucketName();
                    host = "${bucket}.cos.${region}.myqcloud.com"
                            .replace("${bucket}", bucket)
                            .replace("${region}", region);
                    String cosCredentialJSONStr = cosKeyResponse.getData().getCosCredential();
                    if (!TextUtils.isEmpty(cosCredentialJSONStr)) {
                        // The credential field is itself a JSON string, parsed a second time; the
                        // result replaces the cache before onSuccess.
                        credentials = new Moshi.Builder().f().adapter(CosCredentialsJSON.class).fromJson(cosCredentialJSONStr);
                        callback.onSuccess(credentials);
                    } else {
                        callback.onFailure(cosKeyResponse.getMessage());
                    }
                } else {
                    response.close();
                    callback.onFailure("/COSKey.Unexpected code " + response.q());
                }
            }
        });
    }

    /**
     * The signing key is the HMAC-SHA1 of the sign-time string under the temporary secret key,
     * passed through CryptoUtils.encode. It is null when the HMAC yields null.
     */
    public final String getSignKey() {
        byte[] hashBytes = CryptoUtils.hmacSha1(getSignTime(), credentials.getCredentials().getTmpSecretKey());
        if (hashBytes != null) {
            return new String(CryptoUtils.encode(hashBytes));
        }
        return null;
    }

    /**
     * Example: start 100 and expiry 400 give "100;400". This string serves as both q-sign-time and
     * q-key-time and as the HMAC input for the signing key.
     */
    public final String getSignTime() {
        return credentials.getStartTime() + ";" + credentials.getExpiredTime();
    }

    /**
     * The key argument receives the file's MD5 from uploadToCos. The header list and the empty URL
     * parameter list declared here must match what buildStringToSign puts into the signed string.
     */
    public final String buildAuthorization(File file, String key, String filePath) {
        return "q-sign-algorithm=sha1&q-ak=" + credentials.getCredentials().getTmpSecretId()
                + "&q-sign-time=" + getSignTime()
                + "&q-key-time=" + getSignTime()
                + "&q-header-list=content-length;content-md5;host&q-url-param-list=&q-signature="
                + sign(file, key, filePath);
    }

    /**
     * Two HMAC steps: getSignKey turns the sign time into a key, and hmacBase64 then signs the
     * string from buildStringToSign with that key.
     */
    public final String sign(File file, String key, String filePath) {
        String stringToSign = buildStringToSign(file, key, filePath);
        String signKey = getSignKey();
        String signature = hmacBase64(stringToSign, signKey);
        return signature;
    }

    public final String buildStringToSign(File file, String key, String filePath) {
        // 参与签名的url部分
        String uriPart = CryptoUtils.encodeUri("/" + filePath);
        //参与签名的header部分
        String headerPart = "content-length=" + file.length() + "&content-md5=" + CryptoUtils.urlEncode(key) + "&host=" + host;
        // The blank line between URI and headers stands for the empty URL parameter list. Example
        // for path a/b.log, a 10-byte file, MD5 m and host h: "put\n" + encodeUri("/a/b.log") +
        // "\n\ncontent-length=10&content-md5=" + urlEncode(m) + "&host=h\n".
        String httpString = "put\n" + uriPart + "\n\n" + headerPart + "\n";
        // The algorithm name, the sign time and the hex SHA-1 of the request string, each ended by
        // a newline.
        String stringToSign = "sha1"
                + "\n" + getSignTime() + "\n"
                + CryptoUtils.hexString(CryptoUtils.sha1(httpString)) + "\n";
        return stringToSign;
    }

    /**
     * Returns an empty string rather than null when the HMAC yields null, unlike getSignKey.
     */
    public final String hmacBase64(String type, String key) {
        byte[] hashBytes = CryptoUtils.hmacSha1(type, key);
        return hashBytes != null ? new String(CryptoUtils.encode(hashBytes)) : "";
    }

    /**
     * First stage of the extra-file chain: once credentials arrive it builds custom paths and
     * starts the upload; a credential failure is only logged.
     */
    private static class ExtraCredentialsCallback implements ResultCallback<CosCredentialsJSON> {
        private final CosUploader uploader;
        private final CosFileModel model;

        public ExtraCredentialsCallback(CosUploader cosUploader, CosFileModel cosFileModel) {
            this.uploader = cosUploader;
            this.model = cosFileModel;
        }

        @Override
        public void onSuccess(CosCredentialsJSON t) {
            // Paths must exist before uploadToCos reads them by index; storagePath comes from the
            // latest successful fetch.
            model.buildCustomFilePaths(uploader.storagePath);
            uploader.uploadToCos(model, new ExtraUploadCallback(this));
        }

        @Override
        public void onFailure(String msg) {
            DebugLogger.warn("cosKey get error: " + msg);
        }

        /**
         * Starts the extra-file report once every file is uploaded; an upload failure is only
         * logged.
         */
        private static class ExtraUploadCallback implements ResultCallback<String> {
            private final ExtraCredentialsCallback owner;

            public ExtraUploadCallback(ExtraCredentialsCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onSuccess(String result) {
                owner.uploader.reportExtraFile(owner.model);
            }

            @Override
            public void onFailure(String msg) {
                DebugLogger.warn("upload QCloud failed: " + msg);
            }
        }
    }

    /**
     * First stage of the log chain. It holds the caller's callback so later stages can reach it
     * through their owner references, and a credential failure goes straight to it.
     */
    private static class LogCredentialsCallback implements ResultCallback<CosCredentialsJSON> {
        private final CosUploader uploader;
        private final CosFileModel model;
        private final ResultCallback callback;

        public LogCredentialsCallback(CosUploader cosUploader, CosFileModel cosFileModel, ResultCallback resultCallback) {
            this.uploader = cosUploader;
            this.model = cosFileModel;
            this.callback = resultCallback;
        }

        @Override
        public void onSuccess(CosCredentialsJSON t) {
            model.buildLogFilePaths(uploader.storagePath);
            uploader.uploadToCos(model, new LogUploadCallback(this));
        }

        @Override
        public void onFailure(String msg) {
            callback.onFailure(msg);
        }

        /**
         * Second stage: after all files are uploaded it starts reportLogFile, and it forwards an
         * upload failure to the caller.
         */
        private static class LogUploadCallback implements ResultCallback<String> {
            final LogCredentialsCallback owner;

            public LogUploadCallback(LogCredentialsCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onSuccess(String result) {
                owner.uploader.reportLogFile(owner.model, new ForwardCallback(this));
            }

            @Override
            public void onFailure(String msg) {
                owner.callback.onFailure(msg);
            }

            /**
             * Last stage: passes the report's success text or failure message unchanged to the
             * caller through owner.owner.
             */
            private static class ForwardCallback implements ResultCallback<String> {
                final LogUploadCallback owner;

                public ForwardCallback(LogUploadCallback owner) {
                    this.owner = owner;
                }

                @Override
                public void onSuccess(String result) {
                    owner.owner.callback.onSuccess(result);
                }

                @Override
                public void onFailure(String msg) {
                    owner.owner.callback.onFailure(msg);
                }
            }
        }

    }
}
