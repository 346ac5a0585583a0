/*
 * Binds the tree inflated from fragment_news_edit_report_text_ai_ladder, which has a
 * ConstraintLayout root. The tree holds a background view, cancel and save buttons, an EditText
 * and a count TextView. The inflate overloads create the tree and always end in bind. bind
 * resolves the five children in field order, and the first one that is absent aborts it with a
 * NullPointerException naming that id. Nothing is shared between instances; each binding only
 * holds the views of one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsEditReportTextAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a child of any widget class with this id satisfies the lookup and no
   * cast can fail here.
   */
  @NonNull
  public final View bgImg;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etReportTxt;

  @NonNull
  public final TextView tvReportTxtCount;

  public NewsEditReportTextAiLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgImg, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull EditText etReportTxt, @NonNull TextView tvReportTxtCount) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etReportTxt = etReportTxt;
    this.tvReportTxtCount = tvReportTxtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsEditReportTextAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsEditReportTextAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params, because attachToRoot is false.
    // Attaching is left to the explicit addView so that bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_news_edit_report_text_ai_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsEditReportTextAiLadderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // A break out of this block skips the constructor call. For example, if btn_save is absent, id
    // stays R.id.btn_save, and the code after the block reports that name.
    missingId: {
      id = R.id.bg_img;
      View bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new NewsEditReportTextAiLadderBinding((ConstraintLayout) rootView, bgImg, btnCancel,
          btnSave, etReportTxt, tvReportTxtCount);
    }
    // Built only on the failure path, so the resource-name lookup costs nothing when binding
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
