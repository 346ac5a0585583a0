/*
 * Binds the children of R.layout.ladder_learn_duration_view after inflating it straight into a
 * caller-supplied parent. The parent becomes the binding root: inflate attaches the layout's views
 * to parent and then binds parent itself, so every lookup searches under the parent. bind resolves
 * the six children in order and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.TimeHourMinuteView;

public final class LadderLearnDurationViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TimeHourMinuteView ladderLearnDurationView;

  @NonNull
  public final TimeHourMinuteView ladderLearnPointView;

  @NonNull
  public final Guideline mediumGuideLine;

  @NonNull
  public final View mediumLine;

  @NonNull
  public final TextView tvLearnDurationDesc;

  @NonNull
  public final TextView tvLearnPointDesc;

  public LadderLearnDurationViewBinding(@NonNull View rootView,
      @NonNull TimeHourMinuteView ladderLearnDurationView,
      @NonNull TimeHourMinuteView ladderLearnPointView, @NonNull Guideline mediumGuideLine,
      @NonNull View mediumLine, @NonNull TextView tvLearnDurationDesc,
      @NonNull TextView tvLearnPointDesc) {
    this.rootView = rootView;
    this.ladderLearnDurationView = ladderLearnDurationView;
    this.ladderLearnPointView = ladderLearnPointView;
    this.mediumGuideLine = mediumGuideLine;
    this.mediumLine = mediumLine;
    this.tvLearnDurationDesc = tvLearnDurationDesc;
    this.tvLearnPointDesc = tvLearnPointDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderLearnDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once, with the message parent, before any
    // inflation. Both the attach step and the bind step depend on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // unused because parent itself is bound next.
    inflater.inflate(R.layout.ladder_learn_duration_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LadderLearnDurationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which name appears in the error. For example, with medium_line and
      // tv_learn_point_desc both absent, medium_line is reported.
      id = R.id.ladder_learn_duration_view;
      TimeHourMinuteView ladderLearnDurationView = ViewBindings.findChildViewById(rootView, id);
      if (ladderLearnDurationView == null) {
        break missingId;
      }

      id = R.id.ladder_learn_point_view;
      TimeHourMinuteView ladderLearnPointView = ViewBindings.findChildViewById(rootView, id);
      if (ladderLearnPointView == null) {
        break missingId;
      }

      id = R.id.medium_guide_line;
      Guideline mediumGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (mediumGuideLine == null) {
        break missingId;
      }

      id = R.id.medium_line;
      View mediumLine = ViewBindings.findChildViewById(rootView, id);
      if (mediumLine == null) {
        break missingId;
      }

      id = R.id.tv_learn_duration_desc;
      TextView tvLearnDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_learn_point_desc;
      TextView tvLearnPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPointDesc == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here, unlike the
      // bindings that cast their root.
      return new LadderLearnDurationViewBinding(rootView, ladderLearnDurationView,
          ladderLearnPointView, mediumGuideLine, mediumLine, tvLearnDurationDesc,
          tvLearnPointDesc);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
