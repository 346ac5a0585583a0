/*
 * Binds the single-insight detail screen to seventeen typed fields. Its ConstraintLayout root
 * holds a top bar, a scroll area, two constraint Groups and paired target views. inflate inflates
 * the layout without attaching, adds it to the parent only on request, and hands the root to bind.
 * bind resolves each child by id in the declared order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;

public final class SingleInsightDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarLayout barSingleInsight;

  @NonNull
  public final CircleImageView civHeadTarget;

  @NonNull
  public final CircleImageView civHeadTarget1;

  /**
   * A ConstraintLayout Group is itself a view in the layout, so it is found by id like any other
   * child and must be present for bind to succeed.
   */
  @NonNull
  public final Group groupBottomWithPic;

  @NonNull
  public final Group groupBottomWithoutPic;

  @NonNull
  public final ImageView ivInsight;

  @NonNull
  public final RoundImageView rivTargetCover;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTargetTitle1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUsernameTarget;

  @NonNull
  public final TextView tvUsernameTarget1;

  @NonNull
  public final UserPortraitView upAvatar;

  @NonNull
  public final View viewDivider;

  /**
   * Assigns the arguments unchanged and performs no null or type checks, so building an instance
   * directly skips the guarantees that bind gives.
   */
  public SingleInsightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarLayout barSingleInsight, @NonNull CircleImageView civHeadTarget,
      @NonNull CircleImageView civHeadTarget1, @NonNull Group groupBottomWithPic,
      @NonNull Group groupBottomWithoutPic, @NonNull ImageView ivInsight,
      @NonNull RoundImageView rivTargetCover, @NonNull ScrollView scroll,
      @NonNull TextView tvInsight, @NonNull TextView tvTargetTitle,
      @NonNull TextView tvTargetTitle1, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUsernameTarget, @NonNull TextView tvUsernameTarget1,
      @NonNull UserPortraitView upAvatar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barSingleInsight = barSingleInsight;
    this.civHeadTarget = civHeadTarget;
    this.civHeadTarget1 = civHeadTarget1;
    this.groupBottomWithPic = groupBottomWithPic;
    this.groupBottomWithoutPic = groupBottomWithoutPic;
    this.ivInsight = ivInsight;
    this.rivTargetCover = rivTargetCover;
    this.scroll = scroll;
    this.tvInsight = tvInsight;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTargetTitle1 = tvTargetTitle1;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUsernameTarget = tvUsernameTarget;
    this.tvUsernameTarget1 = tvUsernameTarget1;
    this.upAvatar = upAvatar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleInsightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleInsightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is this layout's root, which bind
    // needs. The parent, if any, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_single_insight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleInsightDetailBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one falls through to the exception below.
    int id;
    // Every lookup starts from rootView, and findViewById on each child searches that child's
    // whole subtree. Views nested inside scroll or inside the top bar are therefore found too.
    missingId: {
      id = R.id.bar_single_insight;
      TopbarLayout barSingleInsight = ViewBindings.findChildViewById(rootView, id);
      if (barSingleInsight == null) {
        break missingId;
      }

      id = R.id.civ_head_target;
      CircleImageView civHeadTarget = ViewBindings.findChildViewById(rootView, id);
      if (civHeadTarget == null) {
        break missingId;
      }

      // The _1 ids are distinct from their unsuffixed counterparts, and both of each pair must
      // exist. The unsuffixed one is checked first, so if both civ_head_target and
      // civ_head_target_1 are absent, the message names civ_head_target.
      id = R.id.civ_head_target_1;
      CircleImageView civHeadTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (civHeadTarget1 == null) {
        break missingId;
      }

      id = R.id.group_bottom_with_pic;
      Group groupBottomWithPic = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomWithPic == null) {
        break missingId;
      }

      id = R.id.group_bottom_without_pic;
      Group groupBottomWithoutPic = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomWithoutPic == null) {
        break missingId;
      }

      id = R.id.iv_insight;
      ImageView ivInsight = ViewBindings.findChildViewById(rootView, id);
      if (ivInsight == null) {
        break missingId;
      }

      id = R.id.riv_target_cover;
      RoundImageView rivTargetCover = ViewBindings.findChildViewById(rootView, id);
      if (rivTargetCover == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The declared ScrollView type is enforced only by the unchecked cast in this assignment.
      // Another view class at R.id.scroll throws ClassCastException, not the missing-id exception.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_insight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_title_1;
      TextView tvTargetTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_username_target;
      TextView tvUsernameTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTarget == null) {
        break missingId;
      }

      id = R.id.tv_username_target_1;
      TextView tvUsernameTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTarget1 == null) {
        break missingId;
      }

      id = R.id.up_avatar;
      UserPortraitView upAvatar = ViewBindings.findChildViewById(rootView, id);
      if (upAvatar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass, so a wrong root type surfaces as
      // ClassCastException only when every child id is present.
      return new SingleInsightDetailBinding((ConstraintLayout) rootView, barSingleInsight,
          civHeadTarget, civHeadTarget1, groupBottomWithPic, groupBottomWithoutPic, ivInsight,
          rivTargetCover, scroll, tvInsight, tvTargetTitle, tvTargetTitle1, tvTime, tvUserName,
          tvUsernameTarget, tvUsernameTarget1, upAvatar, viewDivider);
    }
    // getResourceName maps the id back to its package:type/entry name. For a missing view_divider,
    // for example, the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
