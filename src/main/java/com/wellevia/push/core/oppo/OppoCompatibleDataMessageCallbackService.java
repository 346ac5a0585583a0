/*
 * Receives OPPO data messages through the compatible callback service, logs them and forwards each
 * one to the OPPO dispatcher singleton. The dispatcher then dispatches the message id and content.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.wellevia.push.utils.LogUtil2;

/**
 * 接收OPPO送达的数据消息，并交给OPPO消息调度类处理
 */

public class OppoCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        LogUtil2.log("oppo 消息 -》 " + message.toString());
        OppoMessageDispatcher.getInstance().onMessage(context, message);
    }
}
