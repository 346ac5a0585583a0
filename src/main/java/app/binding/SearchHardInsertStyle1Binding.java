/*
 * Inflates the first style of the search hard insert item and exposes its inner ConstraintLayout,
 * close ImageView, ShapeableImageView icon and four TextViews through a FrameLayout-rooted
 * binding. bind checks seven ids one by one, from item_hard_insert_1 down to tv_hard_insert_type,
 * and builds the binding only after every one is found. A missing id ends the search at once with
 * a NullPointerException naming it, and later ids are not checked. Callers reach bind through
 * either inflate overload, or pass an already inflated view to it directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class SearchHardInsertStyle1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeableImageView leftIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  public SearchHardInsertStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView closeButton,
      @NonNull ShapeableImageView leftIcon, @NonNull TextView secondTitle, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.closeButton = closeButton;
    this.leftIcon = leftIcon;
    this.secondTitle = secondTitle;
    this.tag = tag;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHardInsertStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHardInsertStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hard_insert_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHardInsertStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the first three views exist but tv_hard_insert_second_title does not, id
    // equals R.id.tv_hard_insert_second_title when the break fires, and tag, title and type are
    // never looked up.
    missingId: {
      id = R.id.item_hard_insert_1;
      // itemLayout is a child ConstraintLayout inside the FrameLayout root, so it is a different
      // object from rootView.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_hard_insert_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_hard_insert_left;
      ShapeableImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping the four TextView
      // arguments would still compile, since they share a type, but would attach the wrong views
      // to the fields.
      return new SearchHardInsertStyle1Binding((FrameLayout) rootView, itemLayout, closeButton,
          leftIcon, secondTitle, tag, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
