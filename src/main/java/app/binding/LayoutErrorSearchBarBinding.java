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

public final class LayoutErrorSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivErrorViewRetry;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView searchSrcText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorViewTip;

  public LayoutErrorSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivErrorViewRetry, @NonNull LinearLayout llTop,
      @NonNull TextView searchSrcText, @NonNull TextView tvCancel,
      @NonNull TextView tvErrorViewTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivErrorViewRetry = ivErrorViewRetry;
    this.llTop = llTop;
    this.searchSrcText = searchSrcText;
    this.tvCancel = tvCancel;
    this.tvErrorViewTip = tvErrorViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters. Attaching is done next and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_errorView_retry;
      ImageView ivErrorViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorViewRetry == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // This ID and tv_cancel's come from the com.lihang and com.folioreader R classes rather than
      // the app's. The layout has to use those same IDs for these two lookups to succeed.
      id = com.lihang.R.id.search_src_text;
      TextView searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_errorView_tip;
      TextView tvErrorViewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewTip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new LayoutErrorSearchBarBinding((LinearLayout) rootView, ivBack, ivErrorViewRetry,
          llTop, searchSrcText, tvCancel, tvErrorViewTip);
    }
    // id is the last value assigned before the break. For example, it is R.id.ll_top when iv_back
    // and iv_errorView_retry were found but ll_top was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
