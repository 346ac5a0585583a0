/*
 * Binds the img_share_pillar_statistics layout, a ConstraintLayout root holding two
 * RoundImageViews, a Barrier, two ImageViews and a rank text. After inflation, bind resolves the
 * six children in order and fails at the first absent id. The Barrier is looked up like any other
 * child, so a layout without it also fails to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class SharePillarStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView avatar;

  /**
   * A Barrier is a ConstraintLayout helper that positions views relative to others and draws
   * nothing itself; here it is exposed as a required view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView rankStr;

  /**
   * Same RoundImageView type as avatar, so the two fields differ only in the id they were bound
   * from.
   */
  @NonNull
  public final RoundImageView statisticsView;

  public SharePillarStatisticsBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView avatar, @NonNull Barrier barrier, @NonNull ImageView bgImg,
      @NonNull ImageView qrCode, @NonNull TextView rankStr,
      @NonNull RoundImageView statisticsView) {
    this.root = root;
    this.avatar = avatar;
    this.barrier = barrier;
    this.bgImg = bgImg;
    this.qrCode = qrCode;
    this.rankStr = rankStr;
    this.statisticsView = statisticsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharePillarStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePillarStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root takes layout params from parent when one is given; it is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.img_share_pillar_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePillarStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The barrier is checked second; if it is the first absent id, the avatar lookup has already
      // succeeded and the exception names the barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rank_str;
      TextView rankStr = ViewBindings.findChildViewById(rootView, id);
      if (rankStr == null) {
        break missingId;
      }

      id = R.id.statistics_view;
      RoundImageView statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      // All six lookups have succeeded; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new SharePillarStatisticsBinding((ConstraintLayout) rootView, avatar, barrier, bgImg,
          qrCode, rankStr, statisticsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
