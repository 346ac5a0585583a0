/*
 * Binds fragment_ws_select_grade: a ConstraintLayout root with a background view, exit and go-on
 * buttons of type AlphaEffectButton, and a RecyclerView. inflate builds the layout and forwards
 * the root to bind. bind fetches the four children by id in a fixed order and either returns the
 * complete binding or throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WsSelectGradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton btnExit;

  @NonNull
  public final AlphaEffectButton btnGoOn;

  /**
   * Only located here; no adapter or layout manager is set by this class, so whoever owns the
   * binding must attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public WsSelectGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AlphaEffectButton btnExit,
      @NonNull AlphaEffectButton btnGoOn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.btnExit = btnExit;
    this.btnGoOn = btnGoOn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the addView step requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ws_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsSelectGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      // background is taken as a plain View with no cast, so any view type with this id passes.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AlphaEffectButton btnExit = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      AlphaEffectButton btnGoOn = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new WsSelectGradeBinding((ConstraintLayout) rootView, background, btnExit, btnGoOn,
          recyclerView);
    }
    // Example: with background and btn_exit present but btn_go_on missing, the message names
    // btn_go_on and recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
