/*
 * Binds the represent cell layout, a LinearLayout root that must contain a RecyclerView with id
 * rv_represent. Callers either inflate through one of the overloads, which ends in bind, or call
 * bind on a view they already have.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CellNodeDetailRepresentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView represent;

  public CellNodeDetailRepresentBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView represent) {
    this.root = root;
    this.represent = represent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellNodeDetailRepresentBinding inflate(@NonNull LayoutInflater inflater) {
    return CellNodeDetailRepresentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodeDetailRepresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to compute layout params. The view joins the
    // parent through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_nodedetail_represent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CellNodeDetailRepresentBinding.bind(root);
  }

  @NonNull
  public static CellNodeDetailRepresentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_represent;
      RecyclerView represent = ViewBindings.findChildViewById(rootView, id);
      if (represent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException even when the list is found.
      return new CellNodeDetailRepresentBinding((LinearLayout) rootView, represent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
