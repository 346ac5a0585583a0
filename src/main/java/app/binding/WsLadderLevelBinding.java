/*
 * Binds the ladder level item layout, a FrameLayout root with one TextView for the level. inflate
 * creates the view tree and passes it to bind. bind finds the text view by id, or throws with that
 * id's name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsLadderLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView levelText;

  public WsLadderLevelBinding(@NonNull FrameLayout rootLayout, @NonNull TextView levelText) {
    this.rootLayout = rootLayout;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WsLadderLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_collection_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderLevelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after tv_level is found; a root of another type
      // throws a ClassCastException.
      return new WsLadderLevelBinding((FrameLayout) rootView, levelText);
    }
    // With a single lookup, the name reported is always that of tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
