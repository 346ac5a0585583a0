/*
 * Default ShareListener that shows a toast for each share outcome. It also posts the outcome's
 * method name as a String on the "share_callback" PersistentLiveData channel, using
 * setValueNoPersist so observers receive it without it being stored.
 */
package app.share;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;

import java.net.ConnectException;

/**
 * 分享回调的默认实现：
 * 闪现toast提示分享操作的结果
 */
public class ShareCallback implements ShareListener {

    @Override
    public void onCancel(PlatformType platform) {
        AHToastUtils.showFormattedResToast(R.string.shareCancel);
        PersistentLiveData.createTyped("share_callback", String.class).setValueNoPersist("onCancel");
    }

    @Override
    public void onError(PlatformType platform, Throwable error) {
        // Only a ConnectException gets the network message with an exclamation icon; every other
        // error type falls back to the generic failure text.
        if (error instanceof ConnectException) {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, ResUtils.getString(R.string.canNotConnectNetwork));
        } else {
            AHToastUtils.showFormattedResToast(R.string.shareFail);
        }
        PersistentLiveData.createTyped("share_callback", String.class).setValueNoPersist("onError");
    }

    @Override
    public void onNotInstall(PlatformType platform) {
        // A missing app reuses the failure text, so only the posted "onNotInstall" value tells it
        // apart from an error.
        AHToastUtils.showFormattedResToast(R.string.shareFail);
        PersistentLiveData.createTyped("share_callback", String.class).setValueNoPersist("onNotInstall");
    }

    @Override
    public void onSuccess(PlatformType platform) {
        AHToastUtils.showFormattedResToast(R.string.shareSuccess);
        PersistentLiveData.createTyped("share_callback", String.class).setValueNoPersist("onSuccess");
    }
}
