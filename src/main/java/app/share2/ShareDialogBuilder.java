/*
 * Collects share-panel action items through chained add methods, then shows them in a SharePanel
 * as a popup or an anchored bubble, or builds the panel view without showing it. The activity and
 * lifecycle host are held only through weak references. Each show path does nothing if the
 * activity is gone or no items were added. The panel is built lazily on first use and reused
 * afterwards, and a static timestamp throttles showing across every builder instance. The
 * share-channel items all route their clicks through one shared ShareRequest, after a media review
 * check.
 */
package app.share2;

import app.share.ShareRequest;
import shareitem.ActionItem;
import app.share.menu.ArticleOperations;
import app.share.menu.BlockPostShare;
import app.share.menu.BlockUserShare;
import app.share.menu.BookInfoShare;
import app.share.menu.BoutiqueFunc;
import app.share.menu.CopyLinkFunc;
import app.share.menu.FavorShare;
import app.share.menu.FontSizeItem;
import app.share.menu.MapLayersShare;
import app.share.menu.PostTopFunc;
import app.share.menu.QqShareItem;
import app.share.menu.QzoneShareItem;
import app.share.menu.ReportItem;
import app.share.menu.SavePictureItem;
import app.share.menu.ShareActionListener;
import app.share.menu.SinaWeiboShareItem;
import app.share.menu.WeChatCircleShare;
import app.share.menu.WeChatShare;
import app.util.CollectionUtils;
import app.core.UserSession;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.extensions.YoungModeExtKt;
import com.brimemex.dls.marble.moudle.report.ContentType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import share.SharePanel;

/**
 * 构建分享面板
 */
public class ShareDialogBuilder {
  /**
   * Throttle window: a show call is honoured only if strictly more than this many milliseconds
   * have passed since the last successful show.
   */
  public final static int MIN_INTERVAL_MS = 1000;
  /**
   * Static, so the throttle is shared by all builders in the process; zero means nothing has been
   * shown yet, and getView never updates it.
   */
  public static long lastShareTime = 0;
  /**
   * Panel items in insertion order, handed to the SharePanel when that is first created.
   */
  public final List<ActionItem> shareItems = new ArrayList<>();
  /**
   * Created lazily by the first show path or by getView, then reused, so a host changed through
   * setFragment after that point does not reach it.
   */
  public SharePanel sharePanel;
  /**
   * Applied through setDismissable only by show and showDefault; showAtWithFlag and getView ignore
   * it.
   */
  public boolean autoDismiss = true;
  /**
   * Weak so the builder does not keep the activity alive; every show path and getView checks it
   * for null first.
   */
  public final WeakReference<BaseActivity> activityRef;
  /**
   * Lifecycle owner passed to the panel, to analytics and to several items; it is the fragment, or
   * the activity itself when no fragment is given.
   */
  public WeakReference<LifecycleOwner> hostRef;
  /**
   * Reapplied to the panel on every successful show call when non-null.
   */
  public SharePanel.DismissListener panelListener;

  /**
   * A null fragment makes the activity double as the lifecycle host.
   */
  public ShareDialogBuilder(BaseActivity activity, @Nullable Fragment fragment) {
    activityRef = new WeakReference<>(activity);
    if (fragment == null) {
      hostRef = new WeakReference<>(activity);
    } else {
      hostRef = new WeakReference<>(fragment);
    }
  }

  public static ShareDialogBuilder forActivity(BaseActivity activity) {
    return new ShareDialogBuilder(activity, null);
  }

  public static ShareDialogBuilder forFragment(BaseActivity activity, @NonNull Fragment fragment) {
    return new ShareDialogBuilder(activity, fragment);
  }

  /**
   * Shows the panel as a popup, subject to the activity, item and throttle checks.
   */
  public void show() {
    if (activityRef.get() == null || CollectionUtils.isCollectionEmpty(shareItems)) {
      return;
    }
    long now = System.currentTimeMillis();
    // Example: after a show at t=5000, a call at t=6000 is dropped because the difference of 1000
    // is not greater than 1000, while a call at t=6001 shows; only a shown panel moves
    // lastShareTime.
    if (lastShareTime == 0 || (now - lastShareTime) > MIN_INTERVAL_MS) {
      if (sharePanel == null) {
        sharePanel = new SharePanel(activityRef.get(), hostRef.get(), shareItems);
      }
      if (panelListener != null) {
        sharePanel.setDismissListener(panelListener);
      }
      sharePanel.setDismissable(autoDismiss);
      sharePanel.showPopup();
      lastShareTime = now;
    }
  }

  /**
   * Bubble variant with the flag fixed to false.
   */
  public void showAt(View anchor) {
    showAtWithFlag(anchor, false);
  }

  /**
   * Same guards and throttle as show, but presents a bubble at the anchor and never applies
   * autoDismiss.
   */
  public void showAtWithFlag(View anchor, boolean flag) {
    if (activityRef.get() == null || CollectionUtils.isCollectionEmpty(shareItems)) {
      return;
    }
    long now = System.currentTimeMillis();
    if (lastShareTime == 0 || (now - lastShareTime) > MIN_INTERVAL_MS) {
      if (sharePanel == null) {
        sharePanel = new SharePanel(activityRef.get(), hostRef.get(), shareItems);
      }
      if (panelListener != null) {
        sharePanel.setDismissListener(panelListener);
      }
      sharePanel.showBubble(anchor, flag);
      lastShareTime = now;
    }
  }

  /**
   * Identical step for step to show.
   */
  public void showDefault() {
    if (activityRef.get() == null || CollectionUtils.isCollectionEmpty(shareItems)) {
      return;
    }
    long now = System.currentTimeMillis();
    if (lastShareTime == 0 || (now - lastShareTime) > MIN_INTERVAL_MS) {
      if (sharePanel == null) {
        sharePanel = new SharePanel(activityRef.get(), hostRef.get(), shareItems);
      }
      if (panelListener != null) {
        sharePanel.setDismissListener(panelListener);
      }
      sharePanel.setDismissable(autoDismiss);
      sharePanel.showPopup();
      lastShareTime = now;
    }
  }

  /**
   * Builds the popup view without showing it, so the throttle, lastShareTime and the listener play
   * no part. Returns null when the activity is gone or there are no items. If it creates the
   * panel, it uses the constructor without a host, and later show calls reuse that panel.
   */
  public View getView() {
    if (activityRef.get() == null || CollectionUtils.isCollectionEmpty(shareItems)) {
      return null;
    }
    if (sharePanel == null) {
      sharePanel = new SharePanel(activityRef.get(), shareItems);
    }
    return sharePanel.buildPopupView();
  }

  public ShareDialogBuilder setListener(SharePanel.DismissListener listener) {
    panelListener = listener;
    return this;
  }

  public ShareDialogBuilder setAutoDismiss(boolean autoDismiss) {
    this.autoDismiss = autoDismiss;
    return this;
  }

  /**
   * Each add method appends an item and returns this for chaining. Items capture activityRef.get()
   * or hostRef.get() at the time of the call, so items added before setFragment keep the earlier
   * host.
   */
  public ShareDialogBuilder addLabel(String labelId) {
    shareItems.add(new BlockUserShare(labelId, activityRef.get()));
    return this;
  }

  /**
   * Adds a BlockUserShare that also takes the current blocked state and a listener.
   */
  public ShareDialogBuilder addLabelWithCallback(String labelId, boolean isBlocked, BlockUserShare.BlockListener listener) {
    shareItems.add(new BlockUserShare(activityRef.get(), labelId, isBlocked, listener));
    return this;
  }

  public ShareDialogBuilder addButton(String buttonId) {
    shareItems.add(new BlockPostShare(buttonId, activityRef.get()));
    return this;
  }

  public ShareDialogBuilder addToggle(boolean showDetailMode) {
    shareItems.add(new BookInfoShare(showDetailMode, activityRef.get()));
    return this;
  }

  /**
   * Appends a CopyLinkFunc built from the given string.
   */
  public ShareDialogBuilder addHeader(String headerTitle) {
    shareItems.add(new CopyLinkFunc(headerTitle));
    return this;
  }

  /**
   * Passes an empty subtitle; addOptionWithSubtitle supplies a real one.
   */
  public ShareDialogBuilder addOption(String optionName, int optionCount, boolean enableFlag, ArticleOperations.DeleteDialogListener deleteListener) {
    shareItems.add(new ArticleOperations(activityRef.get(), optionName, optionCount, enableFlag, deleteListener, ""));
    return this;
  }

  public ShareDialogBuilder addOptionWithSubtitle(String optionName, String subtitle, int optionCount, boolean enableFlag, ArticleOperations.DeleteDialogListener deleteListener) {
    shareItems.add(new ArticleOperations(activityRef.get(), optionName, optionCount, enableFlag, deleteListener, subtitle));
    return this;
  }

  public ShareDialogBuilder addLink(String linkType, String linkData) {
    shareItems.add(new FavorShare(linkType, linkData, activityRef.get(), hostRef.get()));
    return this;
  }

  public ShareDialogBuilder addLinkWithCallback(String linkType, String linkData, FavorShare.FavorListener callback) {
    shareItems.add(new FavorShare(linkType, linkData, callback, activityRef.get(), hostRef.get()));
    return this;
  }

  /**
   * Wraps the arguments in an anonymous ActionItem; with a null listener its clicks do nothing.
   */
  public ShareDialogBuilder addCustomItem(int funType, @DrawableRes int iconResId, String title, ShareActionListener listener) {
    shareItems.add(new ActionItem() {
      @Override
      public int getFuncType() {
        return funType;
      }

      @Override
      public int getIconRes() {
        return iconResId;
      }

      @Override
      public String getTitle() {
        return title;
      }

      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        if (listener != null) {
          listener.onLayerAction(icon, text, panel);
        }
      }
    });
    return this;
  }

  /**
   * Null items are skipped rather than added.
   */
  public ShareDialogBuilder addItem(ActionItem item) {
    if (item != null) {
      shareItems.add(item);
    }
    return this;
  }

  public ShareDialogBuilder addAction(ShareActionListener listener) {
    shareItems.add(new MapLayersShare(listener));
    return this;
  }

  /**
   * BoutiqueFunc receives the host but not the activity.
   */
  public ShareDialogBuilder addPlatformItem(int platformType, String sourceType, String sourceId, String tag, BoutiqueFunc.BoutiqueCallback callback) {
    shareItems.add(new BoutiqueFunc(platformType, sourceType, sourceId, tag, callback, hostRef.get()));
    return this;
  }

  public ShareDialogBuilder addRewardItem(int rewardType, String contentType, String contentId, int rewardCount, PostTopFunc.PostTopCallback callback) {
    shareItems.add(new PostTopFunc(rewardType, contentType, contentId, rewardCount, callback, hostRef.get()));
    return this;
  }

  /**
   * Report items are left out while isYoungModeOpen holds for the current session, and the builder
   * stays chainable either way.
   */
  public ShareDialogBuilder addContent(ContentType contentType, String contentId) {
    if (YoungModeExtKt.isYoungModeOpen(UserSession.getInstance())) {
      return this;
    }
    shareItems.add(new ReportItem(contentType, contentId, activityRef.get()).setOwner(hostRef.get()));
    return this;
  }

  public ShareDialogBuilder addContentWithTitle(ContentType contentType, String contentId, String contentTitle) {
    if (YoungModeExtKt.isYoungModeOpen(UserSession.getInstance())) {
      return this;
    }
    shareItems.add(new ReportItem(contentType, contentId, contentTitle, activityRef.get()).setOwner(hostRef.get()));
    return this;
  }

  public ShareDialogBuilder addContentWithTitleAndSubtitle(ContentType contentType, String contentId, String contentTitle, String extraText) {
    if (YoungModeExtKt.isYoungModeOpen(UserSession.getInstance())) {
      return this;
    }
    shareItems.add(new ReportItem(contentType, contentId, contentTitle, extraText, activityRef.get()).setOwner(hostRef.get()));
    return this;
  }

  /**
   * The supplied item is given the current host through setOwner before it is added, and it is
   * also dropped in young mode.
   */
  public ShareDialogBuilder addContentItem(ReportItem item) {
    if (YoungModeExtKt.isYoungModeOpen(UserSession.getInstance())) {
      return this;
    }
    shareItems.add(item.setOwner(hostRef.get()));
    return this;
  }

  /**
   * Needs neither the activity nor the host.
   */
  public ShareDialogBuilder addImageItem(String subDir, String fileName, Bitmap bitmap) {
    shareItems.add(new SavePictureItem(subDir, fileName, bitmap));
    return this;
  }

  /**
   * Sets the request's activity before the channel items are created, then appends all five
   * channels; the labels are only forwarded to analytics.
   */
  public ShareDialogBuilder addShareChannels(final ShareRequest request, final String... labels) {
    request.setActivity(activityRef.get());
    shareItems.addAll(createChannelItems(request, labels));
    return this;
  }

  public ShareDialogBuilder addCallback(FontSizeItem.FontSizeListener callback) {
    shareItems.add(new FontSizeItem(hostRef.get(), callback));
    return this;
  }

  /**
   * Builds five channels in fixed order: WeChatShare, WeChatCircleShare, SinaWeiboShareItem,
   * QqShareItem, QzoneShareItem. Every channel shares the same request, so each click overwrites
   * its platform before calling share.
   */
  public final List<ActionItem> createChannelItems(final ShareRequest request, final String... labels) {
    List<ActionItem> channels = new ArrayList<>();
    channels.add(new WeChatShare() {
      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        // A pending review stops the click before analytics, sharing or dismissal, leaving the
        // panel open.
        boolean blocked = checkPending(request);
        if (blocked) {
          return;
        }
        // Analytics is logged before sharing here and in the other WeChat and QQ friend items.
        AnalysisApi.clickModItem(hostRef.get(), "sharePanel", "wxFriend", labels);
        // The platform must be set before share() because the request object is shared by every
        // channel.
        request.setPlatform(getPlatformType());
        request.share();
        panel.dismissPopup();
      }
    });
    channels.add(new WeChatCircleShare() {
      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        boolean blocked = checkPending(request);
        if (blocked) {
          return;
        }
        AnalysisApi.clickModItem(hostRef.get(), "sharePanel", "wxMoment", labels);
        request.setPlatform(getPlatformType());
        request.share();
        panel.dismissPopup();
      }
    });
    channels.add(new SinaWeiboShareItem() {
      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        boolean blocked = checkPending(request);
        if (blocked) {
          return;
        }
        // For this item and the Qzone one, share runs before the analytics call.
        request.setPlatform(getPlatformType());
        request.share();
        AnalysisApi.clickModItem(hostRef.get(), "sharePanel", "weibo", labels);
        panel.dismissPopup();
      }
    });
    channels.add(new QqShareItem() {
      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        boolean blocked = checkPending(request);
        if (blocked) {
          return;
        }
        AnalysisApi.clickModItem(hostRef.get(), "sharePanel", "qqFriend", labels);
        request.setPlatform(getPlatformType());
        request.share();
        panel.dismissPopup();
      }
    });
    channels.add(new QzoneShareItem() {
      @Override
      public void onClick(ImageView icon, TextView text, SharePanel panel) {
        boolean blocked = checkPending(request);
        if (blocked) {
          return;
        }
        request.setPlatform(getPlatformType());
        request.share();
        AnalysisApi.clickModItem(hostRef.get(), "sharePanel", "qqZone", labels);
        panel.dismissPopup();
      }
    });
    return channels;
  }

  /**
   * 继续使用原来的Activity，更换Fragment
   */
  public ShareDialogBuilder setFragment(LifecycleOwner fragment) {
    // Replaces only the host; the activity reference stays, and an already created panel or
    // already added items keep the old host.
    hostRef = new WeakReference<>(fragment);
    return this;
  }

  /**
   * Returns true after a toast when the media state is IGNORE or WAIT. Any other state, including
   * null, returns false and lets the share go on.
   */
  public final boolean checkPending(ShareRequest request) {
    String notice = request.getMedia().getState();
    if ("IGNORE".equals(notice) || "WAIT".equals(notice)) {
      AHToastUtils.showPlainToast("请耐心等待审核通过后再分享哦");
      return true;
    }
    return false;
  }
}
