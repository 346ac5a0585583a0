/*
 * Holds typed references to the root LinearLayout of the item_commentlist_item layout and to eight
 * views inside it, so callers can reach them without their own lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and calls the constructor only once all eight are found; otherwise it throws a
 * NullPointerException naming the id it could not find. The fields are final, so an instance keeps
 * pointing at the views it was constructed with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommentlistItemContentBackground;

  @NonNull
  public final ImageView imgCommentlistItemThumb;

  @NonNull
  public final RoundImageView rivCommentlistItemPic;

  @NonNull
  public final SpanBehindTextLayout sbtlCommentlistItemContent;

  @NonNull
  public final TextView txtCommentlistItemExtend;

  @NonNull
  public final TextView txtCommentlistItemNumLike;

  @NonNull
  public final TextView txtCommentlistItemTime;

  @NonNull
  public final TextView txtCommentlistItemUsername;

  /**
   * Stores the views as given and checks none of them; the non-null guarantee comes from bind,
   * which is the path both inflate overloads take.
   */
  public CommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommentlistItemContentBackground, @NonNull ImageView imgCommentlistItemThumb,
      @NonNull RoundImageView rivCommentlistItemPic,
      @NonNull SpanBehindTextLayout sbtlCommentlistItemContent,
      @NonNull TextView txtCommentlistItemExtend, @NonNull TextView txtCommentlistItemNumLike,
      @NonNull TextView txtCommentlistItemTime, @NonNull TextView txtCommentlistItemUsername) {
    this.rootView = rootView;
    this.flCommentlistItemContentBackground = flCommentlistItemContentBackground;
    this.imgCommentlistItemThumb = imgCommentlistItemThumb;
    this.rivCommentlistItemPic = rivCommentlistItemPic;
    this.sbtlCommentlistItemContent = sbtlCommentlistItemContent;
    this.txtCommentlistItemExtend = txtCommentlistItemExtend;
    this.txtCommentlistItemNumLike = txtCommentlistItemNumLike;
    this.txtCommentlistItemTime = txtCommentlistItemTime;
    this.txtCommentlistItemUsername = txtCommentlistItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no parent to resolve against and
    // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent still supplies layout parameters
    // for the root, and the inflater returns the inflated root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.item_commentlist_item, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the background frame is found but img_commentlist_item_thumb is not, id still
    // holds the thumb id at the break, and the message ends with that id's full resource name in
    // package:id/name form.
    missingId: {
      id = R.id.fl_commentlist_item_contentBackground;
      FrameLayout flCommentlistItemContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (flCommentlistItemContentBackground == null) {
        break missingId;
      }

      id = R.id.img_commentlist_item_thumb;
      ImageView imgCommentlistItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentlistItemThumb == null) {
        break missingId;
      }

      id = R.id.riv_commentlist_item_pic;
      RoundImageView rivCommentlistItemPic = ViewBindings.findChildViewById(rootView, id);
      if (rivCommentlistItemPic == null) {
        break missingId;
      }

      id = R.id.sbtl_commentlist_item_content;
      SpanBehindTextLayout sbtlCommentlistItemContent = ViewBindings.findChildViewById(rootView, id);
      if (sbtlCommentlistItemContent == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_extend;
      TextView txtCommentlistItemExtend = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentlistItemExtend == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_numLike;
      TextView txtCommentlistItemNumLike = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentlistItemNumLike == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_time;
      TextView txtCommentlistItemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentlistItemTime == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_username;
      TextView txtCommentlistItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentlistItemUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, and only after all eight lookups have succeeded.
      return new CommentListItemBinding((LinearLayout) rootView, flCommentlistItemContentBackground,
          imgCommentlistItemThumb, rivCommentlistItemPic, sbtlCommentlistItemContent,
          txtCommentlistItemExtend, txtCommentlistItemNumLike, txtCommentlistItemTime,
          txtCommentlistItemUsername);
    }
    // This point is reached only through a break, so id is the lookup that failed; getResourceName
    // turns the number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
