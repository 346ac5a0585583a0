/*
 * Binds a layout whose root is a ConstraintLayout holding two TextViews and a plain divider View,
 * exposing them as final fields. Inflation creates the view and can add it to a parent, then
 * passes it to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first id it cannot find. Unlike the two text views, the divider's id comes from
 * another module's R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityDetailCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vDivider;

  public CommunityDetailCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllComment, @NonNull TextView tvSort, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvAllComment = tvAllComment;
    this.tvSort = tvSort;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload produces a detached view with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is attached by the addView
    // call below, and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_detail_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailCenterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Any null lookup breaks to the code after this block, so the return inside it runs only when
    // every required child exists.
    missingId: {
      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R.id rather than the app's R.id, so the layout's view must
      // carry that id.
      id = com.folioreader.R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws before the binding is
      // built.
      return new CommunityDetailCenterBinding((ConstraintLayout) rootView, tvAllComment, tvSort,
          vDivider);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // so the error names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
