/*
 * Binds the item_knowledge_tree_nodelist_summary_loading layout to ItemRentaFenLoadingBinding. The
 * root must be a ConstraintLayout. Beneath it, bind resolves six required views: three typed only
 * as View, one TextView and two LinearLayouts. inflate routes through bind, so both entry points
 * apply the same checks. Any absent id aborts with a NullPointerException carrying its resource
 * name, instead of returning a partly filled holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRentaFenLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Typed as plain View, so only View methods are reachable through this field; the same holds for
   * lineTop and timeDesc.
   */
  @NonNull
  public final View lineBottom;
  @NonNull
  public final TextView lineDotted;
  @NonNull
  public final View lineTop;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final LinearLayout llLine;
  @NonNull
  public final View timeDesc;
  public ItemRentaFenLoadingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View lineBottom, @NonNull TextView lineDotted, @NonNull View lineTop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLine, @NonNull View timeDesc) {
    this.rootLayout = rootLayout;
    this.lineBottom = lineBottom;
    this.lineDotted = lineDotted;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.llLine = llLine;
    this.timeDesc = timeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRentaFenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentaFenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_tree_nodelist_summary_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentaFenLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // R.id.line_Dotted is matched exactly as written, mixed case included, because Java
      // identifiers are case-sensitive.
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

      // timeDesc is the last lookup; the holder is constructed only when all six succeed.
      id = R.id.timeDesc;
      View timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      return new ItemRentaFenLoadingBinding((ConstraintLayout) rootView, lineBottom, lineDotted,
          lineTop, llContent, llLine, timeDesc);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the package,
    // then id/ and then the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
