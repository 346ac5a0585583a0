/*
 * Binds item_western_music_musician: a ConstraintLayout holding two RoundImageViews and three
 * TextViews. inflate builds the tree and passes the root to bind, which resolves five IDs in order
 * and throws a NullPointerException naming the first one missing. Resource constants are split
 * between two R classes, so each constant's class decides which ID the layout must carry.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

public final class WesternMusicMusicianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * ivIcon and ivTopMask share the RoundImageView type and are told apart only by the ID each one
   * is looked up with.
   */
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final RoundImageView ivTopMask;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  public WesternMusicMusicianBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView ivIcon, @NonNull RoundImageView ivTopMask,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.ivTopMask = ivTopMask;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WesternMusicMusicianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WesternMusicMusicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resolves through com.brimemex.dls.marble.R, because the R imported in this file is
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_western_music_musician, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WesternMusicMusicianBinding bind(@NonNull View rootView) {
    // iv_icon
    RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);;
    // iv_icon resolves through the imported com.folioreader.R. The other four IDs are qualified
    // with com.brimemex.dls.marble.R.
    if (ivIcon == null) {
      // The message lookup uses the same com.folioreader.R constant as the search, so a failure
      // reports the name of exactly the ID that was searched for.
      String missingId = rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // iv_topMask
    RoundImageView ivTopMask = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.iv_topMask);;
    if (ivTopMask == null) {
      String missingId = rootView.getResources().getResourceName(com.brimemex.dls.marble.R.id.iv_topMask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_count
    TextView tvCount = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_count);;
    if (tvCount == null) {
      String missingId = rootView.getResources().getResourceName(com.brimemex.dls.marble.R.id.tv_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_name
    TextView tvName = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_name);;
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(com.brimemex.dls.marble.R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_rank
    TextView tvRank = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_rank);;
    if (tvRank == null) {
      String missingId = rootView.getResources().getResourceName(com.brimemex.dls.marble.R.id.tv_rank);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root. tvCount, tvName and tvRank share a type, so
    // reordering them here would compile but mis-bind them.
    return new WesternMusicMusicianBinding((ConstraintLayout) rootView, ivIcon, ivTopMask, tvCount,
        tvName, tvRank);
  }
}
