/*
 * Binds a loading-state item layout with a ConstraintLayout root. Its children are two
 * LinearLayouts, a RoundImageView, a TextView held as lineDotted, and three views kept as plain
 * View. inflate builds the tree and passes the root to bind. bind resolves the seven children in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Only when all
 * of them are present does it cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRentaFenNodelistDetailsLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * lineBottom, lineTop and timeDesc are typed as plain View, so bind accepts any view class at
   * those IDs.
   */
  @NonNull
  public final View lineBottom;

  /**
   * If the view at line_Dotted is not a TextView, the assignment in bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final TextView lineDotted;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RoundImageView rivLoading;

  @NonNull
  public final View timeDesc;

  public ItemRentaFenNodelistDetailsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBottom, @NonNull TextView lineDotted, @NonNull View lineTop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLine,
      @NonNull RoundImageView rivLoading, @NonNull View timeDesc) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineDotted = lineDotted;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.llLine = llLine;
    this.rivLoading = rivLoading;
    this.timeDesc = timeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentaFenNodelistDetailsLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentaFenNodelistDetailsLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back unattached; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_knowledge_tree_nodelist_details_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentaFenNodelistDetailsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order from line_bottom to timeDesc, and id is updated before each
      // one. For example, a layout missing both ll_line and riv_loading produces a message naming
      // ll_line.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_Dotted;
      TextView lineDotted = ViewBindings.findChildViewById(rootView, id);
      if (lineDotted == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.riv_loading;
      RoundImageView rivLoading = ViewBindings.findChildViewById(rootView, id);
      if (rivLoading == null) {
        break missingId;
      }

      // timeDesc is the last lookup; reaching the constructor below means all seven children were
      // non-null.
      id = R.id.timeDesc;
      View timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      return new ItemRentaFenNodelistDetailsLoadingBinding((ConstraintLayout) rootView,
          lineBottom, lineDotted, lineTop, llContent, llLine, rivLoading, timeDesc);
    }
    // getResourceName turns the numeric ID into its full resource name, and the unchecked
    // NullPointerException leaves bind with no declared exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
