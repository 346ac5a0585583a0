/*
 * Holds typed references to the activity_settings_switch layout: a ScrollView root containing a
 * TopbarLayout, five CommonSwitch views, four ImageViews, seven TextViews, and three
 * ConstraintLayout helpers (a Barrier and two Groups). inflate creates the layout and hands the
 * root to bind. bind resolves all twenty children by id in a fixed order and throws on the first
 * one that is absent. A caller can also call bind on a root it inflated itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.widget.CommonSwitch;

/**
 * All twenty-one references, root included, are final and marked non-null, and the holder exposes
 * them directly as public fields.
 */
public final class SettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that sits in the view tree with its own id. That is why
   * it can be found and held like any other view.
   */
  @NonNull
  public final Barrier barrierCheckIn;

  /**
   * A Group is a ConstraintLayout helper. Setting its visibility applies that visibility to every
   * view it references, so code can toggle a whole set of views through this one reference.
   */
  @NonNull
  public final Group groupLogonSwitch;

  /**
   * Same kind of helper as groupLogonSwitch, referencing its own set of views.
   */
  @NonNull
  public final Group groupUnLoginArrow;

  @NonNull
  public final ImageView ivArrowCheckInAlert;

  @NonNull
  public final ImageView ivArrowHeavenLadderAlert;

  @NonNull
  public final ImageView ivArrowWechatPushAlert;

  @NonNull
  public final ImageView ivAutoVideoOpenAlert;

  @NonNull
  public final CommonSwitch switchAutoVideoOpenAlert;

  @NonNull
  public final CommonSwitch switchCheckInAlert;

  @NonNull
  public final CommonSwitch switchHeavenLadderAlert;

  @NonNull
  public final CommonSwitch switchPadUi;

  @NonNull
  public final CommonSwitch switchRecommendSetting;

  @NonNull
  public final TopbarLayout topbarSettingSwitch;

  @NonNull
  public final TextView tvAutoVideoOpenAlert;

  @NonNull
  public final TextView tvTitleCheckInAlert;

  @NonNull
  public final TextView tvTitleHeavenLadderAlert;

  @NonNull
  public final TextView tvTitleRecommend;

  @NonNull
  public final TextView tvWechatPush;

  @NonNull
  public final TextView txtPadUi;

  @NonNull
  public final TextView txtPadUiTip;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Because the twenty
   * views share only a few types, swapping two TextView or CommonSwitch arguments would still
   * compile, so the call in bind must keep this order.
   */
  public SettingsSwitchBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierCheckIn,
      @NonNull Group groupLogonSwitch, @NonNull Group groupUnLoginArrow,
      @NonNull ImageView ivArrowCheckInAlert, @NonNull ImageView ivArrowHeavenLadderAlert,
      @NonNull ImageView ivArrowWechatPushAlert, @NonNull ImageView ivAutoVideoOpenAlert,
      @NonNull CommonSwitch switchAutoVideoOpenAlert, @NonNull CommonSwitch switchCheckInAlert,
      @NonNull CommonSwitch switchHeavenLadderAlert, @NonNull CommonSwitch switchPadUi,
      @NonNull CommonSwitch switchRecommendSetting, @NonNull TopbarLayout topbarSettingSwitch,
      @NonNull TextView tvAutoVideoOpenAlert, @NonNull TextView tvTitleCheckInAlert,
      @NonNull TextView tvTitleHeavenLadderAlert, @NonNull TextView tvTitleRecommend,
      @NonNull TextView tvWechatPush, @NonNull TextView txtPadUi, @NonNull TextView txtPadUiTip) {
    this.rootView = rootView;
    this.barrierCheckIn = barrierCheckIn;
    this.groupLogonSwitch = groupLogonSwitch;
    this.groupUnLoginArrow = groupUnLoginArrow;
    this.ivArrowCheckInAlert = ivArrowCheckInAlert;
    this.ivArrowHeavenLadderAlert = ivArrowHeavenLadderAlert;
    this.ivArrowWechatPushAlert = ivArrowWechatPushAlert;
    this.ivAutoVideoOpenAlert = ivAutoVideoOpenAlert;
    this.switchAutoVideoOpenAlert = switchAutoVideoOpenAlert;
    this.switchCheckInAlert = switchCheckInAlert;
    this.switchHeavenLadderAlert = switchHeavenLadderAlert;
    this.switchPadUi = switchPadUi;
    this.switchRecommendSetting = switchRecommendSetting;
    this.topbarSettingSwitch = topbarSettingSwitch;
    this.tvAutoVideoOpenAlert = tvAutoVideoOpenAlert;
    this.tvTitleCheckInAlert = tvTitleCheckInAlert;
    this.tvTitleHeavenLadderAlert = tvTitleHeavenLadderAlert;
    this.tvTitleRecommend = tvTitleRecommend;
    this.tvWechatPush = tvWechatPush;
    this.txtPadUi = txtPadUi;
    this.txtPadUiTip = txtPadUiTip;
  }

  /**
   * Returns the root typed as ScrollView rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's ScrollView root that bind
    // casts, not the parent.
    View root = inflater.inflate(R.layout.activity_settings_switch, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Twenty lookups run from barrier_check_in to txt_pad_ui_tip, and id is overwritten before
    // each one, so after a break it holds only the id that failed. For example, if switch_pad_ui
    // is absent, the eleventh lookup breaks, the nine views after it are never searched, and the
    // message names switch_pad_ui.
    missingId: {
      id = R.id.barrier_check_in;
      // The found view is assigned straight to the declared type. A view with this id but of
      // another class fails here with ClassCastException rather than returning null.
      Barrier barrierCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckIn == null) {
        break missingId;
      }

      id = R.id.group_logon_switch;
      Group groupLogonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupLogonSwitch == null) {
        break missingId;
      }

      id = R.id.group_un_login_arrow;
      Group groupUnLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupUnLoginArrow == null) {
        break missingId;
      }

      // The four ImageView lookups come next. Each is a separate required view, so removing any
      // one from the layout makes bind fail for the whole screen.
      id = R.id.iv_arrow_check_in_alert;
      ImageView ivArrowCheckInAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCheckInAlert == null) {
        break missingId;
      }

      id = R.id.iv_arrow_heaven_ladder_alert;
      ImageView ivArrowHeavenLadderAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHeavenLadderAlert == null) {
        break missingId;
      }

      id = R.id.iv_arrow_wechat_push_alert;
      ImageView ivArrowWechatPushAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWechatPushAlert == null) {
        break missingId;
      }

      id = R.id.iv_auto_video_open_alert;
      ImageView ivAutoVideoOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoVideoOpenAlert == null) {
        break missingId;
      }

      id = R.id.switch_auto_video_open_alert;
      CommonSwitch switchAutoVideoOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoVideoOpenAlert == null) {
        break missingId;
      }

      id = R.id.switch_check_in_alert;
      CommonSwitch switchCheckInAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchCheckInAlert == null) {
        break missingId;
      }

      id = R.id.switch_heaven_ladder_alert;
      CommonSwitch switchHeavenLadderAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchHeavenLadderAlert == null) {
        break missingId;
      }

      id = R.id.switch_pad_ui;
      CommonSwitch switchPadUi = ViewBindings.findChildViewById(rootView, id);
      if (switchPadUi == null) {
        break missingId;
      }

      id = R.id.switch_recommend_setting;
      CommonSwitch switchRecommendSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommendSetting == null) {
        break missingId;
      }

      id = R.id.topbar_setting_switch;
      TopbarLayout topbarSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topbarSettingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auto_video_open_alert;
      TextView tvAutoVideoOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoVideoOpenAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_check_in_alert;
      TextView tvTitleCheckInAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCheckInAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_heaven_ladder_alert;
      TextView tvTitleHeavenLadderAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeavenLadderAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_recommend;
      TextView tvTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_wechat_push;
      TextView tvWechatPush = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPush == null) {
        break missingId;
      }

      id = R.id.txt_pad_ui;
      TextView txtPadUi = ViewBindings.findChildViewById(rootView, id);
      if (txtPadUi == null) {
        break missingId;
      }

      id = R.id.txt_pad_ui_tip;
      TextView txtPadUiTip = ViewBindings.findChildViewById(rootView, id);
      if (txtPadUiTip == null) {
        break missingId;
      }

      // Reached only when all twenty views were found. The cast to ScrollView throws
      // ClassCastException if the root has another type.
      return new SettingsSwitchBinding((ScrollView) rootView, barrierCheckIn, groupLogonSwitch,
          groupUnLoginArrow, ivArrowCheckInAlert, ivArrowHeavenLadderAlert,
          ivArrowWechatPushAlert, ivAutoVideoOpenAlert, switchAutoVideoOpenAlert,
          switchCheckInAlert, switchHeavenLadderAlert, switchPadUi, switchRecommendSetting,
          topbarSettingSwitch, tvAutoVideoOpenAlert, tvTitleCheckInAlert,
          tvTitleHeavenLadderAlert, tvTitleRecommend, tvWechatPush, txtPadUi, txtPadUiTip);
    }
    // getResourceName returns the full name as package:type/entry, so the message names the view
    // rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
