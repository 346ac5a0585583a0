/*
 * Binds the upgrade dialog's confirm text, content column, round image, title and body text under
 * a ConstraintLayout root. The inflate overloads build the dialog layout and pass its root to
 * bind, which checks each child in turn and throws at the first one missing. The ids are read from
 * several R classes rather than one, so each lookup uses the integer that class holds for that
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.view.text.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModuleUpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ModuleUpgradeDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView confirmButton, @NonNull LinearLayout contentLayout,
      @NonNull RoundImageView image, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.image = image;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is taken from the com.brimemex.dls.marble R class, not the imported R. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ModuleUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_module_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUpgradeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from the imported R class, not from the class that owns the layout;
      // findChildViewById matches only on the integer, so the view is found only if the layout
      // carries that same value.
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // image and, below, tv_title come from two more R classes; a failed lookup reports the
      // resource name tied to whichever value was used.
      id = com.lihang.R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all five children have been found.
      return new ModuleUpgradeDialogBinding((ConstraintLayout) rootView, confirmButton,
          contentLayout, image, tvContent, tvTitle);
    }
    // getResourceName resolves the integer through the app's resources, so the message gives the
    // entry name no matter which R class supplied the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
