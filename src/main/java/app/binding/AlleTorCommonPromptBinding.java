/*
 * Gives typed access to the common prompt dialog built from dialog_star_exchange_common_prompt: a
 * background view, cancel and confirm texts, an info text, a title text and a line view, all in a
 * ConstraintLayout root. inflate loads the layout and hands it to bind. bind looks up each child
 * by id and stops at the first one that is absent.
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

public final class AlleTorCommonPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public AlleTorCommonPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorCommonPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout parameters. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_star_exchange_common_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorCommonPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Six lookups run in declared order. For example, if background and btn_cancel are found but
    // btn_confirm is missing, id equals R.id.btn_confirm at the break and the message names that
    // id, even when later ids are missing too.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R rather than the app's R, so the title view in the
      // layout must carry that id value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AlleTorCommonPromptBinding((ConstraintLayout) rootView, background,
          btnCancel, btnConfirm, tvInfo, tvTitle, viewLine);
    }
    // getResourceName turns the integer id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
