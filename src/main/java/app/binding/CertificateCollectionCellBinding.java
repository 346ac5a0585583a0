/*
 * Binds the cell layout for a certificate category, giving typed access to a certificate list, a
 * plain view with id span and a category title. inflate builds the layout and hands its root to
 * bind, which finds the three children in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CertificateCollectionCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final View span;

  /**
   * The constructor takes span before categoryTitle, unlike the field order, so positional callers
   * must follow the parameter list.
   */
  public CertificateCollectionCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView certificateList, @NonNull View span,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.certificateList = certificateList;
    this.categoryTitle = categoryTitle;
    this.span = span;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateCollectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned value
    // equal to the inflated root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.cell_certificate_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateCollectionCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.rv_certificate;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException even after all three children
      // were found.
      return new CertificateCollectionCellBinding((ConstraintLayout) rootView, certificateList,
          span, categoryTitle);
    }
    // The message carries the full resource name of whichever id was last assigned, for example
    // the tv_category_title entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
