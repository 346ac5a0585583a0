/*
 * Connects a share and login handler to WeChat through its Open SDK. initialize creates one shared
 * API client, authorize sends a login request, share builds a media message per type, and
 * sendMessage posts it to a chat or the timeline. Replies come back through onResponse, which
 * routes subscribe-message results directly and delivers authorization and share results only when
 * their transaction matches the most recent request. The client, transaction and callbacks are
 * static, so all instances share them and each new request replaces the previous listener;
 * initialize must run before anything touches wxApi.
 */
package app.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.share.ShareListener;
import app.share.SubscribeCallback;

import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.ahcommon.util.FileUtils;
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils;
import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import platform.AuthListener;
import platform.ShareHandler;

import app.util.BitmapUtils;
import log.Logger2;

public class WeChatPlatform extends ShareHandler {

    /**
     * Created once by initialize and shared by every instance; null until then.
     */
    public static IWXAPI wxApi;
    /**
     * Set only on the instance whose initialize call created wxApi.
     */
    public Context context;

    // transaction of the latest request; responses carrying another transaction are ignored
    public static String pendingTransaction = "";
    /**
     * Share titles and texts longer than these limits are cut to their first 200 characters before
     * the message is built.
     */
    public static final int maxTitleLength = 200;
    public static final int maxDescriptionLength = 200;


    /**
     * Sent unchanged with every authorization request.
     */
    public static String authScope = "snsapi_userinfo";
    public static String authState = "none";
    /**
     * Static listeners that authorize, share and setSubscribeCallback overwrite, so only the
     * latest request's listener receives results.
     */
    public static AuthListener authCallback;

    public static ShareListener shareCallback;


    public static SubscribeCallback subscribeCallback;

    public WeChatPlatform(PlatformType platformType) {
        super(platformType);
    }

    @Override
    public void initialize(Context applicationContext) {
        // The guard on the static client turns later calls, from any instance, into no-ops.
        if (wxApi == null) {
            this.context = applicationContext;
            String appId = AppConstants.MapKeys.wxKey;
            wxApi = WXAPIFactory.createWXAPI(applicationContext, appId);
            wxApi.registerApp(appId);
        }
    }

    @Override
    public boolean isAppInstalled() {
        // Dereferences wxApi, so initialize must have run first.
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void authorize(AuthListener callback) {
        authCallback = callback;
        SendAuth.Req request = new SendAuth.Req();
        request.scope = authScope;
        request.state = authState;
        // Records the transaction so that onResponse accepts only the reply to this request. If
        // sendReq returns false, the error goes straight to the listener.
        request.transaction = pendingTransaction = buildTransaction("authorize");
        if (!wxApi.sendReq(request)) {
            authCallback.onError(AuthEnum.WECHAT, new Exception("wechat sendReq fail in auth"));
        }
    }

    public final String buildTransaction(final String type) {
        // Example: "authorize" becomes authorize followed by the current epoch milliseconds; a
        // null type yields the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void share(ShareMedia shareMedia, ShareListener platformShareListener) {
        shareCallback = platformShareListener;
        // The thumbnail is replaced with a 90x90 center crop before any message type reads it.
        if (shareMedia.getThumbnail() != null) {
            shareMedia.setThumbnail(createThumbnail(shareMedia.getThumbnail()));
        }
        if (shareMedia.getTitle() != null && shareMedia.getTitle().length() > maxTitleLength) {
            shareMedia.setTitle(shareMedia.getTitle().substring(0, maxTitleLength));
        }
        if (shareMedia.getText() != null && shareMedia.getText().length() > maxDescriptionLength) {
            shareMedia.setText(shareMedia.getText().substring(0, maxDescriptionLength));
        }
        // Each branch fills mediaObject plus the title, description and thumbnail fields its type
        // uses. Types without a branch are reported as unsupported, and nothing is sent.
        WXMediaMessage message = new WXMediaMessage();
        if (shareMedia.getType() == ShareMedia.TYPE.WEB) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareMedia.getMusicUrl();
            message.mediaObject = webpageObject;
            message.title = shareMedia.getTitle();
            message.description = shareMedia.getText();
            message.thumbData = BitmapUtils.bitmapToBytes(shareMedia.getThumbnail());
        } else if (shareMedia.getType() == ShareMedia.TYPE.TEXT) {
            WXTextObject wxTextObject = new WXTextObject();
            wxTextObject.text = shareMedia.getWebUrl();
            message.mediaObject = wxTextObject;
            message.description = shareMedia.getText();
        } else if (shareMedia.getType() == ShareMedia.TYPE.IMAGE) {
            WXImageObject imageObject = new WXImageObject(shareMedia.getBitmap());
            message.mediaObject = imageObject;
            if (shareMedia.getImageObject() != null) {
                // A 150x150 thumbnail is added only when the media carries an image object; the
                // scaled copy is recycled once its bytes are taken.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(shareMedia.getBitmap(), 150, 150, true);
                message.thumbData = BitmapUtils.bitmapToBytes(thumbBmp);
                thumbBmp.recycle();
            }
        } else if (shareMedia.getType() == ShareMedia.TYPE.MUSIC) {
            WXMusicObject musicObject = new WXMusicObject();
            musicObject.musicUrl = shareMedia.getMusicUrl();
            message.mediaObject = musicObject;
            message.title = shareMedia.getTitle();
            message.description = shareMedia.getText();
            message.thumbData = BitmapUtils.bitmapToBytes(shareMedia.getThumbnail());
        } else if (shareMedia.getType() == ShareMedia.TYPE.VIDEO) {
            WXVideoObject videoObject = new WXVideoObject();
            videoObject.videoUrl = shareMedia.getMusicUrl();
            message.mediaObject = videoObject;
            message.title = shareMedia.getTitle();
            message.description = shareMedia.getText();
            message.thumbData = BitmapUtils.bitmapToBytes(shareMedia.getThumbnail());
        } else if (shareMedia.getType() == ShareMedia.TYPE.FILE) {
            WXFileObject fileObject = new WXFileObject();
            fileObject.filePath = FileUtils.getShareFileUri(shareMedia.getFile());
            message.mediaObject = fileObject;
            message.title = shareMedia.getTitle();
        } else {
            if (shareCallback != null) {
                shareCallback.onError(platform, new Exception("this kind of sharing is not supported in wechat"));
            }
            return;
        }
        // images are prepared asynchronously before the message is sent
        if (shareMedia.getType() == ShareMedia.TYPE.IMAGE) {
            // For images, the send happens in the compression callback, after the WXImageObject
            // built above is swapped for the compressed one.
            ShareImageUtils.compressToWeChat(shareMedia.getBitmap(), wxImageObject -> shareWithImage(message, shareMedia, wxImageObject));
        } else {
            sendMessage(shareMedia, message);
        }
    }

    public final void shareWithImage(WXMediaMessage message, ShareMedia shareMedia, WXImageObject wxImageObject) {
        message.mediaObject = wxImageObject;
        sendMessage(shareMedia, message);
    }

    private Bitmap createThumbnail(Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();

        // Scales by the larger of the two ratios so the shorter side becomes 90 and the longer
        // side overflows, then shifts half the overflow off each edge. Example: a 180x90 image
        // gives ratios 0.5 and 1.0, and both become 1.0. The image stays 180x90 and is offset by
        // 45 on x and 0 on y, which draws its middle 90x90.
        float BITMAP_SCALE = 90f;
        float scaleWidth = BITMAP_SCALE / width;
        float scaleHeight = BITMAP_SCALE / height;
        scaleWidth = Math.max(scaleWidth, scaleHeight);
        scaleHeight = Math.max(scaleWidth, scaleHeight);

        float realWidth = scaleWidth * width;
        float realHeight = scaleHeight * height;
        float startDrawPositionX = (realWidth - BITMAP_SCALE) / 2;
        float startDrawPositionY = (realHeight - BITMAP_SCALE) / 2;

        Matrix matrix = new Matrix();
        // Both scales equal the larger ratio here, so the argument order does not change the
        // result.
        matrix.postScale(scaleHeight, scaleWidth);
        matrix.postTranslate(-startDrawPositionX, -startDrawPositionY);
        Bitmap thumb = Bitmap.createBitmap((int) BITMAP_SCALE, (int) BITMAP_SCALE, Bitmap.Config.ARGB_8888);
        thumb.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(thumb);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(origin, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return thumb;
    }

    public void onResponse(BaseResp resp) {
        int type = resp.getType();
        // subscribe message response
        if (type == 18) {
            SubscribeMessage.Resp response = (SubscribeMessage.Resp) resp;
            handleSubscribeResponse(response);
        }
        // Replies to an earlier, superseded request stop here.
        if (!pendingTransaction.equals(resp.transaction)) {
            return;
        }
        switch (type) {
            case 1: // authorization
                SendAuth.Resp response = (SendAuth.Resp) resp;
                handleAuthResponse(response);
                break;
            case 2: // message sent to WeChat
                SendMessageToWX.Resp response2 = (SendMessageToWX.Resp) resp;
                handleShareResponse(response2);
                break;
        }
    }

    public IWXAPI getApi() {
        return wxApi;
    }

    public final void handleAuthResponse(SendAuth.Resp response) {
        // Maps user cancel to onCancel, success to onSuccess with the authorization code, and any
        // other error code to onError with its errStr; each step is skipped when no listener is
        // set.
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: // user cancels
                if (authCallback != null) {
                    authCallback.onCancel(AuthEnum.WECHAT);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (authCallback != null) {
                    authCallback.onSuccess(AuthEnum.WECHAT, response.code);
                }
                break;
            default:
                if (authCallback != null) {
                    authCallback.onError(AuthEnum.WECHAT, new Exception(response.errStr));
                }
                break;
        }
    }

    public final void handleShareResponse(SendMessageToWX.Resp response) {
        // Uses the same three-way mapping as authorization, reported against this handler's
        // platform.
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: // user cancels
                if (shareCallback != null) {
                    shareCallback.onCancel(platform);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (shareCallback != null) {
                    shareCallback.onSuccess(platform);
                }
                break;
            default:
                if (shareCallback != null) {
                    shareCallback.onError(platform, new Exception(response.errStr));
                }
                break;
        }
    }

    public final void handleSubscribeResponse(SubscribeMessage.Resp response) {
        Logger2.error("openId===========", response.openId);
        Logger2.error("resp.action===========", response.action);
        Logger2.error("scene===========", response.scene + "");
        Logger2.error("resp.template_id===========", response.templateID);
        Logger2.error("resp.reserved===========", response.reserved);
        // Unlike the auth and share handlers, this path uses subscribeCallback without a null
        // check, so it must be set before a subscribe reply arrives.
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL: // user cancels
                subscribeCallback.onCancel();
                break;
            case BaseResp.ErrCode.ERR_OK:
                subscribeCallback.onSubscribeResult(response);
                break;
            default:
                subscribeCallback.onError();
                break;
        }
    }

    public void setSubscribeCallback(SubscribeCallback subscribeCallback) {
        // Stored statically, so it applies to every instance.
        WeChatPlatform.subscribeCallback = subscribeCallback;
    }

    public void sendMessage(ShareMedia shareMedia, WXMediaMessage message) {
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.message = message;
        // The transaction is the media type name plus milliseconds, for example WEB followed by
        // the time, and it becomes the only one onResponse will accept.
        request.transaction = pendingTransaction = buildTransaction(shareMedia.getType().name());
        // WECHAT posts to a chat and WEIXIN_CIRCLE to the timeline; any other platform leaves the
        // request's default scene.
        if (this.platform == PlatformType.WECHAT) {
            request.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (this.platform == PlatformType.WEIXIN_CIRCLE) {
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // A false return means the request was not sent, so the error is reported at once and no
        // reply is expected.
        if (!wxApi.sendReq(request)) {
            if (shareCallback != null) {
                shareCallback.onError(platform, new Exception("wechat sendReq fail in sharing"));
            }
        }
    }
}
