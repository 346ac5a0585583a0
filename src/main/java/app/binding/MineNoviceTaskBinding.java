/*
 * Binds a ConstraintLayout-rooted section that holds a text view and a RecyclerView. inflate
 * produces the tree unattached and hands it to bind. bind takes the root itself as the
 * constraintLayout field, then looks up the two child views by id. If either is absent, it throws
 * with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MineNoviceTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvNoviceTask;

  @NonNull
  public final TextView tvNoviceTask;

  public MineNoviceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvNoviceTask,
      @NonNull TextView tvNoviceTask) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rvNoviceTask = rvNoviceTask;
    this.tvNoviceTask = tvNoviceTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_novice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNoviceTaskBinding bind(@NonNull View rootView) {
    // The root is taken by cast rather than by id lookup, because the child search looks only
    // below the root. A root that is not a ConstraintLayout throws ClassCastException before any
    // lookup.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_novice_task;
      RecyclerView rvNoviceTask = ViewBindings.findChildViewById(rootView, id);
      if (rvNoviceTask == null) {
        break missingId;
      }

      id = R.id.tv_novice_task;
      TextView tvNoviceTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceTask == null) {
        break missingId;
      }

      return new MineNoviceTaskBinding((ConstraintLayout) rootView, constraintLayout, rvNoviceTask,
          tvNoviceTask);
    }
    // This line is reached only through a break, so id is the last id tried, for example
    // R.id.tv_novice_task when the list was found and the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
