/*
 * Wraps an inflated course panel layout whose root is a SimpleOutlineLayout and exposes a flexbox
 * and two text views as final fields. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order. It then either builds
 * the binding or throws a NullPointerException naming the first id it could not find. Fields are
 * set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursePanelDiagramBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView txtLearnedPointNum;

  @NonNull
  public final TextView txtTotalPointNum;

  public CoursePanelDiagramBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView txtLearnedPointNum,
      @NonNull TextView txtTotalPointNum) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.txtLearnedPointNum = txtLearnedPointNum;
    this.txtTotalPointNum = txtTotalPointNum;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePanelDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePanelDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without adding the view to it.
    // Attaching is done separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_course_panel_diagram, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      // The single-argument overload passes a null parent with false, so it skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePanelDiagramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.txt_learned_point_num;
      TextView txtLearnedPointNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnedPointNum == null) {
        break missingId;
      }

      id = R.id.txt_total_point_num;
      TextView txtTotalPointNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPointNum == null) {
        break missingId;
      }

      // The cast to SimpleOutlineLayout runs only after all three lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new CoursePanelDiagramBinding((SimpleOutlineLayout) rootView, flexbox,
          txtLearnedPointNum, txtTotalPointNum);
    }
    // id still holds the last id tried, so the message names exactly the failed view. For example,
    // if only the third lookup failed, it names txt_total_point_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
