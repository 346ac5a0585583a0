/*
 * Binds a task section: a ConstraintLayout root holding a list and two text views. inflate creates
 * it detached, optionally attaches it to parent, and binds it; bind checks the three children in
 * order and throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineDailyTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvMineAchievement;

  public MineDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rvDailyTask,
      @NonNull TextView tvDailyTask, @NonNull TextView tvMineAchievement) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvDailyTask = rvDailyTask;
    this.tvDailyTask = tvDailyTask;
    this.tvMineAchievement = tvMineAchievement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and with attachToParent true a null parent fails on
    // addView below.
    View root = inflater.inflate(R.layout.layout_mine_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDailyTaskBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // containerLayout is the root itself, cast before any lookup, so a root of another type
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rv_daily_task;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_daily_task;
      TextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_mine_achievement;
      TextView tvMineAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAchievement == null) {
        break missingId;
      }

      // rootView and containerLayout are the same object passed twice, so either field reaches the
      // root.
      return new MineDailyTaskBinding((ConstraintLayout) rootView, containerLayout, rvDailyTask,
          tvDailyTask, tvMineAchievement);
    }
    // Reached only by a break; for example, if rv_daily_task is found but tv_daily_task is not, id
    // still holds R.id.tv_daily_task and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
