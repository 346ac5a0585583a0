/*
 * Binds the item_monument layout: a ConstraintLayout root with an ImageView, a RoundImageView and
 * three TextViews, all required. inflate creates the tree and calls bind. bind looks the five
 * children up in order and either throws naming the first missing id or returns a binding holding
 * them.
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
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 一个碑
 */
public final class MonumentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.iv_3d.
   */
  @NonNull
  public final ImageView image3d;

  /**
   * Bound from R.id.iv_cover, typed as RoundImageView rather than plain ImageView.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns the views as given; bind calls it only after every lookup has succeeded.
   */
  public MonumentItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image3d,
      @NonNull RoundImageView coverImage, @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.root = root;
    this.image3d = image3d;
    this.coverImage = coverImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static MonumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attachToRoot is false. Attaching on request is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_monument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonumentItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If iv_cover is absent, id is left at R.id.iv_cover and the
    // three text lookups are skipped.
    missingId: {
      id = R.id.iv_3d;
      ImageView image3d = ViewBindings.findChildViewById(rootView, id);
      if (image3d == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new MonumentItemBinding((ConstraintLayout) rootView, image3d, coverImage, contentText,
          nameText, timeText);
    }
    // The failed id's full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
