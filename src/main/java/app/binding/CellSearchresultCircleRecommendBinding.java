/*
 * Binds the cell_searchresult_overall2_circle_recommend layout to typed fields. The layout is a
 * ConstraintLayout holding an avatar group, a cover image and three TextViews. Both inflate
 * overloads end in bind, which finds the five children in the order avatars, riv_cover,
 * tv_circle_members, tv_circle_title, tv_enter. bind throws on the first child that is absent, so
 * a returned binding has every field set. The fields are declared in a different order from the
 * constructor parameters, and only the parameter order matters to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView;
import com.brimemex.dls.marble.moudle.community.circle.ui.TransYRoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellSearchresultCircleRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarGroupView avatars;

  @NonNull
  public final TransYRoundImageView coverImage;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView members;

  @NonNull
  public final TextView title;

  /**
   * The argument order is avatars, cover, members, title, enter, which matches bind's lookup
   * order. Swapping two of the TextView arguments still compiles but silently mixes up members,
   * title and enter.
   */
  public CellSearchresultCircleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroupView avatars, @NonNull TransYRoundImageView coverImage,
      @NonNull TextView members, @NonNull TextView title, @NonNull TextView enter) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.coverImage = coverImage;
    this.enter = enter;
    this.members = members;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchresultCircleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchresultCircleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the inflated root and not the parent. The
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_circle_recommend, parent, false);
    // True with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchresultCircleRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatars;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has this id.
      AvatarGroupView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      TransYRoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CellSearchresultCircleRecommendBinding((ConstraintLayout) rootView, avatars,
          coverImage, members, title, enter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_circle_title is missing, id still holds that value when the block is
    // left, so the message names tv_circle_title. The tv_enter lookup after it never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
