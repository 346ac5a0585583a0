/*
 * Binds the fragment_news_edit_report_text layout: a ConstraintLayout root holding a background
 * view, two PressEffectButton views, an EditText and a count TextView. inflate builds the tree and
 * hands it to bind, which looks each child up by id in a fixed order. It constructs the binding
 * only when all five are found. The first missing view stops the lookups and raises
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class FragmentNewsEditReportTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bgImg;

  @NonNull
  public final PressEffectButton btnCancel;

  @NonNull
  public final PressEffectButton btnSave;

  @NonNull
  public final EditText etReportTxt;

  @NonNull
  public final TextView tvReportTxtCount;

  public FragmentNewsEditReportTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bgImg, @NonNull PressEffectButton btnCancel,
      @NonNull PressEffectButton btnSave, @NonNull EditText etReportTxt,
      @NonNull TextView tvReportTxtCount) {
    this.rootLayout = rootLayout;
    this.bgImg = bgImg;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etReportTxt = etReportTxt;
    this.tvReportTxtCount = tvReportTxtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewsEditReportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsEditReportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_edit_report_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsEditReportTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block with id still set. For example, if
    // btn_save is absent, bg_img and btn_cancel have already been found, and the message names
    // btn_save.
    missingId: {
      id = R.id.bg_img;
      View bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // btn_cancel view that is not a PressEffectButton throws ClassCastException instead of
      // breaking out.
      PressEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      PressEffectButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_report_txt;
      EditText etReportTxt = ViewBindings.findChildViewById(rootView, id);
      if (etReportTxt == null) {
        break missingId;
      }

      id = R.id.tv_report_txt_count;
      TextView tvReportTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTxtCount == null) {
        break missingId;
      }

      return new FragmentNewsEditReportTextBinding((ConstraintLayout) rootView, bgImg, btnCancel,
          btnSave, etReportTxt, tvReportTxtCount);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
