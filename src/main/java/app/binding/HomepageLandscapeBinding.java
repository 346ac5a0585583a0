/*
 * Holds typed references to the views of the landscape home layout. Its tab bar has six tabs, and
 * each tab is a frame, an icon and a label. Either inflate overload builds the view tree and
 * passes it to bind; bind can also be called on a tree inflated elsewhere. bind looks up every
 * required child by id and builds the holder. All fields are final and set once in the
 * constructor, so a binding stays tied to one view tree. If a child is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class HomepageLandscapeBinding implements ViewBinding {
  /**
   * bind casts the root view to this type, so the layout's top element must be a
   * MultiApplyWindowConstraintLayout.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout root;

  /**
   * Found by the id v_bottom_tab_bar, which differs from the field name. It is the last
   * constructor argument but the second field assigned.
   */
  @NonNull
  public final ConstraintLayout bottomTabBar;

  /**
   * The img, layout and tv fields pair up by suffix, one triple per tab: discovery, home, ladder,
   * mine, redeem and study.
   */
  @NonNull
  public final ImageView imgDiscovery;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLadder;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgRedeem;

  @NonNull
  public final ImageView imgStudy;

  @NonNull
  public final FrameLayout layoutDiscovery;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final FrameLayout layoutLadder;

  @NonNull
  public final FrameLayout layoutMine;

  @NonNull
  public final FrameLayout layoutRedeem;

  @NonNull
  public final FrameLayout layoutStudy;

  @NonNull
  public final MultiApplyWindowFrameLayout multiApplyFrame;

  @NonNull
  public final TextView tvDiscovery;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLadder;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvStudy;

  /**
   * Stores each view without checks. The argument order follows bind's lookup order with
   * bottomTabBar last, not the field order. Swapping two arguments of the same type would compile
   * but wire the wrong views.
   */
  public HomepageLandscapeBinding(@NonNull MultiApplyWindowConstraintLayout root,
      @NonNull ImageView imgDiscovery,
      @NonNull ImageView imgHome, @NonNull ImageView imgLadder, @NonNull ImageView imgMine,
      @NonNull ImageView imgRedeem, @NonNull ImageView imgStudy,
      @NonNull FrameLayout layoutDiscovery, @NonNull FrameLayout layoutHome,
      @NonNull FrameLayout layoutLadder, @NonNull FrameLayout layoutMine,
      @NonNull FrameLayout layoutRedeem, @NonNull FrameLayout layoutStudy,
      @NonNull MultiApplyWindowFrameLayout multiApplyFrame, @NonNull TextView tvDiscovery,
      @NonNull TextView tvHome, @NonNull TextView tvLadder, @NonNull TextView tvMine,
      @NonNull TextView tvRedeem, @NonNull TextView tvStudy,
      @NonNull ConstraintLayout bottomTabBar) {
    this.root = root;
    this.bottomTabBar = bottomTabBar;
    this.imgDiscovery = imgDiscovery;
    this.imgHome = imgHome;
    this.imgLadder = imgLadder;
    this.imgMine = imgMine;
    this.imgRedeem = imgRedeem;
    this.imgStudy = imgStudy;
    this.layoutDiscovery = layoutDiscovery;
    this.layoutHome = layoutHome;
    this.layoutLadder = layoutLadder;
    this.layoutMine = layoutMine;
    this.layoutRedeem = layoutRedeem;
    this.layoutStudy = layoutStudy;
    this.multiApplyFrame = multiApplyFrame;
    this.tvDiscovery = tvDiscovery;
    this.tvHome = tvHome;
    this.tvLadder = tvLadder;
    this.tvMine = tvMine;
    this.tvRedeem = tvRedeem;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomepageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit the
    // parent's type without attaching. The returned binding's root is the inflated view, not
    // parent.
    View root = inflater.inflate(R.layout.activity_homepage_landscape, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.img_discovery;
      ImageView imgDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscovery == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_ladder;
      ImageView imgLadder = ViewBindings.findChildViewById(rootView, id);
      if (imgLadder == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      ImageView imgRedeem = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.img_study;
      ImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.layout_discovery;
      FrameLayout layoutDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscovery == null) {
        break missingId;
      }

      id = R.id.layout_home;
      FrameLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_ladder;
      FrameLayout layoutLadder = ViewBindings.findChildViewById(rootView, id);
      if (layoutLadder == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      FrameLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_redeem;
      FrameLayout layoutRedeem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeem == null) {
        break missingId;
      }

      id = R.id.layout_study;
      FrameLayout layoutStudy = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudy == null) {
        break missingId;
      }

      id = R.id.multiApplyFrame;
      MultiApplyWindowFrameLayout multiApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (multiApplyFrame == null) {
        break missingId;
      }

      id = R.id.tv_discovery;
      TextView tvDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_ladder;
      TextView tvLadder = ViewBindings.findChildViewById(rootView, id);
      if (tvLadder == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      // Checked last, so an absent tab bar is reported only when every other view was found.
      id = R.id.v_bottom_tab_bar;
      ConstraintLayout bottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a MultiApplyWindowConstraintLayout. Any other root
      // type throws ClassCastException, even after every lookup has succeeded.
      return new HomepageLandscapeBinding((MultiApplyWindowConstraintLayout) rootView,
          imgDiscovery, imgHome, imgLadder, imgMine, imgRedeem, imgStudy,
          layoutDiscovery, layoutHome, layoutLadder, layoutMine, layoutRedeem, layoutStudy,
          multiApplyFrame, tvDiscovery, tvHome, tvLadder, tvMine, tvRedeem, tvStudy,
          bottomTabBar);
    }
    // Reached only through a break, since the success path returns inside the block. The numeric
    // id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
