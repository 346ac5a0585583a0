/*
 * Binds a layout whose ConstraintLayout root holds a single required RecyclerView. Callers either
 * inflate it or pass an existing view to bind. bind confirms that the list is present and returns
 * the binding. If the list is missing, bind throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsLadderHomeworkHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWsLadderHomework;

  public WsLadderHomeworkHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWsLadderHomework) {
    this.rootView = rootView;
    this.rvWsLadderHomework = rvWsLadderHomework;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only sets layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_homework_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderHomeworkHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // With one lookup the break can only come from rv_ws_ladder_homework, so that is always the id
    // reported.
    missingId: {
      id = R.id.rv_ws_ladder_homework;
      RecyclerView rvWsLadderHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvWsLadderHomework == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WsLadderHomeworkHistoryBinding((ConstraintLayout) rootView, rvWsLadderHomework);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
