/*
 * Binds a LinearLayout-rooted cell holding a TitleWithNumView, three TextViews and two plain
 * Views. The inflate overloads hand the new root to bind, which finds all six children by id in
 * declaration order. Binding only succeeds when every child exists with a compatible type;
 * otherwise a NullPointerException names the first absent id. The result exposes the children as
 * final fields and the LinearLayout through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView;

public final class NodeDetailContainerTreesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineContainerTree2;

  @NonNull
  public final View lineContainerTree3;

  @NonNull
  public final TitleWithNumView tnvContainerTrees;

  @NonNull
  public final TextView tvContainerTree1;

  @NonNull
  public final TextView tvContainerTree2;

  @NonNull
  public final TextView tvContainerTree3;

  public NodeDetailContainerTreesBinding(@NonNull LinearLayout rootView,
      @NonNull View lineContainerTree2, @NonNull View lineContainerTree3,
      @NonNull TitleWithNumView tnvContainerTrees, @NonNull TextView tvContainerTree1,
      @NonNull TextView tvContainerTree2, @NonNull TextView tvContainerTree3) {
    this.rootView = rootView;
    this.lineContainerTree2 = lineContainerTree2;
    this.lineContainerTree3 = lineContainerTree3;
    this.tnvContainerTrees = tnvContainerTrees;
    this.tvContainerTree1 = tvContainerTree1;
    this.tvContainerTree2 = tvContainerTree2;
    this.tvContainerTree3 = tvContainerTree3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeDetailContainerTreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailContainerTreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the cell's root; attaching is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.cell_nodedetail_containertrees, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailContainerTreesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on the first miss, the code after the block
    // reports that exact id. Later ids are never checked once one fails.
    missingId: {
      id = R.id.line_containerTree2;
      View lineContainerTree2 = ViewBindings.findChildViewById(rootView, id);
      if (lineContainerTree2 == null) {
        break missingId;
      }

      id = R.id.line_containerTree3;
      View lineContainerTree3 = ViewBindings.findChildViewById(rootView, id);
      if (lineContainerTree3 == null) {
        break missingId;
      }

      id = R.id.tnv_containerTrees;
      // findChildViewById is generic, so the type check happens on assignment. A view under
      // tnv_containerTrees that is not a TitleWithNumView throws ClassCastException rather than
      // the missing-view error.
      TitleWithNumView tnvContainerTrees = ViewBindings.findChildViewById(rootView, id);
      if (tnvContainerTrees == null) {
        break missingId;
      }

      id = R.id.tv_containerTree1;
      TextView tvContainerTree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTree1 == null) {
        break missingId;
      }

      id = R.id.tv_containerTree2;
      TextView tvContainerTree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTree2 == null) {
        break missingId;
      }

      id = R.id.tv_containerTree3;
      TextView tvContainerTree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTree3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NodeDetailContainerTreesBinding((LinearLayout) rootView, lineContainerTree2,
          lineContainerTree3, tnvContainerTrees, tvContainerTree1, tvContainerTree2,
          tvContainerTree3);
    }
    // The resource name for the failed id is looked up only on this error path, so successful
    // binds never touch the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
