/*
 * Binds cote_option_view_layout by inflating its views directly into a required parent and using
 * that parent as the binding root. inflate rejects a null parent, inflates into it, and calls bind
 * on the parent, which looks up the icon, two text views and a VoteProgressBar among its
 * descendants. A missing child makes bind throw with that child's resource name, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.vote.VoteProgressBar;

public final class VoteOptionViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView voteSum;

  @NonNull
  public final TextView voteText;

  @NonNull
  public final VoteProgressBar voteProgress;

  public VoteOptionViewBinding(@NonNull View root, @NonNull ImageView icon,
      @NonNull TextView voteSum, @NonNull TextView voteText,
      @NonNull VoteProgressBar voteProgress) {
    this.root = root;
    this.icon = icon;
    this.voteSum = voteSum;
    this.voteText = voteText;
    this.voteProgress = voteProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VoteOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since the layout cannot be inflated without a parent to
    // hold its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so the new views become parent's descendants and
    // the call's return value is not needed.
    inflater.inflate(R.layout.cote_option_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoteOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups go icon, vote sum, vote text, progress; a break keeps the id of the first one not
    // found.
    missingId: {
      id = R.id.im_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_vote_sum;
      TextView voteSum = ViewBindings.findChildViewById(rootView, id);
      if (voteSum == null) {
        break missingId;
      }

      id = R.id.tv_vote_text;
      TextView voteText = ViewBindings.findChildViewById(rootView, id);
      if (voteText == null) {
        break missingId;
      }

      id = R.id.vote_progress;
      VoteProgressBar voteProgress = ViewBindings.findChildViewById(rootView, id);
      if (voteProgress == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so the caller's ViewGroup from inflate
      // becomes the root as is.
      return new VoteOptionViewBinding(rootView, icon, voteSum, voteText, voteProgress);
    }
    // id names the lookup that failed, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
