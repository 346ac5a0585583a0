/*
 * Wraps the card_v2_painting layout and exposes two image views, a frame layout, the round cover
 * image and three text views as final fields on a ConstraintLayout root. Inflation passes the
 * created root to bind. bind looks up all seven children by ID in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing view stops the search and raises a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class PaintingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from iv_monument_360video; icon3d and layout3d below come from iv_monument_3d and
   * layout_3d.
   */
  @NonNull
  public final ImageView video360Icon;

  @NonNull
  public final ImageView icon3d;

  @NonNull
  public final FrameLayout layout3d;

  /**
   * Typed as RoundImageView, so the view under riv_cover must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final TextView secondTitleText;

  public PaintingCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView video360Icon,
      @NonNull ImageView icon3d, @NonNull FrameLayout layout3d,
      @NonNull RoundImageView coverImage, @NonNull TextView contentText,
      @NonNull TextView mainTitleText, @NonNull TextView secondTitleText) {
    this.rootView = rootView;
    this.video360Icon = video360Icon;
    this.icon3d = icon3d;
    this.layout3d = layout3d;
    this.coverImage = coverImage;
    this.contentText = contentText;
    this.mainTitleText = mainTitleText;
    this.secondTitleText = secondTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; parent only supplies layout
    // params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.card_v2_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, which is how the error after the block knows which of
    // the seven lookups failed.
    missingId: {
      id = R.id.iv_monument_360video;
      ImageView video360Icon = ViewBindings.findChildViewById(rootView, id);
      if (video360Icon == null) {
        break missingId;
      }

      id = R.id.iv_monument_3d;
      ImageView icon3d = ViewBindings.findChildViewById(rootView, id);
      if (icon3d == null) {
        break missingId;
      }

      id = R.id.layout_3d;
      FrameLayout layout3d = ViewBindings.findChildViewById(rootView, id);
      if (layout3d == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.tv_secondTitle;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast fails if the layout root is
      // not a ConstraintLayout.
      return new PaintingCardBinding((ConstraintLayout) rootView, video360Icon, icon3d, layout3d,
          coverImage, contentText, mainTitleText, secondTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
