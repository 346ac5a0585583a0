/*
 * Holds typed references to the views of the ladder achievement layout so an activity can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which end in bind, or pass an already inflated root straight to bind. bind
 * looks up forty-three child views by id in a fixed order and throws at the first one it cannot
 * find. Only when all of them are present does it hand them to the constructor, together with the
 * root cast to ConstraintLayout. The object keeps no other state, and each field is final and set
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class ActivityLadderAchievementBinding implements ViewBinding {
  /**
   * The layout's own top view, cast from the view given to bind. getRoot returns this object, so
   * it is the one to add to a window or parent.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View backTop;

  /**
   * board00 through board21 are six image views whose suffix digits match the ids board_0_0 to
   * board_2_1. The icon and txt fields with the same suffix come from ids with the same digits.
   */
  @NonNull
  public final ImageFilterView board00;

  @NonNull
  public final ImageFilterView board01;

  @NonNull
  public final ImageFilterView board10;

  @NonNull
  public final ImageFilterView board11;

  @NonNull
  public final ImageFilterView board20;

  @NonNull
  public final ImageFilterView board21;

  @NonNull
  public final View boardLeft;

  @NonNull
  public final View boardLeftInner;

  @NonNull
  public final View boardRight;

  /**
   * Typed as SimpleOutlineLayout rather than View. If the layout puts another view class under
   * board_right_inner, the typed assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final SimpleOutlineLayout boardRightInner;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final View btnGoToLike;

  @NonNull
  public final PressEffectButton btnSaveShare;

  /**
   * Resolved in bind through an id from a different R class than every other lookup, so the layout
   * must give this view that same id resource or bind reports it missing.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FrameLayout flButtonRight;

  @NonNull
  public final View icon00;

  @NonNull
  public final View icon01;

  @NonNull
  public final View icon10;

  @NonNull
  public final View icon11;

  @NonNull
  public final View icon20;

  @NonNull
  public final View icon21;

  @NonNull
  public final View leftArm;

  /**
   * Like every field here, this is non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final View rightArm;

  @NonNull
  public final ConstraintLayout sharePart;

  @NonNull
  public final TextView tabCertificate;

  @NonNull
  public final TextView tabMedal;

  /**
   * txt00 to txt21 pair by suffix with the board and icon fields. The other txt fields below come
   * from ids whose part after the underscore is camel case, such as txt_allRank.
   */
  @NonNull
  public final TextView txt00;

  @NonNull
  public final TextView txt01;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt20;

  @NonNull
  public final TextView txt21;

  @NonNull
  public final TextView txtAllRank;

  @NonNull
  public final TextView txtLikeNum;

  @NonNull
  public final TextView txtRiseRank;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalExamQuestionNum;

  @NonNull
  public final TextView txtTotalLearnedDayNum;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Found under the id viewpager, whose casing differs from this field name, so a text search for
   * one will not find the other.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each reference as given, without checking it. The non-null annotations hold because
   * bind only passes views it has already checked, so any other caller must keep that rule itself.
   */
  public ActivityLadderAchievementBinding(@NonNull ConstraintLayout root, @NonNull View backTop,
      @NonNull ImageFilterView board00, @NonNull ImageFilterView board01,
      @NonNull ImageFilterView board10, @NonNull ImageFilterView board11,
      @NonNull ImageFilterView board20, @NonNull ImageFilterView board21, @NonNull View boardLeft,
      @NonNull View boardLeftInner, @NonNull View boardRight,
      @NonNull SimpleOutlineLayout boardRightInner, @NonNull PressEffectButton btnBack,
      @NonNull View btnGoToLike, @NonNull PressEffectButton btnSaveShare,
      @NonNull FragmentContainerView container, @NonNull FrameLayout flButtonRight,
      @NonNull View icon00, @NonNull View icon01, @NonNull View icon10, @NonNull View icon11,
      @NonNull View icon20, @NonNull View icon21, @NonNull View leftArm,
      @NonNull LottieAnimationView lottieLike, @NonNull View rightArm,
      @NonNull ConstraintLayout sharePart, @NonNull TextView tabCertificate,
      @NonNull TextView tabMedal, @NonNull TextView txt00, @NonNull TextView txt01,
      @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt20,
      @NonNull TextView txt21, @NonNull TextView txtAllRank, @NonNull TextView txtLikeNum,
      @NonNull TextView txtRiseRank, @NonNull TextView txtStartTime, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalExamQuestionNum, @NonNull TextView txtTotalLearnedDayNum,
      @NonNull UserAvatarView userAvatarView, @NonNull ViewPager2 viewPager) {
    // Only references are copied here; no view is touched or changed.
    this.root = root;
    this.backTop = backTop;
    this.board00 = board00;
    this.board01 = board01;
    this.board10 = board10;
    this.board11 = board11;
    this.board20 = board20;
    this.board21 = board21;
    this.boardLeft = boardLeft;
    this.boardLeftInner = boardLeftInner;
    this.boardRight = boardRight;
    this.boardRightInner = boardRightInner;
    this.btnBack = btnBack;
    this.btnGoToLike = btnGoToLike;
    this.btnSaveShare = btnSaveShare;
    this.container = container;
    this.flButtonRight = flButtonRight;
    this.icon00 = icon00;
    this.icon01 = icon01;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.leftArm = leftArm;
    this.lottieLike = lottieLike;
    this.rightArm = rightArm;
    this.sharePart = sharePart;
    this.tabCertificate = tabCertificate;
    this.tabMedal = tabMedal;
    this.txt00 = txt00;
    this.txt01 = txt01;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt20 = txt20;
    this.txt21 = txt21;
    this.txtAllRank = txtAllRank;
    this.txtLikeNum = txtLikeNum;
    this.txtRiseRank = txtRiseRank;
    this.txtStartTime = txtStartTime;
    this.txtTitle = txtTitle;
    this.txtTotalExamQuestionNum = txtTotalExamQuestionNum;
    this.txtTotalLearnedDayNum = txtTotalLearnedDayNum;
    this.userAvatarView = userAvatarView;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete class
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container. The caller has to add it somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityLadderAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent has to be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityLadderAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // still returning the inflated root. Passing true would make the inflater return parent
    // instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_ladder_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere. The lookups
   * search beneath rootView, and the final cast needs rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityLadderAchievementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return. Control then
    // reaches the throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so each call reports only one
      // missing view. For example, if both board_0_1 and tab_medal are absent, id is board_0_1 at
      // the break and that name appears in the message.
      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.board_0_0;
      ImageFilterView board00 = ViewBindings.findChildViewById(rootView, id);
      if (board00 == null) {
        break missingId;
      }

      id = R.id.board_0_1;
      ImageFilterView board01 = ViewBindings.findChildViewById(rootView, id);
      if (board01 == null) {
        break missingId;
      }

      id = R.id.board_1_0;
      ImageFilterView board10 = ViewBindings.findChildViewById(rootView, id);
      if (board10 == null) {
        break missingId;
      }

      id = R.id.board_1_1;
      ImageFilterView board11 = ViewBindings.findChildViewById(rootView, id);
      if (board11 == null) {
        break missingId;
      }

      id = R.id.board_2_0;
      ImageFilterView board20 = ViewBindings.findChildViewById(rootView, id);
      if (board20 == null) {
        break missingId;
      }

      id = R.id.board_2_1;
      ImageFilterView board21 = ViewBindings.findChildViewById(rootView, id);
      if (board21 == null) {
        break missingId;
      }

      id = R.id.board_left;
      View boardLeft = ViewBindings.findChildViewById(rootView, id);
      if (boardLeft == null) {
        break missingId;
      }

      id = R.id.board_left_inner;
      View boardLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (boardLeftInner == null) {
        break missingId;
      }

      id = R.id.board_right;
      View boardRight = ViewBindings.findChildViewById(rootView, id);
      if (boardRight == null) {
        break missingId;
      }

      id = R.id.board_right_inner;
      SimpleOutlineLayout boardRightInner = ViewBindings.findChildViewById(rootView, id);
      if (boardRightInner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_to_like;
      View btnGoToLike = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLike == null) {
        break missingId;
      }

      id = R.id.btn_save_share;
      PressEffectButton btnSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveShare == null) {
        break missingId;
      }

      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_button_right;
      FrameLayout flButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (flButtonRight == null) {
        break missingId;
      }

      id = R.id.icon_0_0;
      View icon00 = ViewBindings.findChildViewById(rootView, id);
      if (icon00 == null) {
        break missingId;
      }

      id = R.id.icon_0_1;
      View icon01 = ViewBindings.findChildViewById(rootView, id);
      if (icon01 == null) {
        break missingId;
      }

      id = R.id.icon_1_0;
      View icon10 = ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      id = R.id.icon_1_1;
      View icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = R.id.icon_2_0;
      View icon20 = ViewBindings.findChildViewById(rootView, id);
      if (icon20 == null) {
        break missingId;
      }

      id = R.id.icon_2_1;
      View icon21 = ViewBindings.findChildViewById(rootView, id);
      if (icon21 == null) {
        break missingId;
      }

      id = R.id.leftArm;
      View leftArm = ViewBindings.findChildViewById(rootView, id);
      if (leftArm == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.rightArm;
      View rightArm = ViewBindings.findChildViewById(rootView, id);
      if (rightArm == null) {
        break missingId;
      }

      id = R.id.share_part;
      ConstraintLayout sharePart = ViewBindings.findChildViewById(rootView, id);
      if (sharePart == null) {
        break missingId;
      }

      id = R.id.tab_certificate;
      TextView tabCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tabCertificate == null) {
        break missingId;
      }

      id = R.id.tab_medal;
      TextView tabMedal = ViewBindings.findChildViewById(rootView, id);
      if (tabMedal == null) {
        break missingId;
      }

      id = R.id.txt_0_0;
      TextView txt00 = ViewBindings.findChildViewById(rootView, id);
      if (txt00 == null) {
        break missingId;
      }

      id = R.id.txt_0_1;
      TextView txt01 = ViewBindings.findChildViewById(rootView, id);
      if (txt01 == null) {
        break missingId;
      }

      id = R.id.txt_1_0;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt_1_1;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt_2_0;
      TextView txt20 = ViewBindings.findChildViewById(rootView, id);
      if (txt20 == null) {
        break missingId;
      }

      id = R.id.txt_2_1;
      TextView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt_allRank;
      TextView txtAllRank = ViewBindings.findChildViewById(rootView, id);
      if (txtAllRank == null) {
        break missingId;
      }

      id = R.id.txt_likeNum;
      TextView txtLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeNum == null) {
        break missingId;
      }

      id = R.id.txt_riseRank;
      TextView txtRiseRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRiseRank == null) {
        break missingId;
      }

      id = R.id.txt_startTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_totalExamQuestionNum;
      TextView txtTotalExamQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalExamQuestionNum == null) {
        break missingId;
      }

      id = R.id.txt_totalLearnedDayNum;
      TextView txtTotalLearnedDayNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLearnedDayNum == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups succeed. The root cast comes last, so a root of
      // the wrong class fails with ClassCastException rather than the missing-view message.
      return new ActivityLadderAchievementBinding((ConstraintLayout) rootView, backTop, board00,
          board01, board10, board11, board20, board21, boardLeft, boardLeftInner, boardRight,
          boardRightInner, btnBack, btnGoToLike, btnSaveShare, container, flButtonRight, icon00,
          icon01, icon10, icon11, icon20, icon21, leftArm, lottieLike, rightArm, sharePart,
          tabCertificate, tabMedal, txt00, txt01, txt10, txt11, txt20, txt21, txtAllRank,
          txtLikeNum, txtRiseRank, txtStartTime, txtTitle, txtTotalExamQuestionNum,
          txtTotalLearnedDayNum, userAvatarView, viewPager);
    }
    // Turns the numeric id back into its full resource name, so the message identifies the absent
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is signalled with a NullPointerException. Callers see an incomplete
    // layout on the first bind, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
