/*
 * Binds the activity_task layout, which has a ConstraintLayout root, to thirteen views found
 * directly and two nested bindings. bind walks the ids in a fixed order. For
 * layout_mine_daily_task and layout_mine_novice_task it first finds the container view by id and
 * then passes that view to MineDailyTaskBinding.bind or MineNoviceTaskBinding.bind. A missing id
 * at this level ends the walk with a NullPointerException naming that id. Anything thrown by a
 * nested bind call is not caught here and propagates unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCheckInContainer;

  @NonNull
  public final ConstraintLayout containerCheckIn;

  @NonNull
  public final TextView continueCheckInDesc;

  /**
   * Group is the ConstraintLayout helper that applies its visibility and elevation to the views it
   * references. It is stored here like any other child.
   */
  @NonNull
  public final Group groupCheckInDays;

  /**
   * The field holds a nested binding rather than a View. It is built from the view found under
   * layout_mine_daily_task, and callers reach that section's children through it.
   */
  @NonNull
  public final MineDailyTaskBinding layoutMineDailyTask;

  @NonNull
  public final MineNoviceTaskBinding layoutMineNoviceTask;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvBonusDetails;

  @NonNull
  public final TextView tvCheckInDays;

  @NonNull
  public final TextView tvCheckInDescTitle;

  @NonNull
  public final TextView tvCheckInFix;

  @NonNull
  public final TextView tvCheckInUnit;

  @NonNull
  public final TextView tvMineCoins;

  @NonNull
  public final TextView tvMineScore;

  /**
   * Two parameters are bindings, not views; bind passes the results of the nested bind calls here,
   * not the container views it found.
   */
  public TaskActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCheckInContainer, @NonNull ConstraintLayout containerCheckIn,
      @NonNull TextView continueCheckInDesc, @NonNull Group groupCheckInDays,
      @NonNull MineDailyTaskBinding layoutMineDailyTask,
      @NonNull MineNoviceTaskBinding layoutMineNoviceTask, @NonNull RecyclerView rvCheckIn,
      @NonNull TopbarLayout topbar, @NonNull TextView tvBonusDetails,
      @NonNull TextView tvCheckInDays, @NonNull TextView tvCheckInDescTitle,
      @NonNull TextView tvCheckInFix, @NonNull TextView tvCheckInUnit, @NonNull TextView tvMineCoins,
      @NonNull TextView tvMineScore) {
    this.rootView = rootView;
    this.cardCheckInContainer = cardCheckInContainer;
    this.containerCheckIn = containerCheckIn;
    this.continueCheckInDesc = continueCheckInDesc;
    this.groupCheckInDays = groupCheckInDays;
    this.layoutMineDailyTask = layoutMineDailyTask;
    this.layoutMineNoviceTask = layoutMineNoviceTask;
    this.rvCheckIn = rvCheckIn;
    this.topbar = topbar;
    this.tvBonusDetails = tvBonusDetails;
    this.tvCheckInDays = tvCheckInDays;
    this.tvCheckInDescTitle = tvCheckInDescTitle;
    this.tvCheckInFix = tvCheckInFix;
    this.tvCheckInUnit = tvCheckInUnit;
    this.tvMineCoins = tvMineCoins;
    this.tvMineScore = tvMineScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent used only for layout params, and is then added
    // by hand when attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup. A break therefore always reports the view that
    // came back null. The only exception is a nested bind call, which can throw on its own without
    // passing through this path.
    missingId: {
      id = R.id.card_check_in_container;
      CardView cardCheckInContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckInContainer == null) {
        break missingId;
      }

      id = R.id.container_check_in;
      ConstraintLayout containerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckIn == null) {
        break missingId;
      }

      id = R.id.continue_check_in_desc;
      TextView continueCheckInDesc = ViewBindings.findChildViewById(rootView, id);
      if (continueCheckInDesc == null) {
        break missingId;
      }

      id = R.id.group_check_in_days;
      Group groupCheckInDays = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckInDays == null) {
        break missingId;
      }

      id = R.id.layout_mine_daily_task;
      // The container is found as a plain View because only the nested binding needs a concrete
      // type; the binding built from it is what gets stored.
      View layoutMineDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineDailyTask == null) {
        break missingId;
      }
      // This call runs before id moves on to the next lookup. An exception raised here comes from
      // the nested bind itself, not from the missing-id path at the end of the method.
      MineDailyTaskBinding binding_layoutMineDailyTask = MineDailyTaskBinding.bind(layoutMineDailyTask);

      id = R.id.layout_mine_novice_task;
      View layoutMineNoviceTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineNoviceTask == null) {
        break missingId;
      }
      // Same as the daily section: the container found under layout_mine_novice_task is handed to
      // MineNoviceTaskBinding.bind, and any exception from that call propagates.
      MineNoviceTaskBinding binding_layoutMineNoviceTask = MineNoviceTaskBinding.bind(layoutMineNoviceTask);

      id = R.id.rv_check_in;
      RecyclerView rvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckIn == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bonus_details;
      TextView tvBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDetails == null) {
        break missingId;
      }

      id = R.id.tv_check_in_days;
      TextView tvCheckInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDays == null) {
        break missingId;
      }

      id = R.id.tv_check_in_desc_title;
      TextView tvCheckInDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_fix;
      TextView tvCheckInFix = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInFix == null) {
        break missingId;
      }

      id = R.id.tv_check_in_unit;
      TextView tvCheckInUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInUnit == null) {
        break missingId;
      }

      id = R.id.tv_mine_coins;
      TextView tvMineCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoins == null) {
        break missingId;
      }

      id = R.id.tv_mine_score;
      TextView tvMineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMineScore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Several neighbouring arguments are TextViews,
      // so their order must follow the constructor's parameters exactly; a swap would still
      // compile.
      return new TaskActivityBinding((ConstraintLayout) rootView, cardCheckInContainer,
          containerCheckIn, continueCheckInDesc, groupCheckInDays, binding_layoutMineDailyTask,
          binding_layoutMineNoviceTask, rvCheckIn, topbar, tvBonusDetails, tvCheckInDays,
          tvCheckInDescTitle, tvCheckInFix, tvCheckInUnit, tvMineCoins, tvMineScore);
    }
    // For example, if tv_mine_score is the first view missing, id still holds R.id.tv_mine_score
    // and the message ends with its resource name, of the form package:id/tv_mine_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
