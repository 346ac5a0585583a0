/*
 * Binds the menu row shown under a circle list item: comment, share and zan icons, a round head
 * image, a group of joined users' avatars and three count or label texts. bind looks up eight
 * children by id, but takes linearLayout7 from the root itself, so rootView and linearLayout7
 * refer to one object. Any missing child aborts with an exception naming it, and both inflate
 * overloads funnel through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleListItemShowMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final RoundImageView head;

  @NonNull
  public final AvatarGroupView joinUserHead;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvZanSum;

  @NonNull
  public final TextView tvZanText;

  @NonNull
  public final ImageView zan;

  /**
   * Parameters run share, zan, then linearLayout7, which is not the field order; positional calls
   * must follow this list.
   */
  public CircleListItemShowMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView comment, @NonNull RoundImageView head,
      @NonNull AvatarGroupView joinUserHead, @NonNull ImageView share, @NonNull ImageView zan,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvCommentSum,
      @NonNull TextView tvZanSum, @NonNull TextView tvZanText) {
    this.rootView = rootView;
    this.comment = comment;
    this.head = head;
    this.joinUserHead = joinUserHead;
    this.linearLayout7 = linearLayout7;
    this.share = share;
    this.tvCommentSum = tvCommentSum;
    this.tvZanSum = tvZanSum;
    this.tvZanText = tvZanText;
    this.zan = zan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListItemShowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemShowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_list_item_show_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemShowMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // Eight lookups share this exit; if im_zan is the first absent view, id holds R.id.im_zan at
    // the break and the three text views are never looked up.
    missingId: {
      id = R.id.im_comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.im_head;
      RoundImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.im_join_user_head;
      AvatarGroupView joinUserHead = ViewBindings.findChildViewById(rootView, id);
      if (joinUserHead == null) {
        break missingId;
      }

      id = R.id.im_share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.im_zan;
      ImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is cast directly; a root that is
      // not a LinearLayout throws ClassCastException at this point, before the last three texts
      // are searched.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      id = R.id.tv_comment_sum;
      TextView tvCommentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tv_zan_sum;
      TextView tvZanSum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanSum == null) {
        break missingId;
      }

      id = R.id.tv_zan_text;
      TextView tvZanText = ViewBindings.findChildViewById(rootView, id);
      if (tvZanText == null) {
        break missingId;
      }

      // linearLayout7 is passed twice, once as the root and once as its own field.
      return new CircleListItemShowMenuBinding(linearLayout7, comment, head, joinUserHead,
          share, zan, linearLayout7, tvCommentSum, tvZanSum, tvZanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
