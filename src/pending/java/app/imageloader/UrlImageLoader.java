/*
 * Turns a URL into a Drawable. load hands the work to BackgroundTasks.run, which first checks an
 * LruCache of raw bytes keyed by UrlUtils.cacheKey and downloads with an HTTP GET on a miss. The
 * bytes are decoded with DrawableDecoder or BitmapFactory, and the result is posted to the main
 * looper for callback.a. An empty URL, a non-200 response, a null download or any exception all
 * end without calling the callback.
 */
package app.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import decoder.DrawableDecoder;

import imageutil.BackgroundTasks;
import imageutil.UrlUtils;

public class UrlImageLoader implements ImageLoader {
    /**
     * This is the maximum heap in kilobytes, and the cache gets a quarter of it. For example, a
     * 256 MB heap gives 262144 KB, for a 65536 KB cache budget.
     */
    public static final int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    public final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(maxKb / 4) {
        // sizeOf reports kilobytes to match the budget's unit. Integer division makes entries
        // under 1024 bytes count as 0, for example a 900-byte image.
        @Override
        public int sizeOf(String key, byte[] value) {
            if (value == null)return 0;
            return value.length / 1024;
        }
    };

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private static byte[] fetchBytes(String url) throws Exception {
        return download(url);
    }

    private static byte[] download(String address) throws Exception {
        HttpURLConnection con = null;
        ByteArrayOutputStream baos = null;
        InputStream is = null;
        try {
            // Uri.encode leaves the listed characters unescaped, so the scheme, slashes, query
            // separators and existing percent escapes survive while other characters are
            // percent-encoded.
            URL url = new URL(Uri.encode(address, ":/-![].,%?&="));
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5000);
            con.setRequestMethod("GET");
            int code = con.getResponseCode();
            // Any status other than 200 falls through to return null, which load treats as a miss
            // that is neither cached nor delivered.
            if (code == HttpURLConnection.HTTP_OK) {
                is = con.getInputStream();
                baos = new ByteArrayOutputStream();
                int len = -1;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                baos.flush();
                return baos.toByteArray();
            }
        } finally {
            // Closing happens in finally, so the streams are released both after a full read and
            // when an exception propagates.
            if (baos != null) {
                baos.close();
            }
            if (is != null) {
                is.close();
            }
        }
        return null;
    }

    @Override
    public void load(String url, com.coorchice.library.a_2.b_2 callback) {
        BackgroundTasks.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // TextUtils.isEmpty also treats null as empty, so a null or empty URL returns
                    // before any cache or network work.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    } else {
                        String key = UrlUtils.cacheKey(url);
                        byte[] bytes = cache.get(key);
                        if (bytes == null) {
                            bytes = fetchBytes(url);
                            // Only successful downloads are cached, so a URL that failed is
                            // fetched again on the next load.
                            if (bytes != null)cache.put(key, bytes);
                        }
                        if (bytes == null) {
                            return;
                        }
                        final Drawable drawable;
                        // UrlUtils.needsDrawableDecoder picks the decoder for each URL. Other URLs
                        // are decoded to a Bitmap and wrapped using Resources.getSystem().
                        if (UrlUtils.needsDrawableDecoder(url)) {
                            drawable = DrawableDecoder.decode(bytes);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
                        }
                        // The callback is posted to the main looper, so it runs on the UI thread.
                        // drawable is final so the inner Runnable can capture it.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.a(drawable);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network and decode failures are only printed, and the callback is skipped.
                    e.printStackTrace();
                }
            }
        });

    }

}
