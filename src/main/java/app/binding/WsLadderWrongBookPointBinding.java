/*
 * Binds the item_ws_ladder_wrong_book_point layout, a SimpleOutlineLayout root with six TextViews,
 * to typed fields. A binding comes either from inflating the layout, which always ends in bind, or
 * from calling bind on an existing root. bind looks up all six labels in a fixed order and returns
 * a binding only when each one is present. The first absent view stops the remaining lookups and
 * is named in the thrown NullPointerException. The fields are final, so a binding keeps pointing
 * at the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class WsLadderWrongBookPointBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPointDesc;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  /**
   * Takes the references as given without checking them; their presence is established in bind.
   */
  public WsLadderWrongBookPointBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull TextView txtNum, @NonNull TextView txtPointDesc, @NonNull TextView txtReview,
      @NonNull TextView txtTag, @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.txtNum = txtNum;
    this.txtPointDesc = txtPointDesc;
    this.txtReview = txtReview;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderWrongBookPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderWrongBookPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ws_ladder_wrong_book_point, parent, false);
    // parent is dereferenced only on this branch, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderWrongBookPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. If txt_num through txt_tag are found but txt_title is
    // missing, id holds txt_title when control leaves the block, and txt_total is never checked.
    missingId: {
      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_point_desc;
      TextView txtPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPointDesc == null) {
        break missingId;
      }

      id = R.id.txt_review;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout for this cast to succeed.
      return new WsLadderWrongBookPointBinding((SimpleOutlineLayout) rootView, txtNum,
          txtPointDesc, txtReview, txtTag, txtTitle, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
