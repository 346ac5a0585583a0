/*
 * Wraps the view_reject_reason_popwindow layout, a FrameLayout root with an ImageView, a
 * LinearLayout, a ScrollView, a TextView and an AppCompatTextView, as typed final fields. inflate
 * produces the tree and bind resolves the five children by id in field order, throwing for the
 * first absent one. Only then is the binding built, with the root cast to FrameLayout. bind can
 * also be called on a tree inflated elsewhere that carries these ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RejectReasonPopwindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llInternallinkPopwindow;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final AppCompatTextView tvContent;

  public RejectReasonPopwindowBinding(@NonNull FrameLayout root, @NonNull ImageView ivHead,
      @NonNull LinearLayout llInternallinkPopwindow, @NonNull ScrollView svContent,
      @NonNull TextView tvClose, @NonNull AppCompatTextView tvContent) {
    this.root = root;
    this.ivHead = ivHead;
    this.llInternallinkPopwindow = llInternallinkPopwindow;
    this.svContent = svContent;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RejectReasonPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectReasonPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_reject_reason_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectReasonPopwindowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_internallink_popwindow;
      LinearLayout llInternallinkPopwindow = ViewBindings.findChildViewById(rootView, id);
      if (llInternallinkPopwindow == null) {
        break missingId;
      }

      // svContent and tvContent are each looked up from rootView, so bind does not require
      // tv_content to sit inside sv_content.
      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById returns its result through an unchecked generic cast, so if tv_content
      // is a plain TextView rather than an AppCompatTextView, this assignment fails with
      // ClassCastException.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast, which runs only after all five lookups
      // succeed.
      return new RejectReasonPopwindowBinding((FrameLayout) rootView, ivHead,
          llInternallinkPopwindow, svContent, tvClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
