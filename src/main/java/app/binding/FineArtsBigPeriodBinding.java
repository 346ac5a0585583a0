/*
 * Binds the big period list item layout: a ConstraintLayout root with a background image, a
 * RoundImageView title background and two text labels. inflate builds the view tree, and bind
 * finds the children one by one, throwing with the id's name on the first absent one.
 * contentLayout is not looked up; bind takes it by casting the root itself, so it and root refer
 * to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FineArtsBigPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, so changes made through either field apply to the one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imBigPeriodBg;

  @NonNull
  public final RoundImageView imTitleBg;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  public FineArtsBigPeriodBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imBigPeriodBg,
      @NonNull RoundImageView imTitleBg, @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.imBigPeriodBg = imBigPeriodBg;
    this.imTitleBg = imTitleBg;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FineArtsBigPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineArtsBigPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.list_fine_arts_big_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineArtsBigPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.im_big_period_bg;
      ImageView imBigPeriodBg = ViewBindings.findChildViewById(rootView, id);
      if (imBigPeriodBg == null) {
        break missingId;
      }

      id = R.id.im_title_bg;
      RoundImageView imTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // Uses the com.folioreader R constant, so the title is found only if its value equals the id
      // used in the inflated layout.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FineArtsBigPeriodBinding((ConstraintLayout) rootView, contentLayout, imBigPeriodBg,
          imTitleBg, tvTimeDesc, tvTitle);
    }
    // id holds the constant of the failed lookup, so the name resolved here identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
