/*
 * Binds the audio playback screen layout to typed fields so callers reach its child views without
 * doing their own ID lookups. Both inflate overloads build the view tree from activity_audio_play
 * and hand the root to bind. bind resolves each child by ID in a fixed order and wraps the bottom
 * bar view in its own binding. It calls the constructor only after every lookup succeeds. One
 * missing view stops the whole bind with a NullPointerException that names the first absent ID, so
 * a built instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.AudioSeekBar;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, and the class keeps no state beyond these
 * view references.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with any other root type
   * fails there with ClassCastException, after all child lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurBackgroundLayout blurBack;

  /**
   * Holds the binding object built from the bottom_bar view, not the view itself; the view first
   * passes through ViewAudiobookBottomBarBinding.bind.
   */
  @NonNull
  public final ViewAudiobookBottomBarBinding bottomBar;

  /**
   * For each typed field, a view of another class found at that ID fails its assignment in bind
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBlurBack;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llCoverBuy;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AudioSeekBar seekBar;

  @NonNull
  public final SimpleOutlineLayout solCover;

  @NonNull
  public final TextView txtBuyNow;

  @NonNull
  public final TextView txtBuyTips;

  @NonNull
  public final TextView txtList;

  @NonNull
  public final TextView txtPurchased;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleTop;

  @NonNull
  public final TextView txtViewDocument;

  /**
   * Stores the references without checks; bind is the path that ensures each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public ActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurBackgroundLayout blurBack, @NonNull ViewAudiobookBottomBarBinding bottomBar,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay, @NonNull ImageView btnPrev,
      @NonNull ImageView imgBack, @NonNull ImageView imgBlurBack, @NonNull ImageView imgCover,
      @NonNull ImageView imgMore, @NonNull LinearLayout llCoverBuy, @NonNull LinearLayout llTop,
      @NonNull AudioSeekBar seekBar, @NonNull SimpleOutlineLayout solCover,
      @NonNull TextView txtBuyNow, @NonNull TextView txtBuyTips, @NonNull TextView txtList,
      @NonNull TextView txtPurchased, @NonNull TextView txtSpeed, @NonNull TextView txtTimer,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleTop, @NonNull TextView txtViewDocument) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.imgBack = imgBack;
    this.imgBlurBack = imgBlurBack;
    this.imgCover = imgCover;
    this.imgMore = imgMore;
    this.llCoverBuy = llCoverBuy;
    this.llTop = llTop;
    this.seekBar = seekBar;
    this.solCover = solCover;
    this.txtBuyNow = txtBuyNow;
    this.txtBuyTips = txtBuyTips;
    this.txtList = txtList;
    this.txtPurchased = txtPurchased;
    this.txtSpeed = txtSpeed;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
    this.txtTitleTop = txtTitleTop;
    this.txtViewDocument = txtViewDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself; a non-null
    // parent only supplies LayoutParams. Attaching happens by hand below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. For example, if only img_cover
    // is absent, the lookups through img_blurBack succeed and id is left at R.id.img_cover, so the
    // code after the block reports that name. When several views are missing, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.blurBack;
      BlurBackgroundLayout blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Built right after its view is found; any exception from ViewAudiobookBottomBarBinding.bind
      // leaves this method directly rather than going through the missingId path.
      ViewAudiobookBottomBarBinding bottomBarBinding = ViewAudiobookBottomBarBinding.bind(bottomBar);

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_blurBack;
      ImageView imgBlurBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_cover_buy;
      LinearLayout llCoverBuy = ViewBindings.findChildViewById(rootView, id);
      if (llCoverBuy == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AudioSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sol_cover;
      SimpleOutlineLayout solCover = ViewBindings.findChildViewById(rootView, id);
      if (solCover == null) {
        break missingId;
      }

      id = R.id.txt_buy_now;
      TextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNow == null) {
        break missingId;
      }

      id = R.id.txt_buy_tips;
      TextView txtBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTips == null) {
        break missingId;
      }

      id = R.id.txt_list;
      TextView txtList = ViewBindings.findChildViewById(rootView, id);
      if (txtList == null) {
        break missingId;
      }

      id = R.id.txt_purchased;
      TextView txtPurchased = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchased == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_top;
      TextView txtTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTop == null) {
        break missingId;
      }

      id = R.id.txt_view_document;
      TextView txtViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDocument == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new ActivityAudioPlayBinding((ConstraintLayout) rootView, blurBack, bottomBarBinding,
          btnNext, btnPlay, btnPrev, imgBack, imgBlurBack, imgCover, imgMore, llCoverBuy, llTop,
          seekBar, solCover, txtBuyNow, txtBuyTips, txtList, txtPurchased, txtSpeed, txtTimer,
          txtTitle, txtTitleTop, txtViewDocument);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // failure is an unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
