/*
 * Gives typed access to the views of a community detail header: a follow button, a portrait view
 * and three text views under a ConstraintLayout root. Both inflate overloads funnel into bind.
 * bind resolves the five views by id in declaration order and stops at the first one not found,
 * reporting it by resource name in a NullPointerException. When all are found, the constructor
 * stores them and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityDetailTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final UserPortraitView imgPortrait;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; every argument is expected to be a view from the same inflated layout,
   * as bind supplies them.
   */
  public CommunityDetailTopBinding(@NonNull ConstraintLayout root, @NonNull Button btnFollow,
      @NonNull UserPortraitView imgPortrait, @NonNull TextView tvAuthor,
      @NonNull TextView tvCreateTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnFollow = btnFollow;
    this.imgPortrait = imgPortrait;
    this.tvAuthor = tvAuthor;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding can be built before the view joins a parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_community_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of these lookups only decides which id is reported when several are missing; the
    // first absent one wins.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.img_portrait;
      UserPortraitView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's own R used for the
      // other ids, so the layout's title view must carry that id for the lookup to succeed.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a ConstraintLayout.
      return new CommunityDetailTopBinding((ConstraintLayout) rootView, btnFollow, imgPortrait,
          tvAuthor, tvCreateTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
