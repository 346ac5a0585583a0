/*
 * Gives typed access to a ConstraintLayout screen holding a back button, a contact row with its
 * text, and a RecyclerView. The inflate overloads hand the new root to bind, which looks up the
 * four children in a fixed order and stops at the first one missing. Callers show getRoot and
 * drive the children through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlleTorFlowIntroBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final LinearLayout llContactTeacher;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final TextView tvContactTeacher;

  public AlleTorFlowIntroBinding2(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnBack, @NonNull LinearLayout llContactTeacher,
      @NonNull RecyclerView rvFlow, @NonNull TextView tvContactTeacher) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llContactTeacher = llContactTeacher;
    this.rvFlow = rvFlow;
    this.tvContactTeacher = tvContactTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorFlowIntroBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorFlowIntroBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_star_exchange_flow_intro, parent, false);
    // attachToRoot was passed as false, so attaching happens here; attachToParent true with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorFlowIntroBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters: if both btn_back and rv_flow are missing, only btn_back is named in the
      // exception.
      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_contact_teacher;
      LinearLayout llContactTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llContactTeacher == null) {
        break missingId;
      }

      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.tv_contact_teacher;
      TextView tvContactTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTeacher == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AlleTorFlowIntroBinding2((ConstraintLayout) rootView, btnBack,
          llContactTeacher, rvFlow, tvContactTeacher);
    }
    // getResourceName turns the failed id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
