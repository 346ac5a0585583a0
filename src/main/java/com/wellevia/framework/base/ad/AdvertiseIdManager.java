/*
 * Merges overlapping advertising-ID requests into one lookup and passes the single result to every
 * waiting caller. request posts a PendingRequest as MSG_REQUEST to a main-looper Handler. Handling
 * that message queues the request and, unless already pending, schedules a 2-second timeout and a
 * query. The query builds a provider and starts it on a cached thread pool, and its result comes
 * back as MSG_RESULT. Whichever of MSG_RESULT or MSG_TIMEOUT is handled first answers and clears
 * every queued request.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告 ID 管理类
 */
public class AdvertiseIdManager {

    public static final int MSG_REQUEST = 1;
    public static final int MSG_QUERY = 2;
    public static final int MSG_TIMEOUT = 3;
    public static final int MSG_RESULT = 4;

    public static final int TIMEOUT_MS = 2000;

    private static final AdvertiseIdManager INSTANCE = new AdvertiseIdManager();

    /**
     * Shared by all requests and overwritten by each request call, so a query or timeout uses the
     * latest caller's context and access type.
     */
    private Context appContext;
    private BaseframeworkAccessType accessType = BaseframeworkAccessType.MAIN_LAND;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final BlockingDeque<PendingRequest> pendingRequests = new LinkedBlockingDeque<>();

    //请求id初始值 从 1开始
    private final AtomicInteger requestIdGenerator = new AtomicInteger(1);
    //主线程的 handler
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A late result arriving after a timeout goes to whatever requests are queued at
                // that moment.
                case MSG_TIMEOUT://超时
                case MSG_RESULT: {//返回广告id
                    deliverResults((AdResultListener.AdResult) msg.obj);
                    break;
                }
                case MSG_REQUEST: {//初次调用
                    pendingRequests.add((PendingRequest) msg.obj);
                    // Requests queued before the pending query message runs share that query. One
                    // arriving after it has run starts a new query but shares the existing
                    // timeout.
                    if (!handler.hasMessages(MSG_TIMEOUT)) {
                        sendTimeoutMessage();//2s后超时
                    }
                    if (!handler.hasMessages(MSG_QUERY)) {
                        sendQueryMessage();//查询
                    }
                    break;
                }
                case MSG_QUERY: {//查询
                    //查询主要线程池执行一个任务，在任务里进行调用获取广告id
                    queryAdvertiseId();
                    break;
                }
            }
        }
    };

    public static AdvertiseIdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 请求广告id
     *
     * @param context
     * @param accessType
     * @param callback
     */
    public void request(Context context, BaseframeworkAccessType accessType, AdResultListener callback) {
        appContext = context.getApplicationContext();
        this.accessType = accessType;
        enqueue(new PendingRequest(callback, requestIdGenerator.getAndIncrement()));
    }

    /**
     * 发至队列
     *
     * @param rt
     */
    private void enqueue(PendingRequest rt) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_REQUEST;
        msg.obj = rt;
        handler.sendMessage(msg);
    }

    /**
     * 发送查询的消息
     */
    private void sendQueryMessage() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_QUERY;
        handler.sendMessage(msg);
    }

    /**
     * 发送返回结果
     *
     * @param result
     */
    private void sendResult(AdResultListener.AdResult result) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 结果返回继续处理
     *
     * @param result
     */
    private void deliverResults(AdResultListener.AdResult result) {
        //移除超时处理信息
        if (handler.hasMessages(MSG_TIMEOUT)) {
            // Cancelling the timeout stops it from later sending "Time out" to requests queued
            // after this delivery.
            handler.removeMessages(MSG_TIMEOUT);
        }
        //遍历回调 请求 执行回调
        Iterator<PendingRequest> iterator = pendingRequests.iterator();
        // Each callback runs on the main thread and its request is removed after the call, so a
        // request is answered at most once.
        while (iterator.hasNext()) {
            AdResultListener callback = iterator.next().callback;
            if (callback != null) {
                callback.onResult(result);
            }
            iterator.remove();
        }
    }

    /**
     * 发送超时消息
     */
    private void sendTimeoutMessage() {
        // A provider is built here only to take its name for the timeout result; the factory runs
        // on the main thread, including any asset read it does.
        AdResultListener.AdResult timeOutResult = new AdResultListener.AdResult(
                AdvertiseIdImplFactory.create(appContext, accessType).getName(), false,
                "", "Time out");
        Message msg = handler.obtainMessage();
        msg.what = MSG_TIMEOUT;
        msg.obj  = timeOutResult;
        handler.sendMessageDelayed(msg, TIMEOUT_MS);
    }

    /**
     * 查询 执行一个任务主要是回调获取广告id
     */
    private void queryAdvertiseId() {
        // The provider is created and started on a pool thread; its listener posts the result back
        // to the handler, so delivery happens on the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 创建 OAID 调用对象 并开始执行
                AdvertiseIdImplFactory.create(appContext, accessType).start(appContext, new AdResultListener() {
                    @Override
                    public void onResult(AdResult result) {
                        sendResult(result);
                    }
                });
            }
        });
    }

    private AdvertiseIdManager() {
    }

    /**
     * 待处理的请求
     */
    public static class PendingRequest {
        protected int requestId;
        protected AdResultListener callback;

        public PendingRequest(AdResultListener listener, int requestId) {
            this.callback = listener;
            this.requestId = requestId;
        }
    }
}
