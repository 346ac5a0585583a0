/*
 * Gives typed access to the message page header layout: a LinearLayout root with two ImageViews
 * and five LinearLayout sections. inflate creates the views and hands the root to bind. bind
 * resolves all seven children by id in a fixed order, then either constructs the binding or throws
 * a NullPointerException naming the first id it could not find. Fields are final, so a binding
 * always reflects the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * A ViewBinding whose getRoot returns the header's LinearLayout root.
 */
public final class HomepageMsgHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView imComment;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linNoticeTips;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linSystemNotice;

  /**
   * Called by bind once every child is found. Arguments must follow the same order as the fields,
   * since several share the LinearLayout type and a swap would compile silently.
   */
  public HomepageMsgHeadBinding(@NonNull LinearLayout root, @NonNull ImageView imClose,
      @NonNull ImageView imComment, @NonNull LinearLayout linComment,
      @NonNull LinearLayout linLike, @NonNull LinearLayout linNoticeTips,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linSystemNotice) {
    this.root = root;
    this.imClose = imClose;
    this.imComment = imComment;
    this.linComment = linComment;
    this.linLike = linLike;
    this.linNoticeTips = linNoticeTips;
    this.linStatus = linStatus;
    this.linSystemNotice = linSystemNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created without a parent and is not
   * attached.
   */
  @NonNull
  public static HomepageMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation. A non-null parent is needed whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static HomepageMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ah_fragment_homepage_msg_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMsgHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Order matters for the error message: the first null result wins. With both im_close and
    // lin_like absent, for example, the exception names im_close.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.im_comment;
      ImageView imComment = ViewBindings.findChildViewById(rootView, id);
      if (imComment == null) {
        break missingId;
      }

      id = R.id.lin_comment;
      LinearLayout linComment = ViewBindings.findChildViewById(rootView, id);
      if (linComment == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.lin_notice_tips;
      LinearLayout linNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (linNoticeTips == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.lin_system_notice;
      LinearLayout linSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (linSystemNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the inflated layout
      // uses another root class.
      return new HomepageMsgHeadBinding((LinearLayout) rootView, imClose, imComment, linComment,
          linLike, linNoticeTips, linStatus, linSystemNotice);
    }
    // Turns the numeric id back into its resource name so the failure is readable. This runs only
    // after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
