/*
 * Gives typed references to the editor_activity layout: a ConstraintLayout root, a FrameLayout
 * container, a title bar with back, clear-all and release controls, a title text and a divider
 * line. inflate builds the tree, and bind resolves the seven children by id in a fixed order. bind
 * throws a NullPointerException naming the first id not found. The ids come from three different R
 * classes, so each lookup matches only a child whose id equals that particular constant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final TextView releaseButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Stores the references only; nothing is looked up or checked here.
   */
  public EditorActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container,
      @NonNull ImageView backButton, @NonNull RelativeLayout titleBar,
      @NonNull TextView clearAllButton, @NonNull TextView releaseButton,
      @NonNull TextView titleText, @NonNull View divider) {
    this.root = root;
    this.container = container;
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.clearAllButton = clearAllButton;
    this.releaseButton = releaseButton;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the unqualified R in this file is
    // com.view.text.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.editor_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view, which the
    // exception below reports.
    missingId: {
      // This id is read from the unqualified R. The following lookups use qualified R classes
      // instead.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.im_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lin_title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_all_clear;
      TextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_release;
      TextView releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      // The title id comes from a third R class. If no child carries that exact value, bind stops
      // here and names it.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root class throws a
      // ClassCastException.
      return new EditorActivityBinding((ConstraintLayout) rootView, container, backButton,
          titleBar, clearAllButton, releaseButton, titleText, divider);
    }
    // Example: if the container and back button are found but the title bar is not, the message
    // names the title bar's id. The four later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
