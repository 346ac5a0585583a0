/*
 * Binds the related-readings cell: a LinearLayout root with a title view and three
 * RelatedReadingItemView slots. The slot count is fixed at three by the fields and by bind, which
 * requires all three. Changing it means editing the fields, the constructor and bind together.
 * inflate builds the cell, and bind resolves all four children or fails with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RelatedReadingItemView;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView;

public final class NodeDetailRelatedReadingsBinding implements ViewBinding {

  /**
   * Typed as LinearLayout, so bind casts the root to that type, and a layout whose root is another
   * ViewGroup fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelatedReadingItemView relatedReadingItem1;

  @NonNull
  public final RelatedReadingItemView relatedReadingItem2;

  @NonNull
  public final RelatedReadingItemView relatedReadingItem3;

  @NonNull
  public final TitleWithNumView relatedReadingsTitle;

  public NodeDetailRelatedReadingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelatedReadingItemView relatedReadingItem1,
      @NonNull RelatedReadingItemView relatedReadingItem2,
      @NonNull RelatedReadingItemView relatedReadingItem3,
      @NonNull TitleWithNumView relatedReadingsTitle) {
    this.rootView = rootView;
    this.relatedReadingItem1 = relatedReadingItem1;
    this.relatedReadingItem2 = relatedReadingItem2;
    this.relatedReadingItem3 = relatedReadingItem3;
    this.relatedReadingsTitle = relatedReadingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeDetailRelatedReadingsBinding inflate(@NonNull LayoutInflater inflater
  ) {
    // Inflates with no parent and no attach. With no parent to build them from, the layout params
    // declared on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailRelatedReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nodedetail_relatedreadings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailRelatedReadingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Item views are checked 1 to 3, then the title. If item 2 and the title are both missing,
      // the message names relatedReadingItemView2 only.
      id = R.id.relatedReadingItemView1;
      RelatedReadingItemView relatedReadingItem1 = ViewBindings.findChildViewById(rootView, R.id.relatedReadingItemView1);
      if (relatedReadingItem1 == null) {
        break missingId;
      }

      id = R.id.relatedReadingItemView2;
      RelatedReadingItemView relatedReadingItem2 = ViewBindings.findChildViewById(rootView, R.id.relatedReadingItemView2);
      if (relatedReadingItem2 == null) {
        break missingId;
      }

      id = R.id.relatedReadingItemView3;
      RelatedReadingItemView relatedReadingItem3 = ViewBindings.findChildViewById(rootView, R.id.relatedReadingItemView3);
      if (relatedReadingItem3 == null) {
        break missingId;
      }

      id = R.id.tnv_relatedReadings;
      TitleWithNumView relatedReadingsTitle = ViewBindings.findChildViewById(rootView, R.id.tnv_relatedReadings);
      if (relatedReadingsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new NodeDetailRelatedReadingsBinding((LinearLayout) rootView, relatedReadingItem1,
          relatedReadingItem2, relatedReadingItem3, relatedReadingsTitle);
    }
    // Builds the message from the resource name of whichever ID was being checked when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
