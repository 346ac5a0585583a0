/*
 * Binds R.layout.item_history_rule, a LinearLayout holding one ImageView and two TextViews, to an
 * object that exposes them as final fields. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass an existing root to bind. bind finds the three children in
 * order (image, summary, title) and constructs the instance only when all are present. Otherwise
 * it throws a NullPointerException carrying the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryRuleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHistoryRule;

  @NonNull
  public final TextView tvHistoryRuleSummary;

  @NonNull
  public final TextView tvHistoryRuleTitle;

  /**
   * Keeps the given references unchecked; bind is the route that ensures none of them is null.
   */
  public HistoryRuleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHistoryRule,
      @NonNull TextView tvHistoryRuleSummary, @NonNull TextView tvHistoryRuleTitle) {
    this.rootView = rootView;
    this.imgHistoryRule = imgHistoryRule;
    this.tvHistoryRuleSummary = tvHistoryRuleSummary;
    this.tvHistoryRuleTitle = tvHistoryRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the item root, even when parent is supplied
    // only for its layout params.
    View root = inflater.inflate(R.layout.item_history_rule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRuleItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block, id names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.img_history_rule;
      ImageView imgHistoryRule = ViewBindings.findChildViewById(rootView, R.id.img_history_rule);
      if (imgHistoryRule == null) {
        break missingId;
      }

      id = R.id.tv_history_rule_summary;
      TextView tvHistoryRuleSummary = ViewBindings.findChildViewById(rootView, R.id.tv_history_rule_summary);
      if (tvHistoryRuleSummary == null) {
        break missingId;
      }

      id = R.id.tv_history_rule_title;
      TextView tvHistoryRuleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_history_rule_title);
      if (tvHistoryRuleTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new HistoryRuleItemBinding((LinearLayout) rootView, imgHistoryRule,
          tvHistoryRuleSummary, tvHistoryRuleTitle);
    }
    // Reports the missing view by its resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
