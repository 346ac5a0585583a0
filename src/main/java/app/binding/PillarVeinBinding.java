/*
 * Binds item_pillar_vein, a FrameLayout root holding a single TimeSpacePillarView. With only one
 * child there is no labelled block: bind looks the view up once and throws at once when it is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PillarVeinBinding implements ViewBinding {
  /**
   * Named rootView rather than root, this field is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TimeSpacePillarView pillarView;

  public PillarVeinBinding(@NonNull FrameLayout rootView,
      @NonNull TimeSpacePillarView pillarView) {
    this.rootView = rootView;
    this.pillarView = pillarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillarVeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillarVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillar_vein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillarVeinBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so the pillar view must be a descendant of the
    // root and not the root itself.
    TimeSpacePillarView pillarView = ViewBindings.findChildViewById(rootView, R.id.pillar_view);
    if (pillarView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.pillar_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a FrameLayout.
    return new PillarVeinBinding((FrameLayout) rootView, pillarView);
  }
}
