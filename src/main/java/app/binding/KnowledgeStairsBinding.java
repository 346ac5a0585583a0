/*
 * Binds the activity_knowledge_stairs layout, a FrameLayout root holding a BottomSheetLayout, a
 * flash ImageView, a LadderPanoramaView, a KnowledgeStairsView and two included sections. The
 * homepage and panel include roots are not stored as raw views. Each is passed to its own binding
 * class's bind, and the resulting nested bindings become fields, which gives callers access to
 * their children. Lookups run top to bottom, and each nested bind runs as soon as its include root
 * is found, before the remaining checks here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.bottomSheet.BottomSheetLayout;
import com.brimemex.dls.marble.moudle.stairs.view.KnowledgeStairsView;
import com.brimemex.dls.marble.moudle.stairs.view.LadderPanoramaView;

public final class KnowledgeStairsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  /**
   * Holds a nested binding rather than a View; it is created from the view found under the
   * homepage id.
   */
  @NonNull
  public final KnowledgeStairsHomepageBinding homepage;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final LadderPanoramaView ladderPanorama;

  @NonNull
  public final KnowledgeStairsPanelBinding panel;

  @NonNull
  public final KnowledgeStairsView stairs;

  public KnowledgeStairsBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull KnowledgeStairsHomepageBinding homepage,
      @NonNull ImageView imgFlash, @NonNull LadderPanoramaView ladderPanorama,
      @NonNull KnowledgeStairsPanelBinding panel, @NonNull KnowledgeStairsView stairs) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.homepage = homepage;
    this.imgFlash = imgFlash;
    this.ladderPanorama = ladderPanorama;
    this.panel = panel;
    this.stairs = stairs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeStairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_knowledge_stairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      BottomSheetLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.homepage;
      View homepage = ViewBindings.findChildViewById(rootView, R.id.homepage);
      if (homepage == null) {
        break missingId;
      }
      // This runs immediately after the homepage root is found, so whatever the nested bind does
      // happens before img_flash and later ids are checked.
      KnowledgeStairsHomepageBinding binding_homepage = KnowledgeStairsHomepageBinding.bind(homepage);

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, R.id.img_flash);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.ladder_panorama;
      LadderPanoramaView ladderPanorama = ViewBindings.findChildViewById(rootView, R.id.ladder_panorama);
      if (ladderPanorama == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, R.id.panel);
      if (panel == null) {
        break missingId;
      }
      // Same pattern as homepage: panel is first found as a plain View, then wrapped by its own
      // binding before stairs is looked up.
      KnowledgeStairsPanelBinding binding_panel = KnowledgeStairsPanelBinding.bind(panel);

      id = R.id.stairs;
      KnowledgeStairsView stairs = ViewBindings.findChildViewById(rootView, R.id.stairs);
      if (stairs == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw include views, to match the field types.
      return new KnowledgeStairsBinding((FrameLayout) rootView, bottomSheet, binding_homepage,
          imgFlash, ladderPanorama, binding_panel, stairs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
