/*
 * Binds item_teen_mind_map_text_option, a ConstraintLayout holding a Barrier, an ImageView, a
 * TextView and a divider View. inflate builds the tree and bind resolves the four children in
 * order, throwing a NullPointerException at the first missing one. IDs come from two resource
 * classes: three from the imported app R and v_divider from com.folioreader.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class TeenMindMapTextOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself, yet it is bound like any
   * child and must still be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final View vDivider;

  public TeenMindMapTextOptionBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageView ivAction, @NonNull TextView tvOption, @NonNull View vDivider) {
    this.root = root;
    this.barrier = barrier;
    this.ivAction = ivAction;
    this.tvOption = tvOption;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenMindMapTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenMindMapTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the item root; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teen_mind_map_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenMindMapTextOptionBinding bind(@NonNull View rootView) {
    // barrier
    Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);;
    if (barrier == null) {
      String missingId = rootView.getResources().getResourceName(R.id.barrier);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // iv_action
    ImageView ivAction = ViewBindings.findChildViewById(rootView, R.id.iv_action);;
    if (ivAction == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_action);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_option
    TextView tvOption = ViewBindings.findChildViewById(rootView, R.id.tv_option);;
    if (tvOption == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_option);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // v_divider
    View vDivider = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.v_divider);;
    // v_divider is resolved through com.folioreader.R rather than the imported R, so the divider
    // in this layout must carry the ID that class defines. The error message uses the same
    // constant, so a failure names that exact resource.
    if (vDivider == null) {
      String missingId = rootView.getResources().getResourceName(com.folioreader.R.id.v_divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
    // after all lookups pass.
    return new TeenMindMapTextOptionBinding((ConstraintLayout) rootView, barrier, ivAction,
        tvOption, vDivider);
  }
}
