/*
 * Gives typed access to the fragment container and background image of the
 * activity_ladder_medal_challenge layout, whose root is a RelativeLayout. inflate builds the tree,
 * and bind then resolves each required child by id and fails at once with the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.text.R;

/**
 * Binds activity_ladder_medal_challenge. The layout and img_background come from
 * com.brimemex.dls.marble.R, while container comes from the imported com.view.text.R.
 */
public final class ActivityLadderMedalChallengeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView imgBackground;

  public ActivityLadderMedalChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ImageView imgBackground) {
    this.rootView = rootView;
    this.container = container;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLadderMedalChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLadderMedalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which keeps root as the inflated layout's top view;
    // attaching happens below only when asked. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_medal_challenge,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLadderMedalChallengeBinding bind(@NonNull View rootView) {
    // Every child is required; on the first missing one, report its id.
    int id;
    missingId: {
      // container is checked before img_background, so when both are missing the exception names
      // container.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityLadderMedalChallengeBinding((RelativeLayout) rootView, container,
          imgBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
