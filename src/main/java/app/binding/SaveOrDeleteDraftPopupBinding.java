/*
 * Binds popupwindow_save_or_delete_draft, a LinearLayout root with three TextViews, so a popup can
 * reach each of them as a typed field. inflate inflates the layout detached and calls bind, adding
 * the root to a parent first if asked. bind finds btn_cancel, tv_cancel_post and tv_save in that
 * order and builds the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveOrDeleteDraftPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvCancelPost;

  @NonNull
  public final TextView tvSave;

  public SaveOrDeleteDraftPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView tvCancelPost, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvCancelPost = tvCancelPost;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveOrDeleteDraftPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the popup root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveOrDeleteDraftPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.popupwindow_save_or_delete_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveOrDeleteDraftPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_post;
      TextView tvCancelPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPost == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Arguments follow the constructor order of btnCancel, tvCancelPost and tvSave; the cast
      // needs a LinearLayout root.
      return new SaveOrDeleteDraftPopupBinding((LinearLayout) rootView, btnCancel, tvCancelPost,
          tvSave);
    }
    // id names the first lookup that failed, for example tv_save if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
