/*
 * Wraps the activity_find_back_password layout in one object, so callers read eleven typed child
 * views and the ConstraintLayout root as final fields instead of repeating lookups. Both inflate
 * overloads end in bind, which resolves each child id below the given root and passes the results
 * to the constructor. Lookups run in a fixed order and stop at the first absent id, so a layout
 * lacking any one of these views yields no binding at all. The fields are set once in the
 * constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class FindBackPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id iv_teen_mode.
   */
  @NonNull
  public final ImageView teenModeIcon;

  @NonNull
  public final TextView title01;

  @NonNull
  public final TextView title02;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView content01;

  @NonNull
  public final TextView content01Name;

  @NonNull
  public final TextView content02;

  @NonNull
  public final TextView content03;

  @NonNull
  public final TextView title03;

  /**
   * Held as a plain View from v_cover, so only View methods are available without a cast.
   */
  @NonNull
  public final View cover;

  /**
   * Comes from v_tips_cover and must be a TextView in the layout, otherwise the assignment from
   * the generic lookup throws ClassCastException.
   */
  @NonNull
  public final TextView tipsCover;

  public FindBackPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView teenModeIcon, @NonNull TextView title01, @NonNull TextView title02,
      @NonNull TopbarLayout topbar, @NonNull TextView content01, @NonNull TextView content01Name,
      @NonNull TextView content02, @NonNull TextView content03, @NonNull TextView title03,
      @NonNull View cover, @NonNull TextView tipsCover) {
    this.rootView = rootView;
    this.teenModeIcon = teenModeIcon;
    this.title01 = title01;
    this.title02 = title02;
    this.topbar = topbar;
    this.content01 = content01;
    this.content01Name = content01Name;
    this.content02 = content02;
    this.content03 = content03;
    this.title03 = title03;
    this.cover = cover;
    this.tipsCover = tipsCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes,
    // while attachToRoot false makes it return the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_find_back_password, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBackPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves the labeled block, id
    // names the first view not found and later ids are never tried.
    missingId: {
      id = R.id.iv_teen_mode;
      ImageView teenModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (teenModeIcon == null) {
        break missingId;
      }

      id = R.id.title_01;
      TextView title01 = ViewBindings.findChildViewById(rootView, id);
      if (title01 == null) {
        break missingId;
      }

      id = R.id.title_02;
      TextView title02 = ViewBindings.findChildViewById(rootView, id);
      if (title02 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_content_01;
      TextView content01 = ViewBindings.findChildViewById(rootView, id);
      if (content01 == null) {
        break missingId;
      }

      id = R.id.tv_content_01_name;
      TextView content01Name = ViewBindings.findChildViewById(rootView, id);
      if (content01Name == null) {
        break missingId;
      }

      id = R.id.tv_content_02;
      TextView content02 = ViewBindings.findChildViewById(rootView, id);
      if (content02 == null) {
        break missingId;
      }

      id = R.id.tv_content_03;
      TextView content03 = ViewBindings.findChildViewById(rootView, id);
      if (content03 == null) {
        break missingId;
      }

      id = R.id.tv_title_03;
      TextView title03 = ViewBindings.findChildViewById(rootView, id);
      if (title03 == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.v_tips_cover;
      TextView tipsCover = ViewBindings.findChildViewById(rootView, id);
      if (tipsCover == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new FindBackPasswordBinding((ConstraintLayout) rootView, teenModeIcon, title01, title02,
          topbar, content01, content01Name, content02, content03, title03, cover, tipsCover);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
