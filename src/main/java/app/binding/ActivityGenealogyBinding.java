/*
 * Wraps the views of the activity_genealogy layout: bind looks up five children in a fixed order,
 * turns the included panel into its own IncludedSheetBinding, and stores everything with the
 * ConstraintLayout root in final fields; inflate only creates the layout and forwards its root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.AutoRotateImageView;
import com.brimemex.dls.marble.moudle.drareTecNative.view.genealogy.GenealogyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGenealogyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GenealogyView genealogy;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AutoRotateImageView ivLoading;

  /**
   * Holds a binding built from the view found under R.id.panel, not that view itself.
   */
  @NonNull
  public final IncludedSheetBinding panel;

  @NonNull
  public final TextView textExpend;

  public ActivityGenealogyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GenealogyView genealogy, @NonNull ImageView imgBack,
      @NonNull AutoRotateImageView ivLoading, @NonNull IncludedSheetBinding panel,
      @NonNull TextView textExpend) {
    this.rootLayout = rootLayout;
    this.genealogy = genealogy;
    this.imgBack = imgBack;
    this.ivLoading = ivLoading;
    this.panel = panel;
    this.textExpend = textExpend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGenealogyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenealogyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; attaching is done
    // by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_genealogy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenealogyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run genealogy, img_back, iv_loading, panel, text_expend; when several views are
    // missing, only the first in that order is named in the exception.
    missingId: {
      id = R.id.genealogy;
      GenealogyView genealogy = ViewBindings.findChildViewById(rootView, id);
      if (genealogy == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AutoRotateImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The panel binding is built before text_expend is checked, so if text_expend turns out
      // missing this binding is discarded along with the exception.
      IncludedSheetBinding binding_panel = IncludedSheetBinding.bind(panel);

      id = R.id.text_expend;
      TextView textExpend = ViewBindings.findChildViewById(rootView, id);
      if (textExpend == null) {
        break missingId;
      }

      return new ActivityGenealogyBinding((ConstraintLayout) rootView, genealogy, imgBack, ivLoading, binding_panel, textExpend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
