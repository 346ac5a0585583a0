package progress;

import com.brimemex.dls.marble.common.net.upload.ProgressInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Download progress by url: listeners are added for a url, and as an OkHttp interceptor it reports
 * the bytes read of each response whose url has listeners.
 */
public final class ProgressManager implements Interceptor {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void addListener(String url, ProgressListener listener) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        List<ProgressListener> urlListeners = listeners.get(url);
        if (urlListeners == null || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(url, response.body(), urlListeners)).build();
    }

    private final class ProgressBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private final List<ProgressListener> urlListeners;
        private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
        private BufferedSource source;

        ProgressBody(String url, ResponseBody body, List<ProgressListener> urlListeners) {
            this.url = url;
            this.body = body;
            this.urlListeners = urlListeners;
            info.setContentLength(body.contentLength());
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long lastTime = System.currentTimeMillis();

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read;
                        try {
                            read = super.read(sink, byteCount);
                        } catch (IOException e) {
                            for (ProgressListener listener : urlListeners) {
                                listener.onError(info.getId(), e);
                            }
                            listeners.remove(url, urlListeners);
                            throw e;
                        }
                        long now = System.currentTimeMillis();
                        info.setEachBytes(read == -1 ? 0 : read);
                        info.setIntervalTime(now - lastTime);
                        lastTime = now;
                        if (read != -1) {
                            info.setCurrentBytes(info.getCurrentBytes() + read);
                        }
                        info.setFinish(read == -1);
                        for (ProgressListener listener : urlListeners) {
                            listener.onProgress(info);
                            if (read == -1) {
                                listener.onSuccess(url);
                            }
                        }
                        if (read == -1) {
                            listeners.remove(url, urlListeners);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
