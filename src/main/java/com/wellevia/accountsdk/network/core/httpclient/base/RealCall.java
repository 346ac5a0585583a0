/*
 * Runs one Request2 over HttpURLConnection on the client's executor and hands the outcome to a
 * ResponseCallback on the main thread. enqueue submits a task that calls execute2, which opens the
 * connection, applies headers and settings, and writes the body when the method allows one. A 2xx
 * response is then read as text, and any other status or exception becomes a failure. Every
 * outcome is posted through the client's main Handler, and the connection is disconnected in all
 * cases. The callback must be non-null, since it is invoked without a check.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RealCall implements HttpCall {

    private HttpClient client;
    private Request2 request;

    public static HttpCall newCall(HttpClient client, Request2 request) {
        return new RealCall(client, request);
    }

    public RealCall(HttpClient client, Request2 request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void enqueue(final ResponseCallback responseCallback) {
        // Returns immediately; execute2 runs on a pool thread.
        client.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                executeOn(RealCall.this, responseCallback);
            }
        });
    }

    public static void executeOn(RealCall call, ResponseCallback callback) {
        call.execute2(callback);
    }

    private void execute2(final ResponseCallback callback) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(request.url);
            conn = (HttpURLConnection) url.openConnection();
            // doOutput has to be set before connect for getOutputStream to work later.
            conn.setDoInput(true);

            if (HttpMethod.permitsOutput(request.method)) {
                conn.setDoOutput(true);
            }

            // headers
            for (int i = 0; i < request.headers.names().size(); i++) {
                // addRequestProperty keeps repeated names, so all of them are sent; the
                // Content-Type and Connection values set below replace any headers of those names
                // from the caller.
                conn.addRequestProperty(request.headers.name(i), request.headers.value(i));
            }
            if (request.body != null && request.body.contentType() != null) {
                conn.setRequestProperty("Content-Type", request.body.contentType().toString());
            }
            conn.setRequestProperty("Connection", "Keep-Alive");

            conn.setUseCaches(false);
            conn.setConnectTimeout(client.getConnectTimeout());
            conn.setReadTimeout(client.getReadTimeout());
            // Every property and the method must be in place before connect, which is why connect
            // comes last.
            conn.setRequestMethod(request.method);
            conn.connect();

            // For a POST with a FormBody this writes the encoded pairs. The stream is closed in
            // finally even if writeTo throws, and that exception then reaches the outer catch.
            if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
                OutputStream out = null;
                try {
                    out = conn.getOutputStream();
                    request.body.writeTo(out);
                    out.flush();
                } finally {
                    HttpUtil.closeQuietly(out);
                }
            }

            // Waits for and reads the status line, blocking up to the read timeout.
            final int responseCode = conn.getResponseCode();
            final String responseMessage = conn.getResponseMessage();

            // Only 200 to 299 counts as success; a 404, for instance, goes to onFailure with an
            // IOException reading "code:404 message:Not Found".
            if (responseCode >= HttpURLConnection.HTTP_OK
                    && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                InputStream in = null;
                try {
                    in = conn.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(in, HttpUtil.UTF_8));
                    String line = null;
                    final StringBuilder contentBuilder = new StringBuilder();
                    // readLine strips line terminators, so a multi-line body arrives joined
                    // without newlines.
                    while ((line = br.readLine()) != null) {
                        contentBuilder.append(line);
                    }

                    // The text is complete before posting, so the main-thread callback reads a
                    // finished builder; the input stream is closed on this thread right after
                    // posting.
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(contentBuilder.toString());
                        }
                    });
                } finally {
                    HttpUtil.closeQuietly(in);
                }

            } else {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        IOException ioException = new IOException(
                                String.format("code:%s message:%s", responseCode, responseMessage));
                        callback.onFailure(ioException);
                    }
                });
            }
        } catch (final Exception e) {
            e.printStackTrace();
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        } finally {
            // conn is still null only if URL creation or openConnection failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postToMain(Runnable runnable) {
        client.getMainHandler().post(runnable);
    }

}
