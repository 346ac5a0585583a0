/*
 * Binds the delete-study-plan dialog layout to seven typed child views: a back image, two dividers
 * and four text views, including cancel and delete. bind checks each id in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first id
 * not found, so callers can use the fields without null checks. The inflate overloads only build
 * the view tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * Binds dialog_delete_ladder_study_plan. The imported R is com.folioreader.R, so unqualified ids
 * resolve there, while the layout and most ids are qualified with com.brimemex.dls.marble.R.
 */
public final class DeleteLadderStudyPlanDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView back;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  /**
   * Assigns the views as given, without checks. bind is the path that guarantees they are present.
   */
  public DeleteLadderStudyPlanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView back, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView txt, @NonNull TextView txt2, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.divider2 = divider2;
    this.txt = txt;
    this.txt2 = txt2;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteLadderStudyPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteLadderStudyPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the qualified com.brimemex.dls.marble.R, not the imported one.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_delete_ladder_study_plan, parent, false);
    // Attaching comes after inflating with attachToRoot false, so the returned root is the
    // dialog's ConstraintLayout and not the parent. A null parent with attachToParent true throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that was not created by inflate, as long as its descendants carry
   * these ids.
   */
  @NonNull
  public static DeleteLadderStudyPlanDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it in the error.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first one, back,
    // is reported.
    missingId: {
      id = R.id.back;
      ImageFilterView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DeleteLadderStudyPlanDialogBinding((ConstraintLayout) rootView, back, divider,
          divider2, txt, txt2, txtCancel, txtDelete);
    }
    // getResourceName turns the int back into a package:type/entry string for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
