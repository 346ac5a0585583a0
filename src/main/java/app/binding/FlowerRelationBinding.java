/*
 * Wraps the activity_flower_relation layout: two sheet views, each bound through
 * IncludedSheetBinding, plus a container frame, a FlowerView and a top bar. inflate builds the
 * tree and delegates to bind. bind finds each sheet's root by id and binds its contents
 * immediately, then checks the remaining three ids. The first absent id ends the block and is
 * reported by its resource name. The returned binding shares view objects with the two nested
 * bindings, and the layout's root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.flower.FlowerView;

/**
 * Holds the views of activity_flower_relation. The two bottom sheets are exposed as nested
 * IncludedSheetBinding objects rather than raw views.
 */
public final class FlowerRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Built by IncludedSheetBinding.bind from the view found under bottomSheet_allRelation.
   */
  @NonNull
  public final IncludedSheetBinding bottomSheetAllRelation;

  @NonNull
  public final IncludedSheetBinding bottomSheetCommon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FlowerView flower;

  @NonNull
  public final TopbarLayout topBar;

  public FlowerRelationBinding(@NonNull ConstraintLayout root,
      @NonNull IncludedSheetBinding bottomSheetAllRelation,
      @NonNull IncludedSheetBinding bottomSheetCommon, @NonNull FrameLayout container,
      @NonNull FlowerView flower, @NonNull TopbarLayout topBar) {
    this.root = root;
    this.bottomSheetAllRelation = bottomSheetAllRelation;
    this.bottomSheetCommon = bottomSheetCommon;
    this.container = container;
    this.flower = flower;
    this.topBar = topBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowerRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flower_relation, parent, false);
    // A non-null parent is required when attachToParent is true; the root is inflated detached and
    // added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerRelationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Looked up as a plain View. The nested bind, not this method, resolves the sheet's inner
      // views.
      id = R.id.bottomSheet_allRelation;
      View bottomSheetAllRelation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAllRelation == null) {
        break missingId;
      }
      // The included sheet is bound at once. Any failure inside IncludedSheetBinding.bind
      // propagates from here, before the remaining ids are checked.
      IncludedSheetBinding bottomSheetAllRelation1 = IncludedSheetBinding.bind(bottomSheetAllRelation);

      // Checked only after the first sheet has been found and bound successfully.
      id = R.id.bottomSheet_common;
      View bottomSheetCommon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommon == null) {
        break missingId;
      }
      IncludedSheetBinding bottomSheetCommon1 = IncludedSheetBinding.bind(bottomSheetCommon);

      // This id comes from com.view.text.R rather than the app's R, so the layout's frame must
      // carry that same id value for the lookup to succeed.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flower;
      FlowerView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Receives the nested bindings rather than the raw sheet views. The cast needs a
      // ConstraintLayout root.
      return new FlowerRelationBinding((ConstraintLayout) rootView, bottomSheetAllRelation1,
          bottomSheetCommon1, container, flower, topBar);
    }
    // Only ids checked directly in this method are reported through this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
