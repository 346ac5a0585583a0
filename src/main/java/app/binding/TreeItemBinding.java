/*
 * Binds one item layout whose root is a CardView, exposing a level icon, a rounded cover image and
 * title and description text in final fields. inflate loads item_containertrees_list and passes
 * its root to bind. bind resolves the four children in order and throws naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class TreeItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivTreeLevel;

  @NonNull
  public final RoundImageView rivTreeCover;

  @NonNull
  public final TextView tvTreeDesc;

  @NonNull
  public final TextView tvTreeTitle;

  /**
   * Both TextView parameters sit side by side with description before title, so swapping them
   * still compiles; bind passes them in this order.
   */
  public TreeItemBinding(@NonNull CardView rootView, @NonNull ImageView ivTreeLevel,
      @NonNull RoundImageView rivTreeCover, @NonNull TextView tvTreeDesc,
      @NonNull TextView tvTreeTitle) {
    this.rootView = rootView;
    this.ivTreeLevel = ivTreeLevel;
    this.rivTreeCover = rivTreeCover;
    this.tvTreeDesc = tvTreeDesc;
    this.tvTreeTitle = tvTreeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets that parent generate layout params for the root,
    // and the view stays detached unless attachToParent asks for addView; true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_containertrees_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return; e.g. if tv_tree_desc is absent, the first two lookups pass, the
    // third breaks with id set to R.id.tv_tree_desc, and that name ends the error message.
    missingId: {
      id = R.id.iv_tree_level;
      ImageView ivTreeLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivTreeLevel == null) {
        break missingId;
      }

      id = R.id.riv_tree_cover;
      RoundImageView rivTreeCover = ViewBindings.findChildViewById(rootView, id);
      if (rivTreeCover == null) {
        break missingId;
      }

      id = R.id.tv_tree_desc;
      TextView tvTreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_tree_title;
      TextView tvTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all four children were found, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new TreeItemBinding((CardView) rootView, ivTreeLevel, rivTreeCover, tvTreeDesc,
          tvTreeTitle);
    }
    // Reached only through a break; the full resource name of the failed id forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
