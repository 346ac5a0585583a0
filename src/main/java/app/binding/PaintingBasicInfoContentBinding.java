/*
 * Binds the layout_painting_basic_info_content layout: a LinearLayout root holding an ImageView
 * and a TextView with ids iv_tag_icon and tv_tag_name. inflate creates the tree and delegates to
 * bind. bind resolves the icon first and then the name, and builds the binding only once both are
 * found.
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
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingBasicInfoContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTagName;

  public PaintingBasicInfoContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivTagIcon, @NonNull TextView tvTagName) {
    this.rootLayout = rootLayout;
    this.ivTagIcon = ivTagIcon;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaintingBasicInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingBasicInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take the parent's layout
    // params without being added twice; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_painting_basic_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingBasicInfoContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If the icon is absent, the name is never looked up, and the exception names iv_tag_icon.
      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tag_icon);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, R.id.tv_tag_name);
      if (tvTagName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view NullPointerException.
      return new PaintingBasicInfoContentBinding((LinearLayout) rootView, ivTagIcon, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
