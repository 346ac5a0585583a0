/*
 * Creates threads named "<name> #n", with n counting up from 1 for each factory. A null or empty
 * name falls back to "Dfga-Thread", and the atomic counter keeps the numbers distinct across
 * concurrent calls.
 */
package com.wellevia.dfga.sdk.app.f;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private String threadName = "Dfga-Thread";

    public NamedThreadFactory(String threadName){
        if(!TextUtils.isEmpty(threadName)){
            this.threadName = threadName;
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, threadName + " #" + threadNumber.getAndIncrement());
    }
}
