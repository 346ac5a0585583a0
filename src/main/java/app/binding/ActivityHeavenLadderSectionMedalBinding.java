/*
 * Holds typed references to the views of the activity_heaven_ladder_section_medal layout: a
 * LinearLayout root plus nineteen children. The children are eleven ImageViews, a RecyclerView, a
 * TopbarLayout and six TextViews. The inflate overloads inflate the layout and pass its root to
 * bind, which finds every child in a fixed order and stops at the first absent one, so a failure
 * message names exactly one id. All fields are final and set once in the constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHeavenLadderSectionMedalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCloudBottom;

  @NonNull
  public final ImageView ivCloudTop;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView starGray1;

  @NonNull
  public final ImageView starGray2;

  @NonNull
  public final ImageView starGray3;

  @NonNull
  public final TopbarLayout top;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalGotTime;

  @NonNull
  public final TextView tvMedalValue;

  @NonNull
  public final TextView tvNextMedalDesc;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores every view it is given, with no checks. The argument order must match the call in bind,
   * where nineteen children of mostly the same types follow the root, so swapping two ImageView
   * arguments would still compile and quietly mix up the fields.
   */
  public ActivityHeavenLadderSectionMedalBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivCloudBottom, @NonNull ImageView ivCloudTop, @NonNull ImageView ivDivider,
      @NonNull ImageView ivMedal, @NonNull ImageView ivMedalBg, @NonNull RecyclerView rvMedal,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView starGray1, @NonNull ImageView starGray2, @NonNull ImageView starGray3,
      @NonNull TopbarLayout top, @NonNull TextView tvContinue, @NonNull TextView tvMedalDesc,
      @NonNull TextView tvMedalGotTime, @NonNull TextView tvMedalValue,
      @NonNull TextView tvNextMedalDesc, @NonNull TextView tvShare) {
    this.root = root;
    this.ivCloudBottom = ivCloudBottom;
    this.ivCloudTop = ivCloudTop;
    this.ivDivider = ivDivider;
    this.ivMedal = ivMedal;
    this.ivMedalBg = ivMedalBg;
    this.rvMedal = rvMedal;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starGray1 = starGray1;
    this.starGray2 = starGray2;
    this.starGray3 = starGray3;
    this.top = top;
    this.tvContinue = tvContinue;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalGotTime = tvMedalGotTime;
    this.tvMedalValue = tvMedalValue;
    this.tvNextMedalDesc = tvNextMedalDesc;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHeavenLadderSectionMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeavenLadderSectionMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build layout params from the parent but return
    // the layout's own root. If the inflater attached the view itself, it would return parent
    // instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_heaven_ladder_section_medal, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the returned binding's root the LinearLayout from the
      // layout, whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeavenLadderSectionMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, and falling out of the
    // block is the only way to reach the throw. For example, if iv_cloud_bottom and iv_cloud_top
    // are found but iv_divider is not, id still holds R.id.iv_divider when the break runs, so the
    // message ends in that entry's name.
    missingId: {
      id = R.id.iv_cloud_bottom;
      ImageView ivCloudBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudBottom == null) {
        break missingId;
      }

      id = R.id.iv_cloud_top;
      ImageView ivCloudTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudTop == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_gray_1;
      ImageView starGray1 = ViewBindings.findChildViewById(rootView, id);
      if (starGray1 == null) {
        break missingId;
      }

      id = R.id.star_gray_2;
      ImageView starGray2 = ViewBindings.findChildViewById(rootView, id);
      if (starGray2 == null) {
        break missingId;
      }

      id = R.id.star_gray_3;
      ImageView starGray3 = ViewBindings.findChildViewById(rootView, id);
      if (starGray3 == null) {
        break missingId;
      }

      // This id is read from a different R class than its neighbours. The lookup matches only on
      // the integer value, so the top bar in the layout must carry exactly that id or bind throws
      // here.
      id = com.lihang.R.id.top;
      TopbarLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_got_time;
      TextView tvMedalGotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalGotTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_value;
      TextView tvMedalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalValue == null) {
        break missingId;
      }

      id = R.id.tv_next_medal_desc;
      TextView tvNextMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen children are found. A root of
      // another type therefore fails here with a ClassCastException rather than with the
      // missing-view message.
      return new ActivityHeavenLadderSectionMedalBinding((LinearLayout) rootView, ivCloudBottom,
          ivCloudTop, ivDivider, ivMedal, ivMedalBg, rvMedal, star1, star2, star3, starGray1,
          starGray2, starGray3, top, tvContinue, tvMedalDesc, tvMedalGotTime, tvMedalValue,
          tvNextMedalDesc, tvShare);
    }
    // getResourceName turns the integer id into package:type/entry form for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
