/*
 * Binds the item_homework_img_container layout, a ConstraintLayout root with a background view, an
 * image list and a text view found by id. The inflate overloads produce the tree and pass it to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * that is absent, so a returned binding holds all three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeworkImgContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView line1Text;

  public ItemHomeworkImgContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull RecyclerView rvImg, @NonNull TextView line1Text) {
    this.root = rootView;
    this.background = background;
    this.rvImg = rvImg;
    this.line1Text = line1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkImgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkImgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.item_homework_img_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkImgContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      // background stays an untyped View, so any view carrying this id satisfies the lookup.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rv_img;
      // If background is present but both rv_img and tv_line1 are missing, only rv_img is
      // reported, since this break skips the last check.
      RecyclerView rvImg = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView line1Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      // The root is cast, so a root of another layout type throws ClassCastException here.
      return new ItemHomeworkImgContainerBinding((ConstraintLayout) rootView, background, rvImg,
          line1Text);
    }
    // The message uses the id assigned by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
