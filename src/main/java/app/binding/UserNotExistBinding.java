/*
 * Binds the layout from R.layout.layout_user_not_exsit: a NestedScrollView root holding two
 * ImageViews, a LinearLayout and a TextView. bind finds those children in a fixed order and sets
 * scrollView from the root itself, so scrollView and rootView always refer to the same object. Any
 * absent child stops the lookups and is named in the thrown exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class UserNotExistBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExceptionIcon;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Same object as rootView. It is taken from the root by a cast, not by a search.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvExceptionTip;

  public UserNotExistBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivExceptionIcon, @NonNull LinearLayout llBack,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvExceptionTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExceptionIcon = ivExceptionIcon;
    this.llBack = llBack;
    this.scrollView = scrollView;
    this.tvExceptionTip = tvExceptionTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNotExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root. addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.layout_user_not_exsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNotExistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Example: if iv_exception_icon is absent, iv_back was found, id stays at
    // R.id.iv_exception_icon, and ll_back, the scroll view cast and tv_exception_tip are all
    // skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exception_icon;
      ImageView ivExceptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExceptionIcon == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // This cast runs only after ll_back has been found. A root that is not a NestedScrollView
      // then fails with a ClassCastException, not the missing-view message.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_exception_tip;
      TextView tvExceptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionTip == null) {
        break missingId;
      }

      return new UserNotExistBinding((NestedScrollView) rootView, ivBack, ivExceptionIcon, llBack,
          scrollView, tvExceptionTip);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
