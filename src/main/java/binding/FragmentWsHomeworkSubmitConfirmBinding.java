package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * Holds fragment_ws_homework_submit_confirm: the message and the cancel / confirm buttons with their labels.
 */
public final class FragmentWsHomeworkSubmitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AlphaEffectButton btnCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AlphaEffectButton btnConfirm;

  @NonNull
  public final TextView tvConfirm;

  private FragmentWsHomeworkSubmitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText, @NonNull AlphaEffectButton btnCancel, @NonNull TextView tvCancel, @NonNull AlphaEffectButton btnConfirm, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.btnCancel = btnCancel;
    this.tvCancel = tvCancel;
    this.btnConfirm = btnConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWsHomeworkSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWsHomeworkSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ws_homework_submit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentWsHomeworkSubmitConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AlphaEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new FragmentWsHomeworkSubmitConfirmBinding((ConstraintLayout) rootView, contentText, btnCancel, tvCancel, btnConfirm, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
