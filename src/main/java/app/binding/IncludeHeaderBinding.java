/*
 * Binds a header block to final fields: a background image, an avatar, a name, a description and
 * two Space views, anchor and top, under a ConstraintLayout root. inflate builds it and bind
 * resolves the six children by id in order, throwing a NullPointerException that names the first
 * id missing. Five ids come from the app's R class and top comes from com.lihang's R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space draws nothing and only takes up room in the layout; it is still required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Space anchor;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space top;

  public IncludeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
      @NonNull ImageView avatar, @NonNull TextView desc, @NonNull ImageView imgBackground,
      @NonNull TextView name, @NonNull Space top) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.avatar = avatar;
    this.desc = desc;
    this.imgBackground = imgBackground;
    this.name = name;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only when requested; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.anchor;
      Space anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The only id here taken from com.lihang's R class rather than the app's, so the Space in
      // the layout must carry that id value.
      id = com.lihang.R.id.top;
      Space top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Pairs share types (avatar and imgBackground are ImageView, desc and name are TextView,
      // anchor and top are Space), so the constructor order matters and a swap would still
      // compile.
      return new IncludeHeaderBinding((ConstraintLayout) rootView, anchor, avatar, desc,
          imgBackground, name, top);
    }
    // Reports the id that failed; for example, if anchor, avatar and desc were found but
    // img_background was not, the message names img_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
