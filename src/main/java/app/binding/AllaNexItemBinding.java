/*
 * Gives typed access to the views of the history_item_historic_site layout. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up each required child by id in a fixed order and builds the
 * binding only when every child is found. The included tail section is wrapped in its own
 * HistoryIncludeTailBinding instead of being exposed as a raw view. After construction every field
 * is final and points into the single tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder of final view references, all of which point into the tree rooted at rootView.
 */
public final class AllaNexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FavorFooter favorFooter;

  /**
   * Nested binding for the included section, built from the child found under
   * include_all_historic_site instead of a plain View field.
   */
  @NonNull
  public final HistoryIncludeTailBinding includeAllAllaNex;

  @NonNull
  public final ImageView ivMonument360video;

  @NonNull
  public final ImageView ivMonument3d;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FrameLayout layout3d;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundRectLayout rrlContent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPositionAndTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures each
   * one was actually found.
   */
  public AllaNexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavorFooter favorFooter, @NonNull HistoryIncludeTailBinding includeAllAllaNex,
      @NonNull ImageView ivMonument360video, @NonNull ImageView ivMonument3d,
      @NonNull ImageView ivPic, @NonNull FrameLayout layout3d, @NonNull LinearLayout llContent,
      @NonNull RoundRectLayout rrlContent, @NonNull Space space, @NonNull TextView tvDesc,
      @NonNull TextView tvPositionAndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.favorFooter = favorFooter;
    this.includeAllAllaNex = includeAllAllaNex;
    this.ivMonument360video = ivMonument360video;
    this.ivMonument3d = ivMonument3d;
    this.ivPic = ivPic;
    this.layout3d = layout3d;
    this.llContent = llContent;
    this.rrlContent = rrlContent;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvPositionAndTime = tvPositionAndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllaNexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllaNexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params but the call returns the layout's own root, not the parent, and that root is
    // what bind needs. Attaching is done by hand below, and passing attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.history_item_historic_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllaNexItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the exception. Lookups run in a fixed order and stop at the first missing view.
    // For example, if tv_desc is absent, id equals R.id.tv_desc at the break and the message
    // reports that name.
    missingId: {
      id = R.id.favor_footer;
      FavorFooter favorFooter = (FavorFooter) ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.include_all_historic_site;
      View includeAllAllaNex = ViewBindings.findChildViewById(rootView, id);
      if (includeAllAllaNex == null) {
        break missingId;
      }
      // Turns the included view into its own binding by delegating to
      // HistoryIncludeTailBinding.bind on that subtree.
      HistoryIncludeTailBinding binding_includeAllAllaNex = HistoryIncludeTailBinding.bind(includeAllAllaNex);

      id = R.id.iv_monument_360video;
      ImageView ivMonument360video = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMonument360video == null) {
        break missingId;
      }

      id = R.id.iv_monument_3d;
      ImageView ivMonument3d = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMonument3d == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_3d;
      FrameLayout layout3d = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout3d == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rrl_content;
      RoundRectLayout rrlContent = (RoundRectLayout) ViewBindings.findChildViewById(rootView, id);
      if (rrlContent == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_position_and_time;
      TextView tvPositionAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositionAndTime == null) {
        break missingId;
      }

      // This id comes from the com.folioreader R class, not from the app's R like the other
      // lookups.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because any other root type makes this cast throw
      // ClassCastException.
      return new AllaNexItemBinding((ConstraintLayout) rootView, favorFooter,
          binding_includeAllAllaNex, ivMonument360video, ivMonument3d, ivPic, layout3d,
          llContent, rrlContent, space, tvDesc, tvPositionAndTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
