/*
 * Binds a layout rooted in a FrameLayout with two plain Views, a ConstraintLayout, a Space and a
 * SpanBehindTextLayout. Both inflate overloads feed the root to bind, which finds the five
 * children by id in order and builds the binding only when all exist. The first missing id ends
 * the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkerTerritoryEvolveTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View circle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View line;

  @NonNull
  public final Space space;

  @NonNull
  public final SpanBehindTextLayout tvSummary;

  public MarkerTerritoryEvolveTipBinding(@NonNull FrameLayout root, @NonNull View circle,
      @NonNull ConstraintLayout layoutTop, @NonNull View line, @NonNull Space space,
      @NonNull SpanBehindTextLayout tvSummary) {
    this.root = root;
    this.circle = circle;
    this.layoutTop = layoutTop;
    this.line = line;
    this.space = space;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkerTerritoryEvolveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerTerritoryEvolveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_marker_territoryevolve_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerTerritoryEvolveTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break carries the failing id to the exception
    // after this block.
    missingId: {
      id = R.id.circle;
      // circle and line are typed as plain View, so any view class with the matching id satisfies
      // these lookups.
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R instead of this package's R; the layout's view must
      // carry that exact id or bind throws.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      SpanBehindTextLayout tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new MarkerTerritoryEvolveTipBinding((FrameLayout) rootView, circle, layoutTop, line,
          space, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
