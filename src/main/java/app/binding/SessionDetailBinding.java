/*
 * Binds the activity_session_detail layout under a ConstraintLayout root. It holds a chat input
 * menu, an empty-state scroll view, a head image, a refresh layout, a top bar, the message list
 * and two text views. bind looks up these eight required children in field order and throws a
 * NullPointerException naming the first one missing, so a constructed binding never holds a null
 * field. Both inflate overloads create the tree and end in bind; calling bind directly suits a
 * tree that was already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.msg.easeui.EaseChatPrimaryMenu;

public final class SessionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EaseChatPrimaryMenu bottomSendLayout;

  @NonNull
  public final ScrollView groupImNoResult;

  @NonNull
  public final RoundImageView imHead;

  @NonNull
  public final SimpleRefreshLayout imSessionRefresh;

  @NonNull
  public final TopbarLayout imSessionTabBar;

  @NonNull
  public final RecyclerView rvImSessionDetail;

  @NonNull
  public final TextView tvSayDescription;

  @NonNull
  public final TextView tvSaySomething;

  public SessionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseChatPrimaryMenu bottomSendLayout, @NonNull ScrollView groupImNoResult,
      @NonNull RoundImageView imHead, @NonNull SimpleRefreshLayout imSessionRefresh,
      @NonNull TopbarLayout imSessionTabBar, @NonNull RecyclerView rvImSessionDetail,
      @NonNull TextView tvSayDescription, @NonNull TextView tvSaySomething) {
    this.rootView = rootView;
    this.bottomSendLayout = bottomSendLayout;
    this.groupImNoResult = groupImNoResult;
    this.imHead = imHead;
    this.imSessionRefresh = imSessionRefresh;
    this.imSessionTabBar = imSessionTabBar;
    this.rvImSessionDetail = rvImSessionDetail;
    this.tvSayDescription = tvSayDescription;
    this.tvSaySomething = tvSaySomething;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but the inflater never attaches.
    // Attaching below only when asked keeps the returned root equal to the inflated layout.
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDetailBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // With eight lookups, order matters when several views are missing. If both im_head and
    // rv_im_session_detail are absent, the block is left at im_head, and rv_im_session_detail is
    // never searched.
    missingId: {
      id = R.id.bottom_send_layout;
      EaseChatPrimaryMenu bottomSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSendLayout == null) {
        break missingId;
      }

      id = R.id.group_im_no_result;
      ScrollView groupImNoResult = ViewBindings.findChildViewById(rootView, id);
      if (groupImNoResult == null) {
        break missingId;
      }

      id = R.id.im_head;
      RoundImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.im_session_refresh;
      SimpleRefreshLayout imSessionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imSessionRefresh == null) {
        break missingId;
      }

      id = R.id.im_session_tab_bar;
      TopbarLayout imSessionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (imSessionTabBar == null) {
        break missingId;
      }

      id = R.id.rv_im_session_detail;
      RecyclerView rvImSessionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvImSessionDetail == null) {
        break missingId;
      }

      id = R.id.tv_say_description;
      TextView tvSayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSayDescription == null) {
        break missingId;
      }

      id = R.id.tv_say_something;
      TextView tvSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySomething == null) {
        break missingId;
      }

      // All eight children were found. The root cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SessionDetailBinding((ConstraintLayout) rootView, bottomSendLayout,
          groupImNoResult, imHead, imSessionRefresh, imSessionTabBar, rvImSessionDetail,
          tvSayDescription, tvSaySomething);
    }
    // The message carries the resource name, not the number, so a missing tv_say_something is
    // reported by its id/tv_say_something entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
