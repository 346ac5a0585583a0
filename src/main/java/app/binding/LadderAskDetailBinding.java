/*
 * Inflates the ladder question-detail layout and keeps its ConstraintLayout root plus six
 * children: a cover image, a submit LinearLayout, a RecyclerView, a TopbarLayout and two
 * TextViews. inflate creates the root without attaching it, optionally adds it to the given
 * parent, then calls bind. bind finds each child by id in a fixed order and passes all of them to
 * the constructor. A missing child stops the process, and its resource name is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderAskDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are positional. The two TextViews share a type, so swapping tvSubmit and tvTips in a
   * call would compile but bind them the wrong way round.
   */
  public LadderAskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llSubmit, @NonNull RecyclerView rcvContent,
      @NonNull TopbarLayout topbar, @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llSubmit = llSubmit;
    this.rcvContent = rcvContent;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root instead of the parent; the manual
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ladder_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out with id still holding that view's id, so later
    // lookups are skipped. If rcv_content is missing, topbar and the text views are never
    // searched.
    missingId: {
      id = R.id.iv_cover;
      // The generic findChildViewById casts at this assignment, so a view with this id but another
      // class throws ClassCastException instead of reporting a missing id.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, because no child field aliases
      // it. A root that is not a ConstraintLayout fails at this point.
      return new LadderAskDetailBinding((ConstraintLayout) rootView, ivCover, llSubmit, rcvContent,
          topbar, tvSubmit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
