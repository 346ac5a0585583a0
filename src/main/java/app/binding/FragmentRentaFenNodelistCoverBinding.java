/*
 * Wraps a cover layout holding a back image, a progress bar, title and description texts, a
 * progress text and a pull-up hint. Its inflate methods load
 * fragment_knowledge_tree_nodelist_cover and pass the root to bind, which finds six children in
 * order and stops at the first missing one. The binding keeps the root and children in final
 * fields, and getRoot returns the root typed as ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRentaFenNodelistCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoverBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtRentaFenCoverDes;

  @NonNull
  public final TextView txtRentaFenCoverTitle;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtPullUp;

  public FragmentRentaFenNodelistCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoverBack, @NonNull ProgressBar progressBar,
      @NonNull TextView txtRentaFenCoverDes, @NonNull TextView txtRentaFenCoverTitle,
      @NonNull TextView txtProgress, @NonNull TextView txtPullUp) {
    this.rootView = rootView;
    this.imgCoverBack = imgCoverBack;
    this.progressBar = progressBar;
    this.txtRentaFenCoverDes = txtRentaFenCoverDes;
    this.txtRentaFenCoverTitle = txtRentaFenCoverTitle;
    this.txtProgress = txtProgress;
    this.txtPullUp = txtPullUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentaFenNodelistCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentaFenNodelistCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached, so bind receives the layout's own root rather than
    // the parent. Adding it afterwards keeps both paths going through the same bind.
    View root = inflater.inflate(R.layout.fragment_knowledge_tree_nodelist_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentaFenNodelistCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each found child moves id on to the next one. A missing progressBar, for instance, leaves id
    // equal to R.id.progressBar when the block exits, and that name ends up in the message.
    missingId: {
      id = R.id.img_coverBack;
      ImageView imgCoverBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_rentaFen_coverDes;
      TextView txtRentaFenCoverDes = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenCoverDes == null) {
        break missingId;
      }

      id = R.id.txt_rentaFen_coverTitle;
      TextView txtRentaFenCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenCoverTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_pullUp;
      TextView txtPullUp = ViewBindings.findChildViewById(rootView, id);
      if (txtPullUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The description is passed before the title, matching
      // the constructor's parameter order.
      return new FragmentRentaFenNodelistCoverBinding((ConstraintLayout) rootView, imgCoverBack,
          progressBar, txtRentaFenCoverDes, txtRentaFenCoverTitle, txtProgress, txtPullUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the full resource name of the missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
