/*
 * Wraps the activity_chronology layout in an object of typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up twenty-five required descendants by id and
 * gives them, with the root cast to ConstraintLayout, to the constructor, which stores them in
 * public final fields. Callers either inflate a new tree or bind one that already exists, then
 * reach views through the fields. bind is all-or-nothing: the first id it cannot find makes it
 * throw, so an instance it returns has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;
import com.brimemex.dls.marble.moudle.chronology.timeruler.RulerGestureOverlay;
import com.brimemex.dls.marble.moudle.chronology.timeruler.TimeRuler;
import com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap.GlobalMapView;

public final class ActivityChronologyBinding implements ViewBinding {
  /**
   * The top view of the tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be one; otherwise bind fails with ClassCastException, but only after every
   * lookup has passed.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View backMapHeightControl;

  @NonNull
  public final BlurBackgroundLayout blurLeft;

  @NonNull
  public final BlurBackgroundLayout blurRight;

  @NonNull
  public final View btnMapDown;

  @NonNull
  public final View btnMapUp;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flLeftCover;

  @NonNull
  public final FrameLayout flRightCover;

  @NonNull
  public final GlobalMapView globalMapView;

  /**
   * A ConstraintLayout Group is a helper rather than a visible widget: changing its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupMapCover;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final View leftLock;

  @NonNull
  public final BlurBackgroundLayout mapCover;

  @NonNull
  public final View mapLock;

  @NonNull
  public final View rightLock;

  @NonNull
  public final RulerGestureOverlay rulerGestureOverlay;

  /**
   * This field is found under the id ssp, not a name matching the field, so renaming that id in
   * the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final SimpleSlidingPanel slidingPanel;

  @NonNull
  public final TimeRuler timeRuler;

  @NonNull
  public final FrameLayout topArea;

  @NonNull
  public final View topBack;

  @NonNull
  public final TranspositionFlowLayout transpositionFlowLayout;

  /**
   * Shows nothing until a caller sets Compose content on it, which this class never does.
   */
  @NonNull
  public final ComposeView trialBar;

  @NonNull
  public final TextView txtChronologyYear;

  public ActivityChronologyBinding(@NonNull ConstraintLayout root,
      @NonNull View backMapHeightControl, @NonNull BlurBackgroundLayout blurLeft,
      @NonNull BlurBackgroundLayout blurRight, @NonNull View btnMapDown, @NonNull View btnMapUp,
      @NonNull View divider, @NonNull FrameLayout flLeftCover, @NonNull FrameLayout flRightCover,
      @NonNull GlobalMapView globalMapView, @NonNull Group groupMapCover,
      @NonNull ImageView imgBack, @NonNull ImageView imgMore, @NonNull ImageView imgSearch,
      @NonNull View leftLock, @NonNull BlurBackgroundLayout mapCover, @NonNull View mapLock,
      @NonNull View rightLock, @NonNull RulerGestureOverlay rulerGestureOverlay,
      @NonNull SimpleSlidingPanel slidingPanel, @NonNull TimeRuler timeRuler,
      @NonNull FrameLayout topArea, @NonNull View topBack,
      @NonNull TranspositionFlowLayout transpositionFlowLayout, @NonNull ComposeView trialBar,
      @NonNull TextView txtChronologyYear) {
    this.root = root;
    this.backMapHeightControl = backMapHeightControl;
    this.blurLeft = blurLeft;
    this.blurRight = blurRight;
    this.btnMapDown = btnMapDown;
    this.btnMapUp = btnMapUp;
    this.divider = divider;
    this.flLeftCover = flLeftCover;
    this.flRightCover = flRightCover;
    this.globalMapView = globalMapView;
    this.groupMapCover = groupMapCover;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.leftLock = leftLock;
    this.mapCover = mapCover;
    this.mapLock = mapLock;
    this.rightLock = rightLock;
    this.rulerGestureOverlay = rulerGestureOverlay;
    this.slidingPanel = slidingPanel;
    this.timeRuler = timeRuler;
    this.topArea = topArea;
    this.topBack = topBack;
    this.transpositionFlowLayout = transpositionFlowLayout;
    this.trialBar = trialBar;
    this.txtChronologyYear = txtChronologyYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChronologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    // They stay unused until the root is added to a container that supplies new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams that fit it, and attaching
    // is always false here. When attachment is wanted, the explicit addView below does it and
    // appends the root after the parent's existing children.
    View root = inflater.inflate(R.layout.activity_chronology, parent, false);
    // Although parent is @Nullable, attachToParent true with a null parent throws
    // NullPointerException at addView, so a parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChronologyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break below jumps past the return at the end of this block straight to the throw,
    // leaving id at the value of the failed lookup; reaching the end of the block means every view
    // was found.
    missingId: {
      id = R.id.back_map_height_control;
      // findChildViewById searches below the children of rootView, not rootView itself. Because
      // the result goes into a typed local, a view with the right id but an incompatible class
      // throws ClassCastException here instead of yielding null.
      View backMapHeightControl = ViewBindings.findChildViewById(rootView, id);
      if (backMapHeightControl == null) {
        break missingId;
      }

      id = R.id.blur_left;
      BlurBackgroundLayout blurLeft = ViewBindings.findChildViewById(rootView, id);
      if (blurLeft == null) {
        break missingId;
      }

      id = R.id.blur_right;
      BlurBackgroundLayout blurRight = ViewBindings.findChildViewById(rootView, id);
      if (blurRight == null) {
        break missingId;
      }

      id = R.id.btn_map_down;
      View btnMapDown = ViewBindings.findChildViewById(rootView, id);
      if (btnMapDown == null) {
        break missingId;
      }

      id = R.id.btn_map_up;
      View btnMapUp = ViewBindings.findChildViewById(rootView, id);
      if (btnMapUp == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id is read from a different package's R class, so it
      // matches only if that constant equals the id the layout gives its divider.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_left_cover;
      FrameLayout flLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (flLeftCover == null) {
        break missingId;
      }

      id = R.id.fl_right_cover;
      FrameLayout flRightCover = ViewBindings.findChildViewById(rootView, id);
      if (flRightCover == null) {
        break missingId;
      }

      id = R.id.globalMapView;
      GlobalMapView globalMapView = ViewBindings.findChildViewById(rootView, id);
      if (globalMapView == null) {
        break missingId;
      }

      id = R.id.group_map_cover;
      Group groupMapCover = ViewBindings.findChildViewById(rootView, id);
      if (groupMapCover == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.leftLock;
      View leftLock = ViewBindings.findChildViewById(rootView, id);
      if (leftLock == null) {
        break missingId;
      }

      id = R.id.mapCover;
      BlurBackgroundLayout mapCover = ViewBindings.findChildViewById(rootView, id);
      if (mapCover == null) {
        break missingId;
      }

      id = R.id.mapLock;
      View mapLock = ViewBindings.findChildViewById(rootView, id);
      if (mapLock == null) {
        break missingId;
      }

      id = R.id.rightLock;
      View rightLock = ViewBindings.findChildViewById(rootView, id);
      if (rightLock == null) {
        break missingId;
      }

      id = R.id.rulerGestureOverlay;
      RulerGestureOverlay rulerGestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rulerGestureOverlay == null) {
        break missingId;
      }

      id = R.id.ssp;
      SimpleSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.timeRuler;
      TimeRuler timeRuler = ViewBindings.findChildViewById(rootView, id);
      if (timeRuler == null) {
        break missingId;
      }

      id = R.id.topArea;
      FrameLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.topBack;
      View topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.transpositionFlowLayout;
      TranspositionFlowLayout transpositionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (transpositionFlowLayout == null) {
        break missingId;
      }

      id = R.id.trialBar;
      ComposeView trialBar = ViewBindings.findChildViewById(rootView, id);
      if (trialBar == null) {
        break missingId;
      }

      id = R.id.txt_chronology_year;
      TextView txtChronologyYear = ViewBindings.findChildViewById(rootView, id);
      if (txtChronologyYear == null) {
        break missingId;
      }

      // Arguments are matched by position, not by name. Several share a type (View, FrameLayout,
      // BlurBackgroundLayout, ImageView), so swapping two of those would still compile but bind
      // the wrong views.
      return new ActivityChronologyBinding((ConstraintLayout) rootView, backMapHeightControl,
          blurLeft, blurRight, btnMapDown, btnMapUp, divider, flLeftCover, flRightCover,
          globalMapView, groupMapCover, imgBack, imgMore, imgSearch, leftLock, mapCover, mapLock,
          rightLock, rulerGestureOverlay, slidingPanel, timeRuler, topArea, topBack,
          transpositionFlowLayout, trialBar, txtChronologyYear);
    }
    // Example: if blur_right is absent, id still holds R.id.blur_right, and getResourceName turns
    // it into a name of the form package:id/blur_right, which ends the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
