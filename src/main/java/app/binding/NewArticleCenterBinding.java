/*
 * Wraps the layout_new_article_center layout in typed references to its root ConstraintLayout and
 * eighteen children. These are two constraint Groups, two ImageViews, a RatingBar, a Space, nine
 * TextViews and three plain Views. Both inflate overloads create the tree and send its root to
 * bind, which checks the children one by one in a fixed order and builds the binding only if none
 * is missing. The constructor just stores the references it is handed, so a caller that builds a
 * binding directly must supply the matching views itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewArticleCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * group and groupAd are constraint Groups. Setting the visibility of a Group passes that
   * visibility on to the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupAd;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgAdClose;

  @NonNull
  public final RatingBar ratingScore;

  @NonNull
  public final TextView scoreState;

  /**
   * This field is the framework android.widget.Space, since that is the only Space class imported.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final View topSplit;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvEditors;

  @NonNull
  public final TextView tvNumOfScore;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScoreTotal;

  @NonNull
  public final View vAdBack;

  @NonNull
  public final View vBack;

  /**
   * The arguments are positional and many share a type, so swapping two TextViews still compiles
   * but binds the wrong views. bind passes them in the same order as the fields are declared.
   */
  public NewArticleCenterBinding(@NonNull ConstraintLayout root, @NonNull Group group,
      @NonNull Group groupAd, @NonNull ImageView imgAd, @NonNull ImageView imgAdClose,
      @NonNull RatingBar ratingScore, @NonNull TextView scoreState, @NonNull Space space,
      @NonNull View topSplit, @NonNull TextView tvAdDesc, @NonNull TextView tvAdTitle,
      @NonNull TextView tvEditors, @NonNull TextView tvNumOfScore, @NonNull TextView tvRefer,
      @NonNull TextView tvScore, @NonNull TextView tvScoreLabel, @NonNull TextView tvScoreTotal,
      @NonNull View vAdBack, @NonNull View vBack) {
    this.root = root;
    this.group = group;
    this.groupAd = groupAd;
    this.imgAd = imgAd;
    this.imgAdClose = imgAdClose;
    this.ratingScore = ratingScore;
    this.scoreState = scoreState;
    this.space = space;
    this.topSplit = topSplit;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
    this.tvEditors = tvEditors;
    this.tvNumOfScore = tvNumOfScore;
    this.tvRefer = tvRefer;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScoreTotal = tvScoreTotal;
    this.vAdBack = vAdBack;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewArticleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArticleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root. Adding the root to parent is done
    // by addView below, so bind receives the inflated root whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_new_article_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArticleCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup overwrites id before testing its result. Example: if tv_refer is the first
    // absent view, the twelve lookups before it succeed, id holds R.id.tv_refer at the break, and
    // the five later IDs are never tried.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_ad;
      Group groupAd = ViewBindings.findChildViewById(rootView, id);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_ad_close;
      ImageView imgAdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAdClose == null) {
        break missingId;
      }

      id = R.id.rating_score;
      RatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.score_state;
      TextView scoreState = ViewBindings.findChildViewById(rootView, id);
      if (scoreState == null) {
        break missingId;
      }

      id = R.id.space;
      // findChildViewById is generic over the result type, so a view with this ID that is not a
      // Space fails with ClassCastException at this assignment rather than returning null.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_split;
      View topSplit = ViewBindings.findChildViewById(rootView, id);
      if (topSplit == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_editors;
      TextView tvEditors = ViewBindings.findChildViewById(rootView, id);
      if (tvEditors == null) {
        break missingId;
      }

      id = R.id.tv_num_of_score;
      TextView tvNumOfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfScore == null) {
        break missingId;
      }

      id = R.id.tv_refer;
      TextView tvRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_total;
      TextView tvScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTotal == null) {
        break missingId;
      }

      id = R.id.v_ad_back;
      View vAdBack = ViewBindings.findChildViewById(rootView, id);
      if (vAdBack == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups returned non-null. The root cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewArticleCenterBinding((ConstraintLayout) rootView, group, groupAd, imgAd,
          imgAdClose, ratingScore, scoreState, space, topSplit, tvAdDesc, tvAdTitle, tvEditors,
          tvNumOfScore, tvRefer, tvScore, tvScoreLabel, tvScoreTotal, vAdBack, vBack);
    }
    // The numeric id is turned into its resource name, so the message shows the layout's ID name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
