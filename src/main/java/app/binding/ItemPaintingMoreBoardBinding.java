/*
 * Binds the item_painting_more_board layout, a ConstraintLayout root with a RoundImageView and
 * four TextViews as required children. inflate builds the tree, and bind resolves each child
 * through the imported R class in field order, returning the binding only after all five are
 * found. The first absent child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaintingMoreBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBoardIcon;

  @NonNull
  public final TextView tvBoardDesc;

  @NonNull
  public final TextView tvBoardTypeName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaintingBillBoardName;

  /**
   * Stores the views as given with no checks; bind is what guarantees they were found.
   */
  public ItemPaintingMoreBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBoardIcon, @NonNull TextView tvBoardDesc,
      @NonNull TextView tvBoardTypeName, @NonNull TextView tvDate,
      @NonNull TextView tvPaintingBillBoardName) {
    this.rootView = rootView;
    this.ivBoardIcon = ivBoardIcon;
    this.tvBoardDesc = tvBoardDesc;
    this.tvBoardTypeName = tvBoardTypeName;
    this.tvDate = tvDate;
    this.tvPaintingBillBoardName = tvPaintingBillBoardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingMoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingMoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than parent. Attaching is then explicit,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_painting_more_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingMoreBoardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // These ids keep mixed case, such as iv_boardIcon, and must match the layout's ids exactly,
      // since the R fields are generated from those names.
      id = R.id.iv_boardIcon;
      RoundImageView ivBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardIcon == null) {
        break missingId;
      }

      id = R.id.tv_boardDesc;
      TextView tvBoardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardDesc == null) {
        break missingId;
      }

      id = R.id.tv_boardTypeName;
      TextView tvBoardTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTypeName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_paintingBillBoardName;
      TextView tvPaintingBillBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingBillBoardName == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, which can
      // happen only after all five children were found.
      return new ItemPaintingMoreBoardBinding((ConstraintLayout) rootView, ivBoardIcon, tvBoardDesc,
          tvBoardTypeName, tvDate, tvPaintingBillBoardName);
    }
    // A break leaves id set to the failed lookup, so with tv_boardDesc and tv_date both absent the
    // message names tv_boardDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
