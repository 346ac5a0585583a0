/*
 * Wraps the practice detail screen layout, whose root is a ConstraintLayout holding a topbar, a
 * RecyclerView, a next-arrow image, submit containers and two TextViews. inflate creates the tree
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * resolves seven child ids in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class PracticeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleOutlineLayout solSubmit;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtJump;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Stores each view reference unchanged. No lookup or validation happens here, so the non-null
   * guarantee comes from bind.
   */
  public PracticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView recyclerView,
      @NonNull SimpleOutlineLayout solSubmit, @NonNull TopbarLayout topbar,
      @NonNull TextView txtJump, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llSubmit = llSubmit;
    this.recyclerView = recyclerView;
    this.solSubmit = solSubmit;
    this.topbar = topbar;
    this.txtJump = txtJump;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the root's layout params match it.
    // Attaching is handled by addView below.
    View root = inflater.inflate(R.layout.activity_practice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // This view's id is the camel-case name recyclerView, unlike the underscored ids around it;
      // lookup works the same way.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The submit area is found as a SimpleOutlineLayout under sol_submit and separately as a
      // LinearLayout under ll_submit.
      id = R.id.sol_submit;
      SimpleOutlineLayout solSubmit = ViewBindings.findChildViewById(rootView, id);
      if (solSubmit == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_jump;
      TextView txtJump = ViewBindings.findChildViewById(rootView, id);
      if (txtJump == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new PracticeDetailBinding((ConstraintLayout) rootView, ivNext, llSubmit, recyclerView,
          solSubmit, topbar, txtJump, txtSubmit);
    }
    // The message uses the failed id's resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
