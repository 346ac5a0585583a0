/*
 * Handles share calls that arrive from a web page. handleEvent receives a function name and a
 * parsed CommentInfo, and either stores it as the page's share data and passes it to a listening
 * host, or shares it at once. A share builds a ShareMedia from the CommentInfo fields and wraps it
 * in a ShareRequest. That request is then shown in a ShareDialogBuilder channel picker or sent
 * straight to one mapped PlatformType. Image shares first load the picture through ImageLoader and
 * are sent only once a bitmap arrives. After a dialog or direct share, a self-removing observer on
 * the persistent "share_callback" channel runs onJsShareFinish() in the page when success is
 * reported.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alibaba.fastjson.JSON;
import listener.ImageLoadListener;
import image3.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.share2.ShareDialogBuilder;
import share.ShareManager;
import app.share.ShareRequest;
import app.share.wechat.WeChatPlatform;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo;
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment;

public class WebShareBridge extends AbstractWebJsCall<CommentInfo> {
    /**
     * Builds a web-type ShareMedia for the dialog path. The link fills musicUrl and the raw imgUrl
     * fills both image and description. No webUrl is set here and resolveImageUrl is not applied.
     */
    public static ShareMedia buildShareMedia(CommentInfo data) {
            return ShareMedia.builder(ShareMedia.TYPE.WEB)
                    .title(data.getTitle())
                    .text(data.getDesc())
                    .musicUrl(data.getLink())
                    .image(data.getImgUrl())
                    .description(data.getImgUrl())
                    .build();
    }

    /**
     * Maps the page's type string to a ContentType. Null or any unrecognised value, e.g. "video",
     * falls back to RELATION_GRAPH, the same result as "relationGraph".
     */
    public static ContentType parseContentType(String type) {
        if ("relationGraph".equals(type)) {
            return ContentType.RELATION_GRAPH;
        } else if ("article".equals(type)) {
            return ContentType.ARTICLE;
        } else if ("entry".equals(type)) {
            return ContentType.ENTRY;
        } else {
            return ContentType.RELATION_GRAPH;
        }
    }

    /**
     * A null data does nothing. When type is non-null, the dialog also gets content info from
     * parseContentType, referId and the title. handleEvent passes null for both, so that path
     * shows the plain dialog.
     */
    public static void shareBean(BaseActivity activity, CommentInfo data, String type, String referId) {
        if (data == null) {
            return;
        }
        if (type != null) {
            createShareBuilder(activity, data)
                    .addContentWithTitle(parseContentType(type), referId, data.getTitle())
                    .show();
        } else {
            createShareBuilder(activity, data).show();
        }
    }

    /**
     * Returns a dialog builder that has not been shown yet, so callers must call show(). platforms
     * is forwarded unchanged to addShareChannels.
     */
    public static ShareDialogBuilder createShareBuilder(BaseActivity activity, CommentInfo data,
                                                        String... platforms) {
        ShareMedia shareMedia = buildShareMedia(data);
        ShareRequest shareRequest = new ShareRequest(shareMedia);
        return ShareDialogBuilder.forActivity(activity)
                .addShareChannels(shareRequest, platforms);
    }


    /**
     * fragment.getActivity() is cast to BaseActivity, so the fragment must be attached to one.
     */
    public static ShareDialogBuilder createFragmentShareBuilder(BaseFragment fragment, CommentInfo data,
                                                        String... platforms) {
        ShareMedia shareMedia = buildShareMedia(data);
        ShareRequest shareRequest = new ShareRequest(shareMedia);
        return ShareDialogBuilder.forFragment((BaseActivity) fragment.getActivity(), fragment)
                .addShareChannels(shareRequest, platforms);
    }

    /**
     * A null or empty value gives "". Any value starting with "http", which also covers "https",
     * is returned as is. Anything else must be JSON object text, e.g. {"imageUrl":"a.png"} gives
     * "a.png".
     */
    public final String resolveImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            return imageUrl;
        }

        // Non-URL values are JSON objects carrying the image address
        return JSON.parseObject(imageUrl).getString("imageUrl");
    }

    /**
     * The page that owns the WebView. It holds the share data, leads to the host activity and
     * parent fragment, scopes the share observer and runs JavaScript back in the page.
     */
    public final WebPageFragment fragment;
    public WebShareBridge(@NonNull WebView conetxtView, @NonNull WebPageFragment fragment) {
        super(conetxtView, fragment);
        this.fragment = fragment;
    }

    /**
     * Static accessor the anonymous observer uses to reach the enclosing bridge's fragment.
     */
    public static WebPageFragment getFragment(WebShareBridge bridge) {
        return bridge.fragment;
    }

    /**
     * Function names other than "registerShareData" and "shareData" are ignored.
     */
    @Override
    public void handleEvent(
            @NonNull String funcName,
            @Nullable final CommentInfo arg,
            @NonNull Function1<Object, Unit> callback) {
        final FragmentActivity activity = fragment.getActivity();
        Fragment parentFragment = fragment.getParentFragment();
        // Stores arg on the page even when it is null. Non-null data then goes to the parent
        // fragment if it implements ShareRegisterListener, otherwise to the activity if that does;
        // the parent fragment wins and only one of them is told.
        if ("registerShareData".equals(funcName)) {
            fragment.setShareData(arg);
            if (parentFragment instanceof ShareRegisterListener) {
                if (arg != null) {
                    ((ShareRegisterListener) parentFragment).onRegisterShareData(arg, fragment);
                }
            } else if (activity instanceof ShareRegisterListener) {
                if (arg != null) {
                    ((ShareRegisterListener) activity).onRegisterShareData(arg, fragment);
                }
            }
        } else if ("shareData".equals(funcName)) {
            // Sharing needs a BaseActivity host, because ShareRequest and the dialog are given
            // one. On any other host nothing is shared and no observer is registered.
            if (activity instanceof BaseActivity) {
                if (arg == null) {
                    return;
                }
                String type = arg.getType();
                // With no type the user picks the channel in the full share dialog, and execution
                // then falls through to the result observer.
                if (type == null || type.isEmpty()) {
                    shareBean((BaseActivity) activity, arg, null, null);
                } else {
                    PlatformType pt = null;
                    // Maps page channel names to PlatformType. Any other string, e.g. "douyin",
                    // leaves pt null.
                    switch (type) {
                        case "wechat":
                            pt = PlatformType.WECHAT;
                            break;
                        case "timeline":
                            pt = PlatformType.WEIXIN_CIRCLE;
                            break;
                        case "weibo":
                            pt = PlatformType.SINA_WB;
                            break;
                        case "qq":
                            pt = PlatformType.QQ;
                            break;
                        case "qzone":
                            pt = PlatformType.QQ_ZONE;
                            break;
                    }
                    // The early return skips the share_callback observer, so the page never gets
                    // onJsShareFinish() on this path.
                    if (pt == null) {
                        // Unknown channel: copy the title and open WeChat directly
                        WeChatPlatform platform = (WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT);
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(arg.getTitle());
                        platform.initialize(activity);
                        platform.getApi().openWXApp();
                        return;
                    } else {
                        // The media type comes from contentType: "text" gives TEXT, "image" gives
                        // IMAGE, and anything else, null included, stays WEB. Unlike
                        // buildShareMedia, image fields here go through resolveImageUrl.
                        ShareMedia.TYPE mediaType = ShareMedia.TYPE.WEB;
                        if ("text".equals(arg.getContentType())) {
                            mediaType = ShareMedia.TYPE.TEXT;
                        } else if ("image".equals(arg.getContentType())) {
                            mediaType = ShareMedia.TYPE.IMAGE;
                        }
                        ShareMedia.Builder builder = new ShareMedia.Builder(mediaType);
                        builder.title(arg.getTitle())
                                .webUrl(arg.getLink())
                                .text(arg.getDesc())
                                .musicUrl(arg.getLink())
                                .image(resolveImageUrl(arg.getImgUrl()))
                                .description(resolveImageUrl(arg.getImgUrl()));
                        // The request is sent only after ImageLoader delivers a BitmapDrawable;
                        // any other Drawable type or a failed load sends nothing. The listener
                        // captures the builder and finalPt, and the observer below is registered
                        // before the load finishes.
                        if (mediaType == ShareMedia.TYPE.IMAGE) {
                            PlatformType finalPt = pt;
                            ImageLoader.newRequest(activity).load(resolveImageUrl(arg.getImgUrl()))
                                    .listener(new ImageLoadListener() {
                                        @Override
                                        public void onLoadSuccess(@NonNull final Drawable drawable) {
                                            if (drawable instanceof BitmapDrawable) {
                                                builder.bitmap(((BitmapDrawable) drawable).getBitmap());
                                                ShareRequest shareRequest = new ShareRequest(builder.build());
                                                shareRequest.setPlatform(finalPt).setActivity((BaseActivity) activity);
                                                shareRequest.share();
                                            }
                                        }

                                        @Override
                                        public void onLoadFail(@Nullable Drawable drawable) {

                                        }
                                    })
                                    .start();
                        } else {
                            // Text and web shares are sent at once to the chosen platform.
                            ShareRequest shareRequest = new ShareRequest(builder.build());
                            shareRequest.setPlatform(pt).setActivity((BaseActivity) activity);
                            shareRequest.share();
                        }
                    }
                }
                // Observes "share_callback" with the fragment as lifecycle owner and removes
                // itself on the first value it receives. Only "onSuccess" runs onJsShareFinish();
                // any other value, null included, just ends the wait. Each shareData call adds its
                // own observer.
                PersistentLiveData<String> shareCallback =
                        PersistentLiveData.createTyped("share_callback", String.class);
                shareCallback.observeSkippingStale(fragment, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (s != null) {
                            if (s.equals("onSuccess")) {
                                getFragment(WebShareBridge.this).evaluateJs("onJsShareFinish()");
                            }
                        }
                        shareCallback.removeObserver(this);
                    }
                });
            }
        }
    }

    /**
     * Implemented by a host activity or parent fragment that wants the share data a page
     * registers. It is only called with non-null data.
     */
    public interface ShareRegisterListener {
        void onRegisterShareData(@NonNull CommentInfo shareData, @NonNull WebPageFragment fragment);
    }
}
