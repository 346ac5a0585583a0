/*
 * Binds the activity_medal layout: a ConstraintLayout root with a channel button label, a round
 * avatar, a line image, a share image, a top bar, a lit-up label, a title, a ViewPager and an
 * XTabLayout. The inflate overloads create the tree and call bind. bind looks up nine children in
 * sequence, stopping at the first missing one and throwing a NullPointerException with its
 * resource name. Only when all of them are present does it construct the binding with the root and
 * every child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MedalActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView channelButton;

  /**
   * Found under iv_avatar and typed as RoundImageView; a view of another class under that id fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvLitUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout tabLayout;

  public MedalActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView channelButton,
      @NonNull RoundImageView avatar, @NonNull ImageView ivLine, @NonNull ImageView ivShare,
      @NonNull TopbarLayout topbar, @NonNull TextView tvLitUp, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager, @NonNull XTabLayout tabLayout) {
    this.root = root;
    this.channelButton = channelButton;
    this.avatar = avatar;
    this.ivLine = ivLine;
    this.ivShare = ivShare;
    this.topbar = topbar;
    this.tvLitUp = tvLitUp;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the activity root itself, with parent used only
    // for layout params; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break reports the child that was not found. For
      // example, with everything up to tv_lit_up present but the title absent, the resource name
      // of the tv_title id is what appears in the message.
      id = R.id.channel_button;
      TextView channelButton = ViewBindings.findChildViewById(rootView, id);
      if (channelButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_lit_up;
      TextView tvLitUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLitUp == null) {
        break missingId;
      }

      // The title id comes from com.folioreader.R, not this module's R; the lookup matches
      // whichever child in the layout carries that id value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_medal;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All nine children are found before the root cast, so the missing-view message takes
      // precedence over a ClassCastException for a root of the wrong type.
      return new MedalActivityBinding((ConstraintLayout) rootView, channelButton, avatar, ivLine,
          ivShare, topbar, tvLitUp, tvTitle, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
