/*
 * Binds the contributor list row layout into one holder: a ConstraintLayout root with eight
 * required children. Both inflate overloads end in bind. bind checks the children in field order:
 * the avatar, the two ImageViews, then five TextViews. It builds the holder only when all eight
 * are found; otherwise it reports the first missing id, not all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ContributorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  public ContributorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView rankIcon, @NonNull ImageView vipIcon,
      @NonNull TextView certificate, @NonNull TextView intro, @NonNull TextView nickname,
      @NonNull TextView rankText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rankIcon = rankIcon;
    this.vipIcon = vipIcon;
    this.certificate = certificate;
    this.intro = intro;
    this.nickname = nickname;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's root view, which bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_contributor_list, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; with
      // both iv_vip and tv_score absent, only iv_vip appears in the message.
      id = R.id.iv_avatar;
      RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView certificate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView intro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five are TextViews, so swapping two of
      // them would still compile but bind the wrong views.
      return new ContributorListBinding((ConstraintLayout) rootView, avatar, rankIcon, vipIcon,
          certificate, intro, nickname, rankText, scoreText);
    }
    // id holds the lookup that broke out of the block; getResourceName expands it to
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
