/*
 * Holds typed references to the views of the activity_account layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up eight required child views in a
 * fixed order and stores them in final fields. The first one that is not found stops the process
 * with a NullPointerException naming its resource id. bind casts the root to ConstraintLayout, so
 * it only accepts a root of that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountBinding implements ViewBinding {
  /**
   * The exact view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flPhone;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvBindWeixin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvReplacePhone;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinPrefix;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees every
   * argument is non-null.
   */
  public AccountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flPhone,
      @NonNull TopbarLayout topbar, @NonNull TextView tvBindWeixin, @NonNull TextView tvPhone,
      @NonNull TextView tvPhonePrefix, @NonNull TextView tvReplacePhone,
      @NonNull TextView tvWeixin, @NonNull TextView tvWeixinPrefix) {
    this.rootView = rootView;
    this.flPhone = flPhone;
    this.topbar = topbar;
    this.tvBindWeixin = tvBindWeixin;
    this.tvPhone = tvPhone;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvReplacePhone = tvReplacePhone;
    this.tvWeixin = tvWeixin;
    this.tvWeixinPrefix = tvWeixinPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params; the root is then
   * added by hand when attachToParent is true, and that case needs a non-null parent or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup; if fl_phone is found but topbar is not, id ends as
      // R.id.topbar and the six views after it are never searched.
      id = R.id.fl_phone;
      ConstraintLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_weixin;
      TextView tvBindWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWeixin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_prefix;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_replace_phone;
      TextView tvReplacePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacePhone == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_prefix;
      TextView tvWeixinPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinPrefix == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AccountBinding((ConstraintLayout) rootView, flPhone, topbar, tvBindWeixin, tvPhone,
          tvPhonePrefix, tvReplacePhone, tvWeixin, tvWeixinPrefix);
    }
    // Turns the failed id into its full resource name for the message; an id unknown to these
    // Resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
