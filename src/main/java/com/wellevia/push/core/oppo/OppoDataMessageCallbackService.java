/*
 * Same path as the compatible service but built on DataMessageCallbackService. After the
 * superclass processes the message, it is logged and passed to OppoMessageDispatcher.onMessage.
 */
package com.wellevia.push.core.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.wellevia.push.utils.LogUtil2;

/**
 * 接收OPPO送达的数据消息，并交给OPPO消息调度类处理
 */

public class OppoDataMessageCallbackService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        LogUtil2.log("oppo 消息 -》 " + message.toString());
        OppoMessageDispatcher.getInstance().onMessage(context, message);
    }
}
