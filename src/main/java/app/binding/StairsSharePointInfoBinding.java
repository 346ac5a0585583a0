/*
 * Binds a card made of a ConstraintLayout holding a top image, a SimpleOutlineLayout and two text
 * views. inflate creates the layout detached, optionally attaches it to parent, and binds it. bind
 * fetches the four children in order, stopping and throwing at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StairsSharePointInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgTop;

  @NonNull
  public final SimpleOutlineLayout sol;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  public StairsSharePointInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgTop, @NonNull SimpleOutlineLayout sol,
      @NonNull TextView txtPoint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.sol = sol;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairsSharePointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairsSharePointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; with attachToParent true, a null parent throws on addView below.
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_share_pointinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairsSharePointInfoBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    // Four lookups run in a fixed order; for example, with img_top and sol found but txt_point
    // absent, id is R.id.txt_point when the break leaves the block and txt_title is never
    // searched.
    missingId: {
      id = R.id.img_top;
      // ImageFilterView is the constraintlayout utility image view; the generic lookup casts to it
      // on assignment, so a view of another type under this id throws ClassCastException.
      ImageFilterView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.sol;
      SimpleOutlineLayout sol = ViewBindings.findChildViewById(rootView, id);
      if (sol == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only here is rootView cast, so a root that is not a ConstraintLayout is detected after the
      // children are confirmed.
      return new StairsSharePointInfoBinding((ConstraintLayout) rootView, imgTop, sol, txtPoint,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
