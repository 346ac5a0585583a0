/*
 * Callbacks for a subscribe-message request: the SDK response, cancellation, a missing app for the
 * given platform, or a failure.
 */
package app.share;

import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

/**
 * 订阅消息回调接口
 */

public interface SubscribeCallback {

    void onSubscribeResult(SubscribeMessage.Resp resp);

    void onCancel();

    void onNotInstall(PlatformType type);

    void onError();

}
