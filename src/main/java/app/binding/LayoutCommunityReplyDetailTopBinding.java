package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;

public final class LayoutCommunityReplyDetailTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserPortraitView imgAuthor;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Typed as AHLinkTextView, so a view with ID tv_content of any other class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AHLinkTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final TextView tvNumReply;

  @NonNull
  public final View vLine;

  public LayoutCommunityReplyDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserPortraitView imgAuthor, @NonNull RecyclerView recyclerImg,
      @NonNull TextView tvAuthor, @NonNull AHLinkTextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvNumLike, @NonNull TextView tvNumReply, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.recyclerImg = recyclerImg;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvNumLike = tvNumLike;
    this.tvNumReply = tvNumReply;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityReplyDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityReplyDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the next step adds the root
    // to parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_community_reply_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityReplyDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then searches rootView's descendants. A null result breaks out of
    // this block to the throw, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.img_author;
      UserPortraitView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.recycler_img;
      RecyclerView recyclerImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      id = R.id.tv_num_reply;
      TextView tvNumReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReply == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so a root of any other type throws
      // ClassCastException.
      return new LayoutCommunityReplyDetailTopBinding((ConstraintLayout) rootView, imgAuthor,
          recyclerImg, tvAuthor, tvContent, tvCreateTime, tvNumLike, tvNumReply, vLine);
    }
    // For example, if img_author through tv_num_like are found but tv_num_reply is not, id is
    // R.id.tv_num_reply here, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
