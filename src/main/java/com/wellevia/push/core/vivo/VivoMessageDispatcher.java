/*
 * A lazily created singleton that adapts vivo SDK callbacks to the shared MessageDispatcher.
 * Tokens go straight to dispatchToken, and each pass-through message is split into an id and a
 * body.
 */
package com.wellevia.push.core.vivo;

import android.content.Context;

import com.vivo.push.model.UnvarnishedMessage;
import com.wellevia.push.control.MessageDispatcher;

class VivoMessageDispatcher extends MessageDispatcher {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to threads that skip the lock.
     */
    private static volatile VivoMessageDispatcher instance;

    private VivoMessageDispatcher() {

    }

    public static VivoMessageDispatcher getInstance() {
        if (null == instance) {
            synchronized (VivoMessageDispatcher.class) {
                if (null == instance) {
                    instance = new VivoMessageDispatcher();
                }
            }
        }
        return instance;
    }


    public void sendToken(Context context, String token) {
        dispatchToken(context, token);
    }

    public void dispatchMessage(Context context, UnvarnishedMessage message) {
        dispatchMessage(context, message.getMsgId()+"", message.getMessage());
    }


}
