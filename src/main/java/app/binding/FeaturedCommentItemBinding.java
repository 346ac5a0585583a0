/*
 * Binds the item_featured_comment layout, a FrameLayout root whose single required child is a
 * TextView. inflate builds the tree and passes its root to bind, which looks the text view up and
 * throws a NullPointerException naming the id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FeaturedCommentItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView txtFeaturedComment;

  public FeaturedCommentItemBinding(@NonNull FrameLayout root,
      @NonNull TextView txtFeaturedComment) {
    this.root = root;
    this.txtFeaturedComment = txtFeaturedComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeaturedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_featured_comment;
      TextView txtFeaturedComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedComment == null) {
        break missingId;
      }

      return new FeaturedCommentItemBinding((FrameLayout) rootView, txtFeaturedComment);
    }
    // Reached only through the break above, so id is always txt_featured_comment and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
