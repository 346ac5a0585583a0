/*
 * Inflates the Chinese music periods fragment layout and binds its RecyclerView list and
 * TopbarLayout onto a MultiApplyWindowConstraintLayout root. bind searches for rv_period before
 * topbar. If either is absent, the id held at that moment is turned into its resource name and
 * thrown inside a NullPointerException. Both inflate overloads return only through bind, so every
 * binding they produce has both children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChinesePeriodsBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final RecyclerView periodList;

  @NonNull
  public final TopbarLayout topbar;

  public ChinesePeriodsBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull RecyclerView periodList, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.periodList = periodList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChinesePeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChinesePeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chinese_music_periods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChinesePeriodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_period;
      RecyclerView periodList = ViewBindings.findChildViewById(rootView, id);
      if (periodList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a MultiApplyWindowConstraintLayout;
      // otherwise a ClassCastException is thrown at this step.
      return new ChinesePeriodsBinding((MultiApplyWindowConstraintLayout) rootView, periodList,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
