/*
 * Binds a row made of a ConstraintLayout with a barrier, a rounded image, two text views and an
 * included tail section that gets its own nested binding. Either inflate path creates the layout
 * detached, optionally adds it to parent, then hands it to bind. bind looks up each required child
 * in a fixed order, builds the nested tail binding as soon as its container is found, and throws
 * on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryOtherHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HistoryIncludeTailBinding includeTail;

  @NonNull
  public final RoundImageView ivAllSeriesPic;

  @NonNull
  public final TextView tvAllSeriesDescription;

  @NonNull
  public final TextView tvAllSeriesTitle;

  public HistoryOtherHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull HistoryIncludeTailBinding includeTail, @NonNull RoundImageView ivAllSeriesPic,
      @NonNull TextView tvAllSeriesDescription, @NonNull TextView tvAllSeriesTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includeTail = includeTail;
    this.ivAllSeriesPic = ivAllSeriesPic;
    this.tvAllSeriesDescription = tvAllSeriesDescription;
    this.tvAllSeriesTitle = tvAllSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryOtherHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryOtherHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so attaching happens only below and only when asked.
    View root = inflater.inflate(R.layout.history_item_other_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryOtherHistoryBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the absent view;
    // for example, if barrier and include_tail are found but iv_all_series_pic is not, the message
    // names iv_all_series_pic and the later lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.include_tail;
      View includeTail = ViewBindings.findChildViewById(rootView, id);
      if (includeTail == null) {
        break missingId;
      }
      // The included container is passed on to HistoryIncludeTailBinding.bind, and the resulting
      // binding, not the raw view, is what gets stored in the field.
      HistoryIncludeTailBinding binding_includeTail = HistoryIncludeTailBinding.bind(includeTail);

      id = R.id.iv_all_series_pic;
      RoundImageView ivAllSeriesPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSeriesPic == null) {
        break missingId;
      }

      id = R.id.tv_all_series_description;
      TextView tvAllSeriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeriesDescription == null) {
        break missingId;
      }

      id = R.id.tv_all_series_title;
      TextView tvAllSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeriesTitle == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds, so a missing child is reported
      // before a root that is not a ConstraintLayout would throw ClassCastException.
      return new HistoryOtherHistoryBinding((ConstraintLayout) rootView, barrier, binding_includeTail,
          ivAllSeriesPic, tvAllSeriesDescription, tvAllSeriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
