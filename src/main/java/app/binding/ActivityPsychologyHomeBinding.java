/*
 * Binds the activity_psychology_home layout, whose root must be a
 * MultiApplyWindowConstraintLayout, and keeps final references to ten child views, among them a
 * RadioGroup, four RadioButtons, an ImageSwitcher and a TopbarLayout. inflate creates the tree and
 * passes it to bind. bind finds each child by id in a fixed order and gives up at the first one
 * missing, reporting it by name. Otherwise it builds the binding in one constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPsychologyHomeBinding implements ViewBinding {
  /**
   * Typed as the custom root class so callers reach its own methods without a cast; bind performs
   * that cast once.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final RadioGroup radioTab;

  @NonNull
  public final ImageSwitcher switcherBackground;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final RadioButton tvPsychologist;

  @NonNull
  public final RadioButton tvPsychologyHistory;

  @NonNull
  public final RadioButton tvPsychologyKit;

  @NonNull
  public final RadioButton tvPsychologyWiki;

  /**
   * Parameters follow the order in which bind finds the views. Four of them are RadioButton, so
   * swapping two in a call would still compile and leave fields holding each other's buttons.
   */
  public ActivityPsychologyHomeBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container,
      @NonNull ConstraintLayout layoutTab, @NonNull RadioGroup radioTab,
      @NonNull ImageSwitcher switcherBackground, @NonNull TopbarLayout topbar,
      @NonNull RadioButton tvPsychologist, @NonNull RadioButton tvPsychologyHistory,
      @NonNull RadioButton tvPsychologyKit, @NonNull RadioButton tvPsychologyWiki) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.layoutTab = layoutTab;
    this.radioTab = radioTab;
    this.switcherBackground = switcherBackground;
    this.topbar = topbar;
    this.tvPsychologist = tvPsychologist;
    this.tvPsychologyHistory = tvPsychologyHistory;
    this.tvPsychologyKit = tvPsychologyKit;
    this.tvPsychologyWiki = tvPsychologyWiki;
  }

  /**
   * Returns the narrower MultiApplyWindowConstraintLayout type, which Java allows when overriding
   * ViewBinding.getRoot. It is the same object bind was given.
   */
  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPsychologyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsychologyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return parent instead of the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_psychology_home, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsychologyHomeBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be reported by its resource name.
    int id;
    // The label lets every failed lookup jump straight past the constructor call to the error path
    // below, with id holding the one that failed. Example: if tv_psychology_kit is missing, the
    // first eight lookups succeed, tv_psychology_wiki is never searched, and the message names
    // tv_psychology_kit.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // container is the only id here read from com.view.text.R. Every other id uses the imported
      // com.brimemex.dls.marble.R.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.radio_tab;
      RadioGroup radioTab = ViewBindings.findChildViewById(rootView, id);
      if (radioTab == null) {
        break missingId;
      }

      id = R.id.switcher_background;
      ImageSwitcher switcherBackground = ViewBindings.findChildViewById(rootView, id);
      if (switcherBackground == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_psychologist;
      RadioButton tvPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologist == null) {
        break missingId;
      }

      id = R.id.tv_psychology_history;
      RadioButton tvPsychologyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologyHistory == null) {
        break missingId;
      }

      id = R.id.tv_psychology_kit;
      RadioButton tvPsychologyKit = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologyKit == null) {
        break missingId;
      }

      id = R.id.tv_psychology_wiki;
      RadioButton tvPsychologyWiki = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologyWiki == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, and a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPsychologyHomeBinding((MultiApplyWindowConstraintLayout) rootView, appBar,
          container, layoutTab, radioTab, switcherBackground, topbar, tvPsychologist,
          tvPsychologyHistory, tvPsychologyKit, tvPsychologyWiki);
    }
    // The id is turned back into its full package:type/entry name so the message shows which
    // layout entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
