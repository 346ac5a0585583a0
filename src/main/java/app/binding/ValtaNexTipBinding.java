/*
 * Exposes the views of layout_chinese_history_tip as public final fields: three level images, a
 * RoundImageView line, title and description texts for three levels, example texts for levels 1
 * and 2, and a tip name. inflate creates the tree and hands its root to bind. bind resolves the
 * thirteen children one by one in field order and aborts on the first absent id with a
 * NullPointerException that names it. Level 3 has only a title and a description, with no example
 * view.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ValtaNexTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  /**
   * ivLine is typed as RoundImageView, so the view with id iv_line must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivLine;

  @NonNull
  public final TextView tvLevel1Desc;

  @NonNull
  public final TextView tvLevel1Example;

  @NonNull
  public final TextView tvLevel1Title;

  @NonNull
  public final TextView tvLevel2Desc;

  @NonNull
  public final TextView tvLevel2Example;

  @NonNull
  public final TextView tvLevel2Title;

  @NonNull
  public final TextView tvLevel3Desc;

  @NonNull
  public final TextView tvLevel3Title;

  @NonNull
  public final TextView tvTipName;

  /**
   * The arguments follow the same order as the fields and as the lookups in bind. The ten TextView
   * parameters share one type and can be swapped without a compile error, so callers must keep
   * this order.
   */
  public ValtaNexTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel1,
      @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3, @NonNull RoundImageView ivLine,
      @NonNull TextView tvLevel1Desc, @NonNull TextView tvLevel1Example,
      @NonNull TextView tvLevel1Title, @NonNull TextView tvLevel2Desc,
      @NonNull TextView tvLevel2Example, @NonNull TextView tvLevel2Title,
      @NonNull TextView tvLevel3Desc, @NonNull TextView tvLevel3Title,
      @NonNull TextView tvTipName) {
    this.rootView = rootView;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLine = ivLine;
    this.tvLevel1Desc = tvLevel1Desc;
    this.tvLevel1Example = tvLevel1Example;
    this.tvLevel1Title = tvLevel1Title;
    this.tvLevel2Desc = tvLevel2Desc;
    this.tvLevel2Example = tvLevel2Example;
    this.tvLevel2Title = tvLevel2Title;
    this.tvLevel3Desc = tvLevel3Desc;
    this.tvLevel3Title = tvLevel3Title;
    this.tvTipName = tvTipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtaNexTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach false so the returned view is the
    // layout root that bind expects. A true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_chinese_history_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if the first two images exist but iv_level3 does not, id is left at iv_level3 and
      // the thrown message names it. The ten later ids are never searched.
      id = R.id.iv_level1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_line;
      RoundImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_level1_desc;
      TextView tvLevel1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Desc == null) {
        break missingId;
      }

      id = R.id.tv_level1_example;
      TextView tvLevel1Example = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Example == null) {
        break missingId;
      }

      id = R.id.tv_level1_title;
      TextView tvLevel1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Title == null) {
        break missingId;
      }

      id = R.id.tv_level2_desc;
      TextView tvLevel2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Desc == null) {
        break missingId;
      }

      id = R.id.tv_level2_example;
      TextView tvLevel2Example = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Example == null) {
        break missingId;
      }

      id = R.id.tv_level2_title;
      TextView tvLevel2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Title == null) {
        break missingId;
      }

      id = R.id.tv_level3_desc;
      TextView tvLevel3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Desc == null) {
        break missingId;
      }

      id = R.id.tv_level3_title;
      TextView tvLevel3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Title == null) {
        break missingId;
      }

      // tv_tipName is the last check, and only after it succeeds is the holder built.
      id = R.id.tv_tipName;
      TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws a ClassCastException. That can
      // happen only once every child has been found.
      return new ValtaNexTipBinding((ConstraintLayout) rootView, ivLevel1, ivLevel2,
          ivLevel3, ivLine, tvLevel1Desc, tvLevel1Example, tvLevel1Title, tvLevel2Desc,
          tvLevel2Example, tvLevel2Title, tvLevel3Desc, tvLevel3Title, tvTipName);
    }
    // Only the break path reaches this line, so id always holds a lookup that returned null,
    // resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
