/*
 * Binds the ah_fragment_homepage_square2 layout. Its MultiApplyWindowConstraintLayout root holds
 * several header images, a teen-mode layout with a close text, a line view, a message layout,
 * title and subtitle texts, and a tab layout above a view pager. inflate builds the view tree, and
 * bind resolves thirteen children by id in declaration order. bind stops at the first absent child
 * and throws with its resource name. Callers then read the public final fields; nothing is looked
 * up again later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is typed as MultiApplyWindowConstraintLayout, so getRoot gives callers that subtype
 * without a cast.
 */
public final class HomepageSquareBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView publishImage;

  @NonNull
  public final ImageView umbrellaImage;

  @NonNull
  public final ImageView sendMessageImage;

  @NonNull
  public final ImageView squareSearchImage;

  @NonNull
  public final ConstraintLayout teenModeLayout;

  /**
   * line is kept as a plain View because bind stores whatever view carries the line id without
   * narrowing its type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final XTabLayout squareTabLayout;

  @NonNull
  public final TextView closeTeenModeText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager squarePager;

  /**
   * The constructor only stores references and checks nothing; bind is the path that ensures every
   * argument was actually found.
   */
  public HomepageSquareBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView publishImage,
      @NonNull ImageView umbrellaImage, @NonNull ImageView sendMessageImage,
      @NonNull ImageView squareSearchImage, @NonNull ConstraintLayout teenModeLayout,
      @NonNull View line, @NonNull LinearLayout messageLayout,
      @NonNull XTabLayout squareTabLayout, @NonNull TextView closeTeenModeText,
      @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull ViewPager squarePager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.publishImage = publishImage;
    this.umbrellaImage = umbrellaImage;
    this.sendMessageImage = sendMessageImage;
    this.squareSearchImage = squareSearchImage;
    this.teenModeLayout = teenModeLayout;
    this.line = line;
    this.messageLayout = messageLayout;
    this.squareTabLayout = squareTabLayout;
    this.closeTeenModeText = closeTeenModeText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.squarePager = squarePager;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.brimemex.dls.marble.R, not from the imported com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.ah_fragment_homepage_square2, parent,
        false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run strictly in order. If the back view is missing, the exception names
   * back and none of the later ids are checked.
   */
  @NonNull
  public static HomepageSquareBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // This id and the one for line come from com.folioreader.R; the rest come from
      // com.brimemex.dls.marble.R. Each lookup succeeds only if the value matches the id assigned in
      // this layout.
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_publish;
      ImageView publishImage = ViewBindings.findChildViewById(rootView, id);
      if (publishImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_umbrella;
      ImageView umbrellaImage = ViewBindings.findChildViewById(rootView, id);
      if (umbrellaImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_send_message;
      ImageView sendMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_square_search;
      ImageView squareSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (squareSearchImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_teen_mode;
      ConstraintLayout teenModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenModeLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.ll_message;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // The tab layout and pager are resolved independently; nothing in bind links the tabs to the
      // pager.
      id = com.brimemex.dls.marble.R.id.tabLayout_square;
      XTabLayout squareTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareTabLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_close_teen_mode;
      TextView closeTeenModeText = ViewBindings.findChildViewById(rootView, id);
      if (closeTeenModeText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_subTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.vp_square;
      ViewPager squarePager = ViewBindings.findChildViewById(rootView, id);
      if (squarePager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast throws ClassCastException
      // if the root is not a MultiApplyWindowConstraintLayout.
      return new HomepageSquareBinding((MultiApplyWindowConstraintLayout) rootView, backImage,
          publishImage, umbrellaImage, sendMessageImage, squareSearchImage, teenModeLayout, line,
          messageLayout, squareTabLayout, closeTeenModeText, subTitleText, titleText, squarePager);
    }
    // Suppose every view through ll_message was found but tabLayout_square was not. Then id holds
    // tabLayout_square, and getResourceName turns that int into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
