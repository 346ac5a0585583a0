/*
 * Binds the item_discovery_innercontent_h_land layout, whose root must be a ConstraintLayout, to
 * five typed child-view fields. The inflate overloads create the tree and delegate to bind. bind
 * checks the five ids in declaration order and throws a NullPointerException naming the first
 * missing one; otherwise it returns a binding whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class DiscoveryInnerContentBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgInnerContent;

  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Does no lookups or checks; the values come straight from bind, or from a caller who already
   * holds the views.
   */
  public DiscoveryInnerContentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgInnerContent, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull TextView txtContent, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgInnerContent = imgInnerContent;
    this.simpleOutline = simpleOutline;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryInnerContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryInnerContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_discovery_innercontent_h_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryInnerContentBinding2 bind(@NonNull View rootView) {
    int id;
    // The id variable doubles as the error report. A missing txt_time, for example, leaves id
    // equal to R.id.txt_time after the three earlier lookups succeeded, and txt_title is then not
    // searched.
    missingId: {
      id = R.id.img_innerContent;
      ImageFilterView imgInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (imgInnerContent == null) {
        break missingId;
      }

      id = R.id.simpleOutline;
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DiscoveryInnerContentBinding2((ConstraintLayout) rootView, imgInnerContent,
          simpleOutline, txtContent, txtTime, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, which
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
