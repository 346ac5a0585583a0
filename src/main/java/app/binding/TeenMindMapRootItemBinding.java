/*
 * Binds the item_teen_mind_map_root layout, a ConstraintLayout root with one required TextView, to
 * typed fields. inflate builds the tree and passes its root to bind, which either finds the title
 * view or throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.folioreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The layout comes from com.brimemex.dls.marble.R, while the ids come from the imported
 * com.folioreader.R.
 */
public final class TeenMindMapRootItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  public TeenMindMapRootItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenMindMapRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenMindMapRootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root instead of parent. With true, bind would run on
    // parent and search and cast the wrong view.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_teen_mind_map_root, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenMindMapRootItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // tv_title is resolved through the imported R, so the layout's TextView must carry that
      // exact id for the lookup to succeed.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeenMindMapRootItemBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Only one id is looked up, so a failure here always names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
