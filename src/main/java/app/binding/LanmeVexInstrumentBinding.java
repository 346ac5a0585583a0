/*
 * Binds the fragment_chinese_music_instrument layout, whose root is a
 * MultiApplyWindowConstraintLayout holding a SoftLayerShadow, two RecyclerViews and a
 * TopbarLayout. Both inflate methods end in bind. bind looks up the four children in a fixed order
 * and returns a binding only if every one is found. A missing child is reported by resource name
 * through a NullPointerException, and the root is taken by cast rather than by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.SoftLayerShadow;

public final class LanmeVexInstrumentBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final SoftLayerShadow leftShadow;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * mainList and typeList share a type, so swapping them in a call would still compile and
   * silently mix up the two lists; bind passes rv_main before rv_type.
   */
  public LanmeVexInstrumentBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull SoftLayerShadow leftShadow, @NonNull RecyclerView mainList,
      @NonNull RecyclerView typeList, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.leftShadow = leftShadow;
    this.mainList = mainList;
    this.typeList = typeList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching is done by the addView below, so the method still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_chinese_music_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexInstrumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layer_left;
      SoftLayerShadow leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      // rv_main is checked before rv_type. Since both are RecyclerViews, the reported id is what
      // shows which list is absent.
      id = R.id.rv_main;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a MultiApplyWindowConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new LanmeVexInstrumentBinding((MultiApplyWindowConstraintLayout) rootView,
          leftShadow, mainList, typeList, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
