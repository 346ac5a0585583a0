/*
 * Binds the monument guide activity layout into one object of typed, final view fields. Callers
 * either call inflate, which builds the tree and hands it to bind, or pass an already inflated
 * tree straight to bind. bind looks up each required child by ID in a fixed order and builds the
 * instance only when all of them are found. The first ID with no matching view ends the lookup and
 * is reported in a NullPointerException. The root DrawerLayout is stored twice, once as root and
 * once as drawer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the inflated views, so callers skip repeated findViewById calls; each
 * field is final and assigned once in the constructor.
 */
public final class ActivityMonumentGuideBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; when built by bind it is the same object as
   * drawer.
   */
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final ConstraintLayout anchor;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not looked up by ID: bind casts the root view itself, so a binding made by bind holds the same
   * object here as in root.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView drawerIcon3d;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView pauseOrPlayIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final AHLinkTextView descText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TouchRecyclerView headIconRecycler;

  @NonNull
  public final RecyclerView guideRecycler;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView guideBottomText;

  @NonNull
  public final TextView guideInfoLabel;

  @NonNull
  public final TextView nextStationText;

  @NonNull
  public final TextView picCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public ActivityMonumentGuideBinding(@NonNull DrawerLayout root,
      @NonNull ConstraintLayout anchor, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawer, @NonNull ImageView drawerIcon3d, @NonNull ImageView nextIcon,
      @NonNull ImageView pauseOrPlayIcon, @NonNull ImageView previousIcon,
      @NonNull LinearLayout drawerLayout, @NonNull FrameLayout headLayout,
      @NonNull NestedScrollView mainScrollView, @NonNull AHLinkTextView descText,
      @NonNull MotionLayout motionLayout, @NonNull TouchRecyclerView headIconRecycler,
      @NonNull RecyclerView guideRecycler, @NonNull TopbarLayout topbar,
      @NonNull TextView guideBottomText, @NonNull TextView guideInfoLabel,
      @NonNull TextView nextStationText, @NonNull TextView picCountText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.root = root;
    this.anchor = anchor;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.drawerIcon3d = drawerIcon3d;
    this.nextIcon = nextIcon;
    this.pauseOrPlayIcon = pauseOrPlayIcon;
    this.previousIcon = previousIcon;
    this.drawerLayout = drawerLayout;
    this.headLayout = headLayout;
    this.mainScrollView = mainScrollView;
    this.descText = descText;
    this.motionLayout = motionLayout;
    this.headIconRecycler = headIconRecycler;
    this.guideRecycler = guideRecycler;
    this.topbar = topbar;
    this.guideBottomText = guideBottomText;
    this.guideInfoLabel = guideInfoLabel;
    this.nextStationText = nextStationText;
    this.picCountText = picCountText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attaching, so the root's own layout attributes have no parent to be
   * resolved against.
   */
  @NonNull
  public static ActivityMonumentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonumentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the third argument is false; a given parent only
    // supplies layout params. Attaching is done separately below, so attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_monument_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a view that cannot be found fails only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMonumentGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still holds the ID that failed and can name
    // it in the exception.
    int id;
    // Labeled block: the successful path returns from inside it, so code after the block runs only
    // when a break reports a view that was not found.
    missingId: {
      id = R.id.anchor;
      ConstraintLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // This ID is read from another package's R class; the search through the inflated tree uses
      // only its integer value.
      id = com.view.text.R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is needed. The cast throws ClassCastException
      // if the layout root is not a DrawerLayout, but only after anchor and coordinator were
      // found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.iv_3d;
      ImageView drawerIcon3d = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon3d == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_pauseOrPlay;
      ImageView pauseOrPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseOrPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.layout_head;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.linktv_desc;
      AHLinkTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rv_headIcon;
      TouchRecyclerView headIconRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headIconRecycler == null) {
        break missingId;
      }

      id = R.id.rv_monumentGuide;
      RecyclerView guideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guideRecycler == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_guideBottom;
      TextView guideBottomText = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomText == null) {
        break missingId;
      }

      id = R.id.tv_label_guideInfo;
      TextView guideInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (guideInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_nextStation;
      TextView nextStationText = ViewBindings.findChildViewById(rootView, id);
      if (nextStationText == null) {
        break missingId;
      }

      id = R.id.tv_picCount;
      TextView picCountText = ViewBindings.findChildViewById(rootView, id);
      if (picCountText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Like coordinator, this ID comes from another package's R class and is matched only by its
      // integer value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_f9f18b;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast again for the root
      // field, so root and drawer hold the same object.
      return new ActivityMonumentGuideBinding((DrawerLayout) rootView, anchor, coordinator, drawer,
          drawerIcon3d, nextIcon, pauseOrPlayIcon, previousIcon, drawerLayout, headLayout,
          mainScrollView, descText, motionLayout, headIconRecycler, guideRecycler, topbar,
          guideBottomText, guideInfoLabel, nextStationText, picCountText, timeText, titleText,
          dividerView);
    }
    // getResourceName turns the failing ID into a package:type/entry name; for example, if tv_time
    // is absent, the message ends with the id/tv_time entry. Lookups after the first failure are
    // not tried, so only the earliest absent ID in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
