/*
 * Binds the dress-item layout, a ConstraintLayout root with an image and a used-label TextView,
 * through the usual path from inflate to bind. bind requires both children and throws naming the
 * first ID it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code item_my_dress_item} layout.
 */
public final class ItemMyDressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dressImage;

  @NonNull
  public final TextView usedText;

  public ItemMyDressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dressImage, @NonNull TextView usedText) {
    this.rootView = rootView;
    this.dressImage = dressImage;
    this.usedText = usedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, and the view is attached separately by addView.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_dress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDressItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, so if both children are missing only iv_my_dress_item appears in
    // the exception.
    missingId: {
      id = R.id.iv_my_dress_item;
      ImageView dressImage = ViewBindings.findChildViewById(rootView, id);
      if (dressImage == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemMyDressItemBinding((ConstraintLayout) rootView, dressImage, usedText);
    }
    // The int ID is turned into its package:id/name form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
