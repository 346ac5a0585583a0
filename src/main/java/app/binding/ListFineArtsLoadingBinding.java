/*
 * Binds the list_fine_arts_loading layout: a ConstraintLayout root with two LinearLayouts and
 * eight plain Views. bind resolves all ten ids in one fixed order and throws, naming the first one
 * absent. Only when every id is found does it cast the root and build the binding. The fields are
 * final, so each holds the view found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class ListFineArtsLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linView1;

  @NonNull
  public final LinearLayout linView2;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View headView;

  @NonNull
  public final View itemBg1View;

  @NonNull
  public final View itemBg2View;

  @NonNull
  public final View itemBg3View;

  @NonNull
  public final View itemLineView;

  @NonNull
  public final View itemLine1View;

  @NonNull
  public final View lineView;

  /**
   * Takes eleven views positionally. Eight share the type View, so swapping two arguments compiles
   * silently and only the field names keep them apart.
   */
  public ListFineArtsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linView1, @NonNull LinearLayout linView2, @NonNull View bottomView,
      @NonNull View headView, @NonNull View itemBg1View, @NonNull View itemBg2View,
      @NonNull View itemBg3View, @NonNull View itemLineView, @NonNull View itemLine1View,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.linView1 = linView1;
    this.linView2 = linView2;
    this.bottomView = bottomView;
    this.headView = headView;
    this.itemBg1View = itemBg1View;
    this.itemBg2View = itemBg2View;
    this.itemBg3View = itemBg3View;
    this.itemLineView = itemLineView;
    this.itemLine1View = itemLine1View;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFineArtsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFineArtsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent, which bind needs. Attaching
    // is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_fine_arts_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFineArtsLoadingBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // The block is left at the first null, so only one absent id is ever reported. Example: if
    // both view_head and view_line are missing, the message names view_head, because it is checked
    // fourth and view_line last.
    missingId: {
      id = R.id.lin_view_1;
      LinearLayout linView1 = ViewBindings.findChildViewById(rootView, id);
      if (linView1 == null) {
        break missingId;
      }

      id = R.id.lin_view_2;
      LinearLayout linView2 = ViewBindings.findChildViewById(rootView, id);
      if (linView2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The three item background ids and the two item line ids differ only by suffix, yet each
      // must exist on its own for bind to succeed.
      id = R.id.view_item_bg_1;
      View itemBg1View = ViewBindings.findChildViewById(rootView, id);
      if (itemBg1View == null) {
        break missingId;
      }

      id = R.id.view_item_bg_2;
      View itemBg2View = ViewBindings.findChildViewById(rootView, id);
      if (itemBg2View == null) {
        break missingId;
      }

      id = R.id.view_item_bg_3;
      View itemBg3View = ViewBindings.findChildViewById(rootView, id);
      if (itemBg3View == null) {
        break missingId;
      }

      // view_item_line and view_item_line_1 are separate ids, and both are required.
      id = R.id.view_item_line;
      View itemLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemLineView == null) {
        break missingId;
      }

      id = R.id.view_item_line_1;
      View itemLine1View = ViewBindings.findChildViewById(rootView, id);
      if (itemLine1View == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast last. A root that holds all ten ids but is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new ListFineArtsLoadingBinding((ConstraintLayout) rootView, linView1, linView2,
          bottomView, headView, itemBg1View, itemBg2View, itemBg3View, itemLineView, itemLine1View,
          lineView);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
