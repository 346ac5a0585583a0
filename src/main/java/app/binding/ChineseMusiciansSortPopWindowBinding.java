/*
 * Holds the seven required children of a ConstraintLayout-rooted layout as typed fields: an
 * ImageView and a TextView for each of hot, name and period, plus a background ImageView. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order. It
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find. Fields are final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ChineseMusiciansSortPopWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSortByHot;

  @NonNull
  public final ImageView ivSortByName;

  @NonNull
  public final ImageView ivSortByPeriod;

  @NonNull
  public final TextView tvSortByHot;

  @NonNull
  public final TextView tvSortByName;

  @NonNull
  public final TextView tvSortByPeriod;

  /**
   * Stores the references without checking them. bind is the path that guarantees every field
   * refers to a found view.
   */
  public ChineseMusiciansSortPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivSortByHot, @NonNull ImageView ivSortByName,
      @NonNull ImageView ivSortByPeriod, @NonNull TextView tvSortByHot,
      @NonNull TextView tvSortByName, @NonNull TextView tvSortByPeriod) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSortByHot = ivSortByHot;
    this.ivSortByName = ivSortByName;
    this.ivSortByPeriod = ivSortByPeriod;
    this.tvSortByHot = tvSortByHot;
    this.tvSortByName = tvSortByName;
    this.tvSortByPeriod = tvSortByPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseMusiciansSortPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent only for its layout params and is attached separately, only
   * when attachToParent is true. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ChineseMusiciansSortPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chinese_musicians_sort_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseMusiciansSortPopWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_hot;
      ImageView ivSortByHot = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByHot == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_name;
      ImageView ivSortByName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByName == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_period;
      ImageView ivSortByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByPeriod == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_hot;
      TextView tvSortByHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByHot == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_name;
      TextView tvSortByName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByName == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_period;
      TextView tvSortByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPeriod == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all seven lookups have succeeded.
      return new ChineseMusiciansSortPopWindowBinding((ConstraintLayout) rootView, ivBg, ivSortByHot,
          ivSortByName, ivSortByPeriod, tvSortByHot, tvSortByName, tvSortByPeriod);
    }
    // For example, if iv_sort_by_name is missing, the block breaks with id equal to
    // R.id.iv_sort_by_name. getResourceName then yields a name of the form
    // package:id/iv_sort_by_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
