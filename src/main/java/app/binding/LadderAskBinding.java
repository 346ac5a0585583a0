/*
 * Holds direct references to thirteen child views of an ask screen whose root is a
 * ConstraintLayout. These are a top bar, cover and title images, an edit text, a radio group with
 * two radio buttons, a submit container and several text views. inflate creates the tree and
 * delegates to bind, which finds each child in a fixed order. It stops at the first absent one by
 * breaking out of a labeled block. Callers get either a binding in which every field is non-null,
 * or a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class LadderAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final EditText etAsk;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * myself and other are looked up by their own ids from the root, independently of
   * radioSelectType. bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton myself;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RadioGroup radioSelectType;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTextNumLimit;

  @NonNull
  public final TextView tvTips;

  public LadderAskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCover,
      @NonNull EditText etAsk, @NonNull ImageView ivCover, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llSubmit, @NonNull RadioButton myself, @NonNull RadioButton other,
      @NonNull RadioGroup radioSelectType, @NonNull TopbarLayout topbar, @NonNull TextView tvSubmit,
      @NonNull TextView tvSuggestion, @NonNull TextView tvTextNumLimit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.etAsk = etAsk;
    this.ivCover = ivCover;
    this.ivTitle = ivTitle;
    this.llSubmit = llSubmit;
    this.myself = myself;
    this.other = other;
    this.radioSelectType = radioSelectType;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
    this.tvSuggestion = tvSuggestion;
    this.tvTextNumLimit = tvTextNumLimit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. That way the value passed to bind is the
    // layout's own root, even when a parent is given for its layout parameters.
    View root = inflater.inflate(R.layout.activity_ladder_ask, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The
      // one-argument inflate always passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks to the shared error path below, leaving id set to the failing
    // resource. Only a complete set of views reaches the return inside this block.
    missingId: {
      id = R.id.bg_cover;
      // ViewBindings.findChildViewById searches beneath rootView. The views can therefore sit at
      // any depth inside the layout, not only as direct children.
      ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.et_ask;
      EditText etAsk = ViewBindings.findChildViewById(rootView, id);
      if (etAsk == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.myself;
      RadioButton myself = ViewBindings.findChildViewById(rootView, id);
      if (myself == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.radio_select_type;
      RadioGroup radioSelectType = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectType == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_text_num_limit;
      TextView tvTextNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumLimit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups passed. A root
      // of another type fails with ClassCastException, not the missing-view message.
      return new LadderAskBinding((ConstraintLayout) rootView, bgCover, etAsk, ivCover, ivTitle,
          llSubmit, myself, other, radioSelectType, topbar, tvSubmit, tvSuggestion, tvTextNumLimit,
          tvTips);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tv_tips yields a
    // name ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
