/*
 * Wraps a card layout whose root is a ConstraintLayout holding a RoundImageView and three
 * TextViews, so callers get typed references instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each required child in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find. The one-argument inflate passes no parent, so
 * the card is created detached; the three-argument form can add it to a parent afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleRecommendCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvCircleMembers;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvJoin;

  public CircleRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull TextView tvCircleMembers,
      @NonNull TextView tvCircleTitle, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCircleMembers = tvCircleMembers;
    this.tvCircleTitle = tvCircleTitle;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout parameters from, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout parameters for the
    // root, and it makes inflate return the layout's own root rather than the parent; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.history_card_circle_recomand, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecommendCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A lookup that returns null leaves this block early, with id still holding the id that
    // failed; reaching the return means all four views were found.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView tvCircleMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than taking the missing-view path.
      return new CircleRecommendCardBinding((ConstraintLayout) rootView, ivAvatar, tvCircleMembers,
          tvCircleTitle, tvJoin);
    }
    // Example: if tv_circle_members and tv_join are both absent, the checks stop at
    // tv_circle_members, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
