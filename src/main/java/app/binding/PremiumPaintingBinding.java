/*
 * Binds the premium painting item: a ConstraintLayout root with a RoundImageView for the painting
 * and TextViews for the recommended name and author. Both inflate overloads end in bind, which
 * looks up the three children in order. The binding is built only when all of them are present.
 * Otherwise a NullPointerException carries the missing resource's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class PremiumPaintingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView paintingImage;

  @NonNull
  public final TextView recommendAuthorText;

  @NonNull
  public final TextView recommendNameText;

  public PremiumPaintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView paintingImage,
      @NonNull TextView recommendAuthorText,
      @NonNull TextView recommendNameText) {
    this.rootView = rootView;
    this.paintingImage = paintingImage;
    this.recommendAuthorText = recommendAuthorText;
    this.recommendNameText = recommendNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_painting, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPaintingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, then the author, then the name. If both text views are
      // missing, the message names tv_painting_recommend_author, because the block exits at the
      // first null.
      id = R.id.img_painting;
      RoundImageView paintingImage = ViewBindings.findChildViewById(rootView, R.id.img_painting);
      if (paintingImage == null) {
        break missingId;
      }

      id = R.id.tv_painting_recommend_author;
      TextView recommendAuthorText = ViewBindings.findChildViewById(rootView, R.id.tv_painting_recommend_author);
      if (recommendAuthorText == null) {
        break missingId;
      }

      id = R.id.tv_painting_recommend_name;
      TextView recommendNameText = ViewBindings.findChildViewById(rootView, R.id.tv_painting_recommend_name);
      if (recommendNameText == null) {
        break missingId;
      }

      return new PremiumPaintingBinding((ConstraintLayout) rootView, paintingImage,
          recommendAuthorText, recommendNameText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
