/*
 * Binds the dialog_custom_plan_ladders layout: a ConstraintLayout root plus a close icon, a
 * RecyclerView and a text view. inflate creates the tree and delegates to bind, which resolves the
 * three children in declaration order and fails on the first one absent. The fields hold plain
 * references, so the binding is only useful while the caller keeps that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CustomPlanLaddersDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView rvLadders;

  @NonNull
  public final TextView txtReady;

  public CustomPlanLaddersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClose, @NonNull RecyclerView rvLadders, @NonNull TextView txtReady) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvLadders = rvLadders;
    this.txtReady = txtReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanLaddersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanLaddersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_plan_ladders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanLaddersDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_close;
      // ViewBindings.findChildViewById returns null when no descendant has the id, and that null
      // is what drives the break below.
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rv_ladders;
      RecyclerView rvLadders = ViewBindings.findChildViewById(rootView, id);
      if (rvLadders == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      return new CustomPlanLaddersDialogBinding((ConstraintLayout) rootView, iconClose, rvLadders,
          txtReady);
    }
    // This is reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
