/*
 * Binds the cell_medal_wall_v2_title layout, a ConstraintLayout with a plain background view, a
 * medal image, and three text views for title, subtitle and achievement data. The inflate
 * overloads feed the inflated root into bind. bind fills the final fields once, so each binding is
 * a fixed set of typed references for one inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedalWallTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView achievementData;

  public MedalWallTitleBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull ImageView medalIcon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView achievementData) {
    this.root = root;
    this.background = background;
    this.medalIcon = medalIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.achievementData = achievementData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedalWallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalWallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here, so the returned view is the layout root and not the
    // parent. Adding it to parent afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.cell_medal_wall_v2_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalWallTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null jumps past the constructor call
    // with id still naming that view, so later ids are never checked.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      // The id is txt_subTitle with a capital T, and lookups match ids exactly, so the layout must
      // declare that exact id or bind throws.
      id = R.id.txt_subTitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_user_data_achievement;
      TextView achievementData = ViewBindings.findChildViewById(rootView, id);
      if (achievementData == null) {
        break missingId;
      }

      return new MedalWallTitleBinding((ConstraintLayout) rootView, background, medalIcon, subtitle,
          title, achievementData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
