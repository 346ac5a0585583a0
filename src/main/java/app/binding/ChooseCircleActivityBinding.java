/*
 * Holds the views of the activity_choose_circle layout, rooted at a LinearLayout, including two
 * nested bindings for included sub-layouts. inflate inflates the layout detached, optionally adds
 * it to a parent, and hands the root to bind. bind checks nine ids in a fixed order and wraps the
 * two included views in their own binding classes. It constructs the object only when all nine are
 * present; the first absent id ends the search and is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseCircleActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included view with id ctl_empty, created by TopicSugListEmptyBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final TopicSugListEmptyBinding ctlEmpty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMagnifier;

  /**
   * Binding for the included view with id lin_circle, built the same way as ctlEmpty.
   */
  @NonNull
  public final EditorCircleLayoutBinding linCircle;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RelativeLayout rlEditBox;

  @NonNull
  public final RecyclerView rvCircles;

  @NonNull
  public final TextView tvRight;

  public ChooseCircleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TopicSugListEmptyBinding ctlEmpty, @NonNull EditText etSearch,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMagnifier,
      @NonNull EditorCircleLayoutBinding linCircle, @NonNull LinearLayout linearlayout,
      @NonNull RelativeLayout rlEditBox, @NonNull RecyclerView rvCircles,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ctlEmpty = ctlEmpty;
    this.etSearch = etSearch;
    this.imgDelete = imgDelete;
    this.imgMagnifier = imgMagnifier;
    this.linCircle = linCircle;
    this.linearlayout = linearlayout;
    this.rlEditBox = rlEditBox;
    this.rvCircles = rvCircles;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_choose_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCircleActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.ctl_empty;
      View ctlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ctlEmpty == null) {
        break missingId;
      }
      // The included view's own children are resolved here, before et_search is looked up;
      // anything this nested bind throws propagates and leaves the outer id search unfinished.
      TopicSugListEmptyBinding binding_ctlEmpty = TopicSugListEmptyBinding.bind(ctlEmpty);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Unlike most ids here, img_delete and tv_right are taken from another package's R class.
      id = com.folioreader.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView imgMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (imgMagnifier == null) {
        break missingId;
      }

      id = R.id.lin_circle;
      View linCircle = ViewBindings.findChildViewById(rootView, id);
      if (linCircle == null) {
        break missingId;
      }
      EditorCircleLayoutBinding binding_linCircle = EditorCircleLayoutBinding.bind(linCircle);

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.rl_editBox;
      RelativeLayout rlEditBox = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBox == null) {
        break missingId;
      }

      id = R.id.rv_circles;
      RecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvCircles == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. This line is reached only
      // after all nine lookups succeeded, and the cast needs a LinearLayout root.
      return new ChooseCircleActivityBinding((LinearLayout) rootView, binding_ctlEmpty, etSearch,
          imgDelete, imgMagnifier, binding_linCircle, linearlayout, rlEditBox, rvCircles, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
