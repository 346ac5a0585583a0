/*
 * Binds the views of one dialog layout, two name input fields with their labels, save and cancel
 * texts, a tip text and several divider views, to typed final fields under a ConstraintLayout
 * root. Callers either use one of the two inflate methods, which inflate the layout and hand the
 * new root to bind, or call bind on a view they already inflated. bind looks up the eleven child
 * ids in a fixed order and throws on the first one it cannot find, so a binding returned by bind
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only in the constructor, so a binding keeps pointing at the views it
 * was built with for its whole life.
 */
public final class DialogAlleTorNameInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bgLine1;

  @NonNull
  public final View bgLine2;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etEnName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Stores the given views as they are and checks nothing itself, so the non-null guarantee holds
   * only for instances built by bind.
   */
  public DialogAlleTorNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bgLine1, @NonNull View bgLine2,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull EditText etEnName,
      @NonNull EditText etName, @NonNull TextView tvEnName, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.background = background;
    this.bgLine1 = bgLine1;
    this.bgLine2 = bgLine2;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEnName = etEnName;
    this.etName = etName;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is left
   * detached; the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static DialogAlleTorNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params of the matching type;
   * attaching is done separately with addView, and with attachToParent true a null parent makes
   * that call throw a NullPointerException.
   */
  @NonNull
  public static DialogAlleTorNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_star_exchange_name_input1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run only on views below rootView, not on rootView itself, and the final cast requires
   * rootView to be a ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  public static DialogAlleTorNameInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_line1;
      View bgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine1 == null) {
        break missingId;
      }

      id = R.id.bg_line2;
      View bgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine2 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_en_name;
      EditText etEnName = ViewBindings.findChildViewById(rootView, id);
      if (etEnName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAlleTorNameInputBinding((ConstraintLayout) rootView, background,
          bgLine1, bgLine2, btnCancel, btnSave, etEnName, etName, tvEnName, tvName, tvTips,
          viewLine);
    }
    // getResourceName returns the full package:type/entry name, so if btn_save is the first view
    // missing, the message ends in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
