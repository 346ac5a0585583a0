/*
 * Holds typed references to the views of the wrong book subject filter layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class WrongBookSubjectFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottom;

  @NonNull
  public final View boundary;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final PressEffectButton btnSelectAll;

  /**
   * Bound from the recyclerview id, so the layout's view under that id must be a RecyclerView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public WrongBookSubjectFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottom, @NonNull View boundary,
      @NonNull PressEffectButton btnConfirm, @NonNull PressEffectButton btnSelectAll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.bottom = bottom;
    this.boundary = boundary;
    this.btnConfirm = btnConfirm;
    this.btnSelectAll = btnSelectAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams. With attachToParent true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_wrong_book_subject_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookSubjectFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Read from the com.lihang R class rather than the app's own, so the layout's bottom view
      // must carry that id value.
      id = com.lihang.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.boundary;
      View boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      PressEffectButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WrongBookSubjectFilterBinding((ConstraintLayout) rootView, background, bottom,
          boundary, btnConfirm, btnSelectAll, recyclerView);
    }
    // id still holds the value set just before the failed check. If btn_confirm is absent, the
    // reported name ends in id/btn_confirm, and btn_select_all is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
