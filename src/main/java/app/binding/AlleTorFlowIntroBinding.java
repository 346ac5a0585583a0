/*
 * Wraps the view tree of the flow-intro layout, which holds a back button, a contact-teacher row
 * with its label, and a RecyclerView, so callers reach each child through a typed final field
 * instead of repeated lookups. Callers either inflate the layout with one of the inflate methods,
 * which both end in bind, or call bind on a view inflated elsewhere. bind checks that every
 * required child exists before it constructs the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlleTorFlowIntroBinding implements ViewBinding {

  /**
   * ConstraintLayout root of the layout; getRoot returns this same view, and the other fields are
   * views found beneath it.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AlphaEffectButton btnBack;

  @NonNull public final LinearLayout llContactTeacher;

  @NonNull public final RecyclerView rvFlow;

  @NonNull public final TextView tvContactTeacher;

  public AlleTorFlowIntroBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AlphaEffectButton btnBack, @NonNull LinearLayout llContactTeacher,
      @NonNull RecyclerView rvFlow, @NonNull TextView tvContactTeacher) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.llContactTeacher = llContactTeacher;
    this.rvFlow = rvFlow;
    this.tvContactTeacher = tvContactTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AlleTorFlowIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorFlowIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view, and attaching is done by hand below. A true attachToParent
    // needs a non-null parent, and if bind then throws, the root is already in parent.
    View root = inflater.inflate(R.layout.fragment_ws_star_exchange_flow_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorFlowIntroBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast, so a layout whose top-level view is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new AlleTorFlowIntroBinding((ConstraintLayout) rootView, btnBack, llContactTeacher,
          rvFlow, tvContactTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
