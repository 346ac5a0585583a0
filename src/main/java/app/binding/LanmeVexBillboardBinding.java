/*
 * Binds the view_music_homepage_chinese_billboard layout: a FrameLayout root holding a
 * BlurBackgroundLayout and a LinearLayout container. Either inflate overload inflates the layout
 * and hands its root to bind, which resolves both children by ID before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanmeVexBillboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurBackgroundLayout blurBack;

  @NonNull
  public final LinearLayout container;

  public LanmeVexBillboardBinding(@NonNull FrameLayout rootView,
      @NonNull BlurBackgroundLayout blurBack, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below so that the returned
    // root is this layout and not the parent. A null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.view_music_homepage_chinese_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexBillboardBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.blurBack_lanmeVex_homepage_billBoard;
      BlurBackgroundLayout blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = R.id.ll_lanmeVex_homepage_billBoard;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only once both children were found; the cast throws ClassCastException if the root
      // is not a FrameLayout, so bind requires the billboard layout's own root.
      return new LanmeVexBillboardBinding((FrameLayout) rootView, blurBack, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
