/*
 * Wraps the billboard screen layout R.layout.activity_music_more_billboard in typed fields.
 * inflate builds the view tree and hands it to bind, which finds the fragment frame and the top
 * bar by id and stores them with the root. The fields rootView and root end up as the same
 * LinearLayout, because bind fills both from the one root view. If a child is missing, bind throws
 * a NullPointerException that names the absent id, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMusicMoreBillboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TopbarLayout topbar;

  public ActivityMusicMoreBillboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFragment, @NonNull LinearLayout root,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.root = root;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicMoreBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into parent
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicMoreBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned view is the
    // layout's own root. Attaching is done below by addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_music_more_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicMoreBillboardBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_fragment;
      FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      // root needs no lookup because it is the root view itself. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityMusicMoreBillboardBinding((LinearLayout) rootView, layoutFragment, root,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
