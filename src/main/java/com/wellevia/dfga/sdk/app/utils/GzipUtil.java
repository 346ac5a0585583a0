/*
 * Gzip-compresses a string's bytes, encoded in the default charset, into an in-memory buffer and
 * returns either the compressed bytes or only their count.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.e.ChunkedByteArrayOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    public static byte[] gzipCompress(String str) {
        // Null or empty input gives an empty array, not a gzip stream with a header and trailer.
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        try {
            ChunkedByteArrayOutputStream bos = new ChunkedByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
            gzipOut.write(str.getBytes());
            gzipOut.flush();
            // close finishes the stream and writes the gzip trailer, so toByteArray must come
            // after it or the data would be incomplete.
            gzipOut.close();
            byte[] out = bos.toByteArray();
            bos.flush();
            bos.close();
            return out;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned only when writing fails.
        return null;
    }


    /**
     * Compresses the whole string just to measure it; 0 means empty input or a failure.
     */
    public static int gzipCompressedLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            ChunkedByteArrayOutputStream bos = new ChunkedByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
            gzipOut.write(str.getBytes());
            gzipOut.flush();
            gzipOut.close();
            int len = bos.toByteArray().length;
            bos.flush();
            bos.close();
            return len;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


}
