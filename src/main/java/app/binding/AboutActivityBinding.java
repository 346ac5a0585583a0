/*
 * Wraps the view tree of the activity_about layout, holding typed references to its root
 * ConstraintLayout and twelve child views so callers read them as fields instead of looking them
 * up. Either inflate overload creates the tree and hands it to bind. bind resolves each id in turn
 * and builds the object only when all twelve are found. The first absent id stops binding with a
 * NullPointerException naming that resource, so a layout edit that drops a view fails at bind time
 * rather than on later use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind obtains it by casting the view it was given, so it is
   * the top of the tree, not one of its children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAuthorization;

  @NonNull
  public final FrameLayout flIndividualityRecommend;

  @NonNull
  public final FrameLayout flNetTest;

  @NonNull
  public final FrameLayout flThirdPartyBind;

  @NonNull
  public final FrameLayout flUpgrade;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebAddress;

  @NonNull
  public final TextView tvWebTitle;

  /**
   * Stores the references as given without checking them; bind is the path that has already
   * confirmed each one is non-null.
   */
  public AboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAuthorization, @NonNull FrameLayout flIndividualityRecommend,
      @NonNull FrameLayout flNetTest, @NonNull FrameLayout flThirdPartyBind,
      @NonNull FrameLayout flUpgrade, @NonNull ImageView imgRedDot, @NonNull ImageView ivLogo,
      @NonNull Switch switchRecommend, @NonNull TopbarLayout topbar, @NonNull TextView tvVersion,
      @NonNull TextView tvWebAddress, @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.flAuthorization = flAuthorization;
    this.flIndividualityRecommend = flIndividualityRecommend;
    this.flNetTest = flNetTest;
    this.flThirdPartyBind = flThirdPartyBind;
    this.flUpgrade = flUpgrade;
    this.imgRedDot = imgRedDot;
    this.ivLogo = ivLogo;
    this.switchRecommend = switchRecommend;
    this.topbar = topbar;
    this.tvVersion = tvVersion;
    this.tvWebAddress = tvWebAddress;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams; whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's LayoutParams and does not attach it;
    // attaching happens in the next step. A caller passing attachToParent as true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails it still has that id, which the code after
    // the block turns into the error message.
    int id;
    // Labelled block: any break skips the return and falls through to the throw, so reaching the
    // return means every lookup succeeded.
    missingId: {
      // Ids are tried in this fixed order, so when several views are absent the message names the
      // earliest: with both fl_net_test and tv_version gone, it reports fl_net_test.
      id = R.id.fl_authorization;
      // The generic result is assigned to FrameLayout, so a view with this id but of another type
      // fails here with ClassCastException rather than taking the null path.
      FrameLayout flAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (flAuthorization == null) {
        break missingId;
      }

      id = R.id.fl_individuality_recommend;
      FrameLayout flIndividualityRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flIndividualityRecommend == null) {
        break missingId;
      }

      id = R.id.fl_net_test;
      FrameLayout flNetTest = ViewBindings.findChildViewById(rootView, id);
      if (flNetTest == null) {
        break missingId;
      }

      id = R.id.fl_third_party_bind;
      FrameLayout flThirdPartyBind = ViewBindings.findChildViewById(rootView, id);
      if (flThirdPartyBind == null) {
        break missingId;
      }

      id = R.id.fl_upgrade;
      FrameLayout flUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (flUpgrade == null) {
        break missingId;
      }

      id = R.id.img_redDot;
      ImageView imgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_web_address;
      TextView tvWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWebAddress == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AboutActivityBinding((ConstraintLayout) rootView, flAuthorization,
          flIndividualityRecommend, flNetTest, flThirdPartyBind, flUpgrade, imgRedDot, ivLogo,
          switchRecommend, topbar, tvVersion, tvWebAddress, tvWebTitle);
    }
    // getResourceName gives the full package:type/entry name for the id kept from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
