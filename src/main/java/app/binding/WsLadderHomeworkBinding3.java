/*
 * Binds fragment_ws_ladder_homework, a ConstraintLayout root holding one RecyclerView. The inflate
 * overloads create the tree and hand it to bind. bind throws a NullPointerException naming
 * rv_ws_ladder_homework if that list is missing, so a returned binding always holds a non-null
 * list.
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

public final class WsLadderHomeworkBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWsLadderHomework;

  public WsLadderHomeworkBinding3(@NonNull ConstraintLayout rootView,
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
  public static WsLadderHomeworkBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderHomeworkBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned for bind, while the parent only
    // lends layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderHomeworkBinding3 bind(@NonNull View rootView) {
    int id;
    // The single lookup either reaches the return or breaks out with id set to the list's id for
    // the error message.
    missingId: {
      id = R.id.rv_ws_ladder_homework;
      RecyclerView rvWsLadderHomework = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWsLadderHomework == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WsLadderHomeworkBinding3((ConstraintLayout) rootView, rvWsLadderHomework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
