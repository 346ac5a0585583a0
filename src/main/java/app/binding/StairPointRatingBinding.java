/*
 * Gives typed access to the stair point rating screen: back and next icons, a rating container, a
 * RatingBar with a star text, a tag flow layout, and several texts and plain views. The inflate
 * overloads inflate the layout, optionally add it to a parent, and call bind. bind resolves twelve
 * children by id in the same order as the constructor's parameters. Any missing child ends bind
 * with a NullPointerException naming its resource, and the root is kept twice, as root and as
 * rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

public final class StairPointRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When the binding is built through bind, every view field below is non-null, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView finishPointIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * Not a child: bind fills it by casting the root view, so it is the same object as root.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView finishPointText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView starText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nextView;

  @NonNull
  public final View buttonLine;

  public StairPointRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView finishPointIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView topBackIcon,
      @NonNull LinearLayout ratingContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull RatingBar ratingBar, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView finishPointText, @NonNull TextView nextText, @NonNull TextView starText,
      @NonNull View nextView, @NonNull View buttonLine) {
    this.root = rootView;
    this.backButton = backButton;
    this.finishPointIcon = finishPointIcon;
    this.nextIcon = nextIcon;
    this.topBackIcon = topBackIcon;
    this.ratingContainer = ratingContainer;
    this.rootContainer = rootContainer;
    this.ratingBar = ratingBar;
    this.tagFlowLayout = tagFlowLayout;
    this.finishPointText = finishPointText;
    this.nextText = nextText;
    this.starText = starText;
    this.nextView = nextView;
    this.buttonLine = buttonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StairPointRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairPointRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when given, only supplies layout params for the root;
    // the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_stair_point_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairPointRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_finish_point;
      ImageView finishPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView topBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBackIcon == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // This cast sits between lookups in constructor order, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first five lookups have
      // succeeded, instead of the missing-view NullPointerException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout_rate_content;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_point;
      TextView finishPointText = ViewBindings.findChildViewById(rootView, id);
      if (finishPointText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_star_text;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.v_next;
      View nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twelve children were found.
      id = R.id.view_btn_line;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several parameters share
      // a type, so a swap would still compile.
      return new StairPointRatingBinding((ConstraintLayout) rootView, backButton, finishPointIcon,
          nextIcon, topBackIcon, ratingContainer, rootContainer, ratingBar, tagFlowLayout,
          finishPointText, nextText, starText, nextView, buttonLine);
    }
    // id names whichever lookup failed; for example, if the rating bar is absent, id was last set
    // to rating_bar and the message carries that resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
