/*
 * Gives typed access to a feed-item layout: a ConstraintLayout root held in clickedView, a time
 * row with a dot, a level image, a round cover, title, description and time text, a background
 * container and a divider line. The inflate overloads inflate that layout and pass the root to
 * bind. bind resolves nine children in field order and either builds the binding or throws, naming
 * the first missing ID. getRoot returns clickedView, so no separate root field exists.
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

public final class ItemReligionFeedWithImageBinding implements ViewBinding {
  /**
   * The root view of the layout. Alias for {@link #getRoot()}.
   */
  @NonNull
  public final ConstraintLayout clickedView;

  /**
   * A ConstraintLayout child is distinct from the root, which is held only in clickedView.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The first argument is the layout root; bind passes the cast rootView here.
   */
  public ItemReligionFeedWithImageBinding(@NonNull ConstraintLayout clickedView,
      @NonNull ConstraintLayout clTime,
      @NonNull ImageView ivDot, @NonNull ImageView ivLevel, @NonNull RoundImageView rivCover,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewBg, @NonNull View viewLine) {
    this.clickedView = clickedView;
    this.clTime = clTime;
    this.ivDot = ivDot;
    this.ivLevel = ivLevel;
    this.rivCover = rivCover;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return clickedView;
  }

  @NonNull
  public static ItemReligionFeedWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because attaching is done with addView after
   * inflation, not by the inflater.
   */
  @NonNull
  public static ItemReligionFeedWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_religion_feed_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReligionFeedWithImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the ID that failed; the nine
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The title ID comes from the com.folioreader R class; every other child ID comes from the
      // app's R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg must be a ConstraintLayout; a view with this ID of another type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and becomes clickedView; a root of another type
      // throws ClassCastException here.
      return new ItemReligionFeedWithImageBinding((ConstraintLayout) rootView,
          clTime, ivDot, ivLevel, rivCover, tvDesc, tvTime, tvTitle,
          viewBg, viewLine);
    }
    // getResourceName turns the failed numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
