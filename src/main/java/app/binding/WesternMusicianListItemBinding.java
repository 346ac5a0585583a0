/*
 * Binds item_western_musicians_list, a ConstraintLayout root with a RoundImageView, an ImageView,
 * a RelativeLayout and four TextViews. Because R is imported from com.folioreader, unqualified R
 * references resolve there. Ids from com.brimemex.dls.marble.R are written out in full. inflate
 * builds the tree unattached, optionally adds it to the parent, and returns bind's result. bind
 * resolves the seven children in field order and throws for the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WesternMusicianListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout layoutRank;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvName;

  /**
   * Distinct from layoutRank: this TextView and that RelativeLayout are each resolved by their own
   * id.
   */
  @NonNull
  public final TextView tvRank;

  public WesternMusicianListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull ImageView ivMore, @NonNull RelativeLayout layoutRank,
      @NonNull TextView tvCount, @NonNull TextView tvNo, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layoutRank = layoutRank;
    this.tvCount = tvCount;
    this.tvNo = tvNo;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WesternMusicianListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WesternMusicianListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class imports com.folioreader.R, so the layout is named through com.brimemex.dls.marble.R
    // in full.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_western_musicians_list, parent,
        false);
    // attachToRoot was false, so this addView is the only place the tree is attached, and it needs
    // parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WesternMusicianListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // iv_icon comes from the imported com.folioreader.R, while every later id is qualified with
      // com.brimemex.dls.marble.R. Each constant must equal the id set in the inflated layout, or the
      // lookup returns null and bind throws.
      id = R.id.iv_icon;
      // The only lookup here that uses the imported R rather than the fully qualified one.
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_rank;
      RelativeLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The resource entry is tv_NO, while the field is named tvNo. The id constant, not the field
      // name, decides which child is found.
      id = com.brimemex.dls.marble.R.id.tv_NO;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException for
      // anything but a ConstraintLayout.
      return new WesternMusicianListItemBinding((ConstraintLayout) rootView, ivIcon, ivMore,
          layoutRank, tvCount, tvNo, tvName, tvRank);
    }
    // Resolves the failed id through the root's Resources. Ids from either R class are named this
    // way as long as they exist in those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
