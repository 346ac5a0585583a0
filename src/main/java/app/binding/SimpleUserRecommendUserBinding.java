/*
 * Binds history_card_simple_user_recommend_user, a ConstraintLayout root with a RoundImageView, a
 * SuperTextView and two TextViews. The inflate overloads create the tree detached, attach it on
 * request and pass it to bind. bind checks the four children in order and stops at the first
 * missing one. The layout field is the root itself rather than a child, so rootView and layout
 * refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleUserRecommendUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView imgUserProfile;

  @NonNull
  public final SuperTextView stvFollow;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  public SimpleUserRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView imgUserProfile,
      @NonNull SuperTextView stvFollow, @NonNull TextView tvUserContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgUserProfile = imgUserProfile;
    this.stvFollow = stvFollow;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleUserRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleUserRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card's own root rather than
    // parent; attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.history_card_simple_user_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleUserRecommendUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException at
      // once, and a missing child is reported only for ConstraintLayout roots.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.img_user_profile;
      RoundImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      // This reads the same marble R.id.stv_follow field as RecommendUserItem2Binding, and each
      // binding looks it up only inside its own root.
      id = R.id.stv_follow;
      SuperTextView stvFollow = ViewBindings.findChildViewById(rootView, id);
      if (stvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new SimpleUserRecommendUserBinding((ConstraintLayout) rootView, layout, imgUserProfile,
          stvFollow, tvUserContent, tvUserName);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
