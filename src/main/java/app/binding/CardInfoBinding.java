/*
 * Inflates the item_card_info layout and keeps direct references to its root, one RoundImageView
 * and three TextViews, so callers avoid repeated findViewById calls. Both inflate overloads
 * produce the root view and pass it to bind. bind looks up each child id in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise the first missing id is named in a
 * NullPointerException.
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
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCardImg;

  /**
   * This is not looked up by id: bind fills it with the root view, so it and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardLocation;

  @NonNull
  public final TextView tvCardTitle;

  public CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCardImg,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardLocation, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.ivCardImg = ivCardImg;
    this.cardLayout = cardLayout;
    this.tvCardDescription = tvCardDescription;
    this.tvCardLocation = tvCardLocation;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with attachToRoot true the inflater would return the
    // parent instead of the layout root; the parent still supplies layout params, and attaching is
    // done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, if
    // tv_card_location is absent, the title lookup never runs and the message names
    // tv_card_location.
    missingId: {
      id = R.id.iv_card_img;
      RoundImageView ivCardImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only searches the
      // root's children; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_location;
      TextView tvCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLocation == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new CardInfoBinding((ConstraintLayout) rootView, ivCardImg, cardLayout,
          tvCardDescription, tvCardLocation, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
