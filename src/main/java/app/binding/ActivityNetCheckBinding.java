/*
 * Holds typed references to every view with an id in the activity_net_check layout, so callers
 * reach them without their own lookups. The two inflate overloads inflate that layout and hand its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one it cannot find. If all are found, bind passes them to the constructor, which only stores
 * them in final fields, and getRoot then gives back the LinearLayout root; a missing child instead
 * makes bind throw, naming the absent id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 网络检测
 */
public final class ActivityNetCheckBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts whatever root it receives to LinearLayout,
   * so a root of another type fails there even if every child is found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * line1 to line4 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * SuperTextView comes from the com.coorchice.library package; bind requires all three of these
   * to be present.
   */
  @NonNull
  public final SuperTextView stvResult;

  @NonNull
  public final SuperTextView stvRetry;

  @NonNull
  public final SuperTextView stvScreenshot;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvAid;

  @NonNull
  public final TextView tvAidLabel;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionLabel;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvBidLabel;

  @NonNull
  public final TextView tvCdn;

  @NonNull
  public final TextView tvCdnLabel;

  @NonNull
  public final TextView tvCpAid;

  @NonNull
  public final TextView tvCpBid;

  @NonNull
  public final TextView tvCpQq;

  @NonNull
  public final TextView tvCpWx;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceInfoLabel;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvIpLabel;

  @NonNull
  public final TextView tvMainSite;

  @NonNull
  public final TextView tvMainSiteLabel;

  @NonNull
  public final TextView tvMsgLabel;

  @NonNull
  public final TextView tvNetEnv;

  @NonNull
  public final TextView tvNetEnvLabel;

  @NonNull
  public final TextView tvNetEnvValue;

  @NonNull
  public final TextView tvNetTest;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqLabel;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvSystemVersionLabel;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxLabel;

  /**
   * TXCloudVideoView comes from the com.tencent.rtmp.ui package; it is the last child bind looks
   * up.
   */
  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * Declared after txVideoView but passed to the constructor between tvResultTitle and
   * tvSystemVersion; fields are assigned by name, so only the argument order used in bind has to
   * match the constructor.
   */
  @NonNull
  public final TextView tvServerIp;

  @NonNull
  public final TextView tvServerIpLabel;

  public ActivityNetCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull SuperTextView stvResult,
      @NonNull SuperTextView stvRetry, @NonNull SuperTextView stvScreenshot,
      @NonNull TopbarLayout topbar, @NonNull TextView tvAid, @NonNull TextView tvAidLabel,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppVersionLabel,
      @NonNull TextView tvBaseInfo, @NonNull TextView tvBid, @NonNull TextView tvBidLabel,
      @NonNull TextView tvCdn, @NonNull TextView tvCdnLabel, @NonNull TextView tvCpAid,
      @NonNull TextView tvCpBid, @NonNull TextView tvCpQq, @NonNull TextView tvCpWx,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceInfoLabel, @NonNull TextView tvIp,
      @NonNull TextView tvIpLabel, @NonNull TextView tvMainSite,
      @NonNull TextView tvMainSiteLabel, @NonNull TextView tvMsgLabel, @NonNull TextView tvNetEnv,
      @NonNull TextView tvNetEnvLabel, @NonNull TextView tvNetEnvValue,
      @NonNull TextView tvNetTest, @NonNull TextView tvQq, @NonNull TextView tvQqLabel,
      @NonNull TextView tvResultTitle, @NonNull TextView tvServerIp,
      @NonNull TextView tvServerIpLabel, @NonNull TextView tvSystemVersion,
      @NonNull TextView tvSystemVersionLabel, @NonNull TextView tvVideo,
      @NonNull TextView tvVideoLabel, @NonNull TextView tvWx, @NonNull TextView tvWxLabel,
      @NonNull TXCloudVideoView txVideoView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.stvResult = stvResult;
    this.stvRetry = stvRetry;
    this.stvScreenshot = stvScreenshot;
    this.topbar = topbar;
    this.tvAid = tvAid;
    this.tvAidLabel = tvAidLabel;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionLabel = tvAppVersionLabel;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBid = tvBid;
    this.tvBidLabel = tvBidLabel;
    this.tvCdn = tvCdn;
    this.tvCdnLabel = tvCdnLabel;
    this.tvCpAid = tvCpAid;
    this.tvCpBid = tvCpBid;
    this.tvCpQq = tvCpQq;
    this.tvCpWx = tvCpWx;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceInfoLabel = tvDeviceInfoLabel;
    this.tvIp = tvIp;
    this.tvIpLabel = tvIpLabel;
    this.tvMainSite = tvMainSite;
    this.tvMainSiteLabel = tvMainSiteLabel;
    this.tvMsgLabel = tvMsgLabel;
    this.tvNetEnv = tvNetEnv;
    this.tvNetEnvLabel = tvNetEnvLabel;
    this.tvNetEnvValue = tvNetEnvValue;
    this.tvNetTest = tvNetTest;
    this.tvQq = tvQq;
    this.tvQqLabel = tvQqLabel;
    this.tvResultTitle = tvResultTitle;
    this.tvSystemVersion = tvSystemVersion;
    this.tvSystemVersionLabel = tvSystemVersionLabel;
    this.tvVideo = tvVideo;
    this.tvVideoLabel = tvVideoLabel;
    this.tvWx = tvWx;
    this.tvWxLabel = tvWxLabel;
    this.txVideoView = txVideoView;
    // Assigned last, in field order rather than parameter order; since each assignment goes by
    // name, this order has no effect.
    this.tvServerIp = tvServerIp;
    this.tvServerIpLabel = tvServerIpLabel;
  }

  /**
   * Returns the same view object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that root is the layout's own root, not parent;
    // parent is still passed so the root's layout parameters can be built from it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_net_check, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_net_check layout and searches only below it for each id.
   */
  @NonNull
  public static ActivityNetCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id still
    // holding the id just tried, and only a full pass reaches the return inside the block. For
    // example, if tv_cdn and tv_ip were both absent, tv_cdn is checked first, so the method stops
    // there and only tv_cdn is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // line1 and line3 take their ids from com.lihang.R, while line2 and line4 use the app's own
      // R; any change to these ids has to keep that split.
      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.lihang.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.stv_result;
      SuperTextView stvResult = ViewBindings.findChildViewById(rootView, id);
      if (stvResult == null) {
        break missingId;
      }

      id = R.id.stv_retry;
      SuperTextView stvRetry = ViewBindings.findChildViewById(rootView, id);
      if (stvRetry == null) {
        break missingId;
      }

      id = R.id.stv_screenshot;
      SuperTextView stvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (stvScreenshot == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_aid;
      TextView tvAid = ViewBindings.findChildViewById(rootView, id);
      if (tvAid == null) {
        break missingId;
      }

      id = R.id.tv_aid_label;
      TextView tvAidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAidLabel == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_label;
      TextView tvAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_bid_label;
      TextView tvBidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLabel == null) {
        break missingId;
      }

      id = R.id.tv_cdn;
      TextView tvCdn = ViewBindings.findChildViewById(rootView, id);
      if (tvCdn == null) {
        break missingId;
      }

      id = R.id.tv_cdn_label;
      TextView tvCdnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCdnLabel == null) {
        break missingId;
      }

      id = R.id.tv_cp_aid;
      TextView tvCpAid = ViewBindings.findChildViewById(rootView, id);
      if (tvCpAid == null) {
        break missingId;
      }

      id = R.id.tv_cp_bid;
      TextView tvCpBid = ViewBindings.findChildViewById(rootView, id);
      if (tvCpBid == null) {
        break missingId;
      }

      id = R.id.tv_cp_qq;
      TextView tvCpQq = ViewBindings.findChildViewById(rootView, id);
      if (tvCpQq == null) {
        break missingId;
      }

      id = R.id.tv_cp_wx;
      TextView tvCpWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCpWx == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_info_label;
      TextView tvDeviceInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_ip_label;
      TextView tvIpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIpLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_site;
      TextView tvMainSite = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSite == null) {
        break missingId;
      }

      id = R.id.tv_main_site_label;
      TextView tvMainSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSiteLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_label;
      TextView tvMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_env;
      TextView tvNetEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvNetEnv == null) {
        break missingId;
      }

      id = R.id.tv_net_env_label;
      TextView tvNetEnvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetEnvLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_env_value;
      TextView tvNetEnvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetEnvValue == null) {
        break missingId;
      }

      id = R.id.tv_net_test;
      TextView tvNetTest = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTest == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_label;
      TextView tvQqLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLabel == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // tv_server_ip and its label are checked between tv_result_title and tv_system_version, the
      // same place they hold in the constructor's parameters.
      id = R.id.tv_server_ip;
      TextView tvServerIp = ViewBindings.findChildViewById(rootView, id);
      if (tvServerIp == null) {
        break missingId;
      }

      id = R.id.tv_server_ip_label;
      TextView tvServerIpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServerIpLabel == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_system_version_label;
      TextView tvSystemVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_label;
      TextView tvWxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLabel == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 45 children were found.
      id = R.id.txVideoView;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most of them share the
      // TextView type, so a swap would still compile and quietly bind the wrong view to a field.
      return new ActivityNetCheckBinding((LinearLayout) rootView, clContent, line1, line2, line3,
          line4, stvResult, stvRetry, stvScreenshot, topbar, tvAid, tvAidLabel, tvAppVersion,
          tvAppVersionLabel, tvBaseInfo, tvBid, tvBidLabel, tvCdn, tvCdnLabel, tvCpAid, tvCpBid,
          tvCpQq, tvCpWx, tvDeviceInfo, tvDeviceInfoLabel, tvIp, tvIpLabel, tvMainSite,
          tvMainSiteLabel, tvMsgLabel, tvNetEnv, tvNetEnvLabel, tvNetEnvValue, tvNetTest, tvQq,
          tvQqLabel, tvResultTitle, tvServerIp, tvServerIpLabel, tvSystemVersion,
          tvSystemVersionLabel, tvVideo, tvVideoLabel, tvWx, tvWxLabel, txVideoView);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // package:type/entry form, e.g. a missing tv_ip gives a name ending in id/tv_ip, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
