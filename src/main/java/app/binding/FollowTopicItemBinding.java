/*
 * Gives typed access to a followed-topic list row: an avatar, a name, an action label, post and
 * praise counts with their suffix labels, and a divider. The inflate overloads create the row view
 * from item_follow_topic, attach it to a parent only on request, and pass it to bind. Bind checks
 * the eight children in field order and raises a NullPointerException naming the first one it
 * cannot find. The constructor only records references, so all validation lives in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>item_follow_topic.xml</code>.
 */
public final class FollowTopicItemBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView postSuffixText;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView praiseSuffixText;

  @NonNull
  public final View divider;

  /**
   * Assigns the references without checking them; the non-null annotations are not enforced at run
   * time.
   */
  public FollowTopicItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull RoundImageView avatar,
      @NonNull TextView actionText,
      @NonNull TextView nameText,
      @NonNull TextView postText,
      @NonNull TextView postSuffixText,
      @NonNull TextView praiseText,
      @NonNull TextView praiseSuffixText,
      @NonNull View divider) {
    this.root = root;
    this.avatar = avatar;
    this.actionText = actionText;
    this.nameText = nameText;
    this.postText = postText;
    this.postSuffixText = postSuffixText;
    this.praiseText = praiseText;
    this.praiseSuffixText = praiseSuffixText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code FollowTopicItemBinding} from the given layout inflater. */
  @NonNull
  public static FollowTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code FollowTopicItemBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static FollowTopicItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The false flag always keeps the inflater from attaching, so the explicit addView below is
    // the single place a row joins its parent.
    View rootView = inflater.inflate(R.layout.item_follow_topic, root, false);
    if (attachToRoot) {
      // Needs a non-null parent whenever attachToRoot is true, or this call throws.
      root.addView(rootView);
    }
    // Binding runs after any attach, so a missing child throws while the new row is already inside
    // the parent.
    return bind(rootView);
  }

  /** Binds an existing instance of {@code FollowTopicItemBinding} to the given root view. */
  @NonNull
  public static FollowTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the error below, and id still names
    // the lookup that failed.
    missingId: {
      id = R.id.riv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.tv_post_suffix;
      TextView postSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (postSuffixText == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView praiseText = ViewBindings.findChildViewById(rootView, id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.tv_praise_suffix;
      TextView praiseSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (praiseSuffixText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root of another type throws
      // ClassCastException here.
      return new FollowTopicItemBinding((ConstraintLayout) rootView, avatar, actionText, nameText,
          postText, postSuffixText, praiseText, praiseSuffixText, divider);
    }
    // For example, with tv_praise missing, id stays R.id.tv_praise, and the exception message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
