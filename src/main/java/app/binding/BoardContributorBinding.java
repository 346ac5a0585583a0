/*
 * Binds the board contributor item layout, whose root is a FrameLayout holding an avatar, two
 * images and two text views. inflate builds the layout and passes the root to bind. bind looks up
 * the five children by id, one after another, and throws at the first one it cannot find, so a
 * binding exists only when every child does.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoardContributorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as RoundImageView, so the view with id iv_avatar must be one, or the lookup in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSort;

  public BoardContributorBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivSort, @NonNull ImageView ivVip, @NonNull TextView tvContent,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSort = ivSort;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static BoardContributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching happens by
    // hand next, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_board_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error reports. If both iv_sort and tv_content are
   * absent, only iv_sort is named.
   */
  @NonNull
  public static BoardContributorBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BoardContributorBinding((FrameLayout) rootView, ivAvatar, ivSort, ivVip, tvContent,
          tvSort);
    }
    // Converts the failing numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
