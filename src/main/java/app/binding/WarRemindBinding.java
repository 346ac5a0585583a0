/*
 * Binds a layout whose root is a LinearLayout to its two required children, an image view and a
 * text view. inflate creates the tree and hands it to bind. bind looks for the image view first,
 * then the text view, and throws naming the first that is missing. Otherwise it returns a binding
 * whose getRoot is that LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WarRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final TextView tvRemind;

  /**
   * Assigns the views unchecked; bind is the method that makes sure both are present.
   */
  public WarRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnderline,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.ivUnderline = ivUnderline;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false defers attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.item_war_remind, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // id is set before each lookup, so if both views are missing the error names iv_underline, the
    // first checked.
    missingId: {
      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here.
      return new WarRemindBinding((LinearLayout) rootView, ivUnderline, tvRemind);
    }
    // Resolves the missing numeric id to its qualified package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
