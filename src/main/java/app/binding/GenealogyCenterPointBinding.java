/*
 * Binds the item_genealogy_center_point layout: a FrameLayout root with an ImageView, a
 * RoundImageView, a plain View and a TextView. inflate creates the tree and delegates to bind.
 * bind searches for the four children in a fixed order and stops at the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class GenealogyCenterPointBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmperor;

  @NonNull
  public final RoundImageView roundImage;

  /**
   * Typed only as View, so its lookup succeeds whatever widget carries the space_roundImage id.
   */
  @NonNull
  public final View spaceRoundImage;

  @NonNull
  public final TextView tvName;

  public GenealogyCenterPointBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgEmperor, @NonNull RoundImageView roundImage,
      @NonNull View spaceRoundImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgEmperor = imgEmperor;
    this.roundImage = roundImage;
    this.spaceRoundImage = spaceRoundImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenealogyCenterPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenealogyCenterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A given parent only provides layout params,
    // and attachment happens through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_genealogy_center_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenealogyCenterPointBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block through break skips the return and reaches the throw below, with
    // id still holding the failing lookup. For example, if roundImage is missing, img_emperor was
    // already found, id is roundImage, and the message names that id.
    missingId: {
      id = R.id.img_emperor;
      ImageView imgEmperor = ViewBindings.findChildViewById(rootView, id);
      if (imgEmperor == null) {
        break missingId;
      }

      id = R.id.roundImage;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.space_roundImage;
      View spaceRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceRoundImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException here.
      return new GenealogyCenterPointBinding((FrameLayout) rootView, imgEmperor, roundImage,
          spaceRoundImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
