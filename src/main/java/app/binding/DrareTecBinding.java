/*
 * Wraps the activity_draretec layout: inflate creates a LinearLayout-rooted tree, and bind pulls
 * out the comment bar and the top bar by id. bind fails with a NullPointerException that names the
 * first of them it cannot find. The resulting binding exposes the root twice, as rootView and as
 * layout, so both fields always point at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

/**
 * A view binding class for the layout "activity_draretec".
 */
public final class DrareTecBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentBar commentBar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TopbarLayout topbar;

  public DrareTecBinding(@NonNull LinearLayout rootView, @NonNull CommentBar commentBar,
      @NonNull LinearLayout layout, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.layout = layout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrareTecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrareTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent only shapes layout
    // params; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_draretec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrareTecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentBar;
      CommentBar commentBar = ViewBindings.findChildViewById(rootView, id);
      if (commentBar == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a child view.
      LinearLayout layout = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout raises
      // ClassCastException even when topbar is also missing.
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new DrareTecBinding((LinearLayout) rootView, commentBar, layout, topbar);
    }
    // If commentBar and topbar are both absent, id still holds commentBar's id, because the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
