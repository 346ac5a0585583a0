/*
 * Holds the shared settings for RealCall: connect and read timeouts in milliseconds, the executor
 * that runs requests, and a Handler on the main looper that delivers results. Builder only
 * supplies defaults, 10000 ms for both timeouts and no executor. The executor and handler are
 * therefore created lazily on first use and then reused by every call from this client.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpClient {

    private int connectTimeout;
    private int readTimeout;
    private ExecutorService executor;
    private Handler mainHandler;

    public static class Builder {

        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private ExecutorService executor;

        public static int getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static int getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static ExecutorService getExecutor(Builder builder) {
            return builder.executor;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    public HttpClient(Builder builder) {
        connectTimeout = Builder.getConnectTimeout(builder);
        readTimeout = Builder.getReadTimeout(builder);
        executor = Builder.getExecutor(builder);
    }

    /**
     * Synchronized so that concurrent first calls create a single pool. The pool has no core
     * threads, no practical maximum and a SynchronousQueue, so each task that finds no idle thread
     * gets a new one, and idle threads end after 60 seconds. Threads are non-daemon and all are
     * named "ACCOUNTSDK Thread".
     */
    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0,
                    Integer.MAX_VALUE,
                    60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    HttpUtil.threadFactory("ACCOUNTSDK Thread", false));
        }
        return executor;
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread made the call.
     */
    public synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Each call creates a new RealCall; nothing is executed until enqueue.
     */
    public HttpCall newCall(Request2 request) {
        return RealCall.newCall(this, request);
    }

}
