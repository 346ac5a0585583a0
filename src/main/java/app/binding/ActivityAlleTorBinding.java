/*
 * Holds typed references to the twenty-three child views of R.layout.activity_star_exchange plus
 * its ConstraintLayout root. inflate parses that layout and passes the root to bind. bind resolves
 * each id in a fixed order and builds an instance only when every view is found. Each field is
 * final and assigned only in the constructor, so a binding stays tied to the view tree it was
 * bound from; inflating again yields a new tree and a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/** ActivityAlleTorBinding.java inflated from R.layout.activity_star_exchange */
public final class ActivityAlleTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so view-specific methods need a cast at the call site.
   */
  @NonNull
  public final View backBack;

  /**
   * If the view under R.id.btn_back is not a PressEffectButton, bind throws ClassCastException at
   * the assignment. The generic lookup casts only when its result is stored.
   */
  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final FrameLayout flAddressTip;

  /**
   * The three fl*Exchange fields are ConstraintLayouts despite the fl prefix, so code that treats
   * them as FrameLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout flCertificationExchange;

  @NonNull
  public final ConstraintLayout flNormalExchange;

  @NonNull
  public final ConstraintLayout flVirtualExchange;

  /**
   * fullContainer and listContainer are the two fragment hosts in this layout; fragment
   * transactions must target their ids, not these references.
   */
  @NonNull
  public final FragmentContainerView fullContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility here overrides the visibility set on those views one by one.
   */
  @NonNull
  public final Group groupAddressTop;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView ivCertificationExchange;

  @NonNull
  public final ImageView ivNormalExchange;

  /**
   * Bound from R.id.iv_star_exchange_help; the field name does not follow that id, so trace it in
   * the layout by the id.
   */
  @NonNull
  public final ImageView ivAlleTorHelp;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivVirtualExchange;

  @NonNull
  public final FragmentContainerView listContainer;

  @NonNull
  public final ConstraintLayout llStarNum;

  @NonNull
  public final TextView tvCertificationExchange;

  @NonNull
  public final TextView tvMyDress;

  @NonNull
  public final TextView tvMyExchange;

  @NonNull
  public final TextView tvNormalExchange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualExchange;

  @NonNull
  public final TextView txtStarNum;

  /**
   * Stores each view as given, without checks; a caller building an instance directly must pass
   * views from the same inflated tree, or the fields will point at different screens.
   */
  public ActivityAlleTorBinding(@NonNull ConstraintLayout root, @NonNull View backBack,
      @NonNull PressEffectButton btnBack, @NonNull FrameLayout flAddressTip,
      @NonNull ConstraintLayout flCertificationExchange,
      @NonNull ConstraintLayout flNormalExchange,
      @NonNull ConstraintLayout flVirtualExchange, @NonNull FragmentContainerView fullContainer,
      @NonNull Group groupAddressTop, @NonNull ImageView imgStar,
      @NonNull ImageView ivCertificationExchange, @NonNull ImageView ivNormalExchange,
      @NonNull ImageView ivAlleTorHelp, @NonNull ImageView ivTriangle,
      @NonNull ImageView ivVirtualExchange, @NonNull FragmentContainerView listContainer,
      @NonNull ConstraintLayout llStarNum, @NonNull TextView tvCertificationExchange,
      @NonNull TextView tvMyDress, @NonNull TextView tvMyExchange,
      @NonNull TextView tvNormalExchange, @NonNull TextView tvTitle,
      @NonNull TextView tvVirtualExchange, @NonNull TextView txtStarNum) {
    this.root = root;
    this.backBack = backBack;
    this.btnBack = btnBack;
    this.flAddressTip = flAddressTip;
    this.flCertificationExchange = flCertificationExchange;
    this.flNormalExchange = flNormalExchange;
    this.flVirtualExchange = flVirtualExchange;
    this.fullContainer = fullContainer;
    this.groupAddressTop = groupAddressTop;
    this.imgStar = imgStar;
    this.ivCertificationExchange = ivCertificationExchange;
    this.ivNormalExchange = ivNormalExchange;
    this.ivAlleTorHelp = ivAlleTorHelp;
    this.ivTriangle = ivTriangle;
    this.ivVirtualExchange = ivVirtualExchange;
    this.listContainer = listContainer;
    this.llStarNum = llStarNum;
    this.tvCertificationExchange = tvCertificationExchange;
    this.tvMyDress = tvMyDress;
    this.tvMyExchange = tvMyExchange;
    this.tvNormalExchange = tvNormalExchange;
    this.tvTitle = tvTitle;
    this.tvVirtualExchange = tvVirtualExchange;
    this.txtStarNum = txtStarNum;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Searches the descendants of view, not view itself, for each required id in field order. The
   * first id that yields null is the one reported. For example, if both tv_my_dress and tv_title
   * are absent, the message names tv_my_dress, because it is checked first.
   */
  @NonNull
  public static ActivityAlleTorBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      // Each step stores the id before the lookup. If the lookup returns null and breaks out, id
      // still names the absent view; assigning it after the lookup would report the previous view
      // instead.
      id = R.id.back_back;
      View backBack = ViewBindings.findChildViewById(view, id);
      if (backBack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_address_tip;
      FrameLayout flAddressTip = ViewBindings.findChildViewById(view, id);
      if (flAddressTip == null) {
        break missingId;
      }

      id = R.id.fl_certification_exchange;
      ConstraintLayout flCertificationExchange = ViewBindings.findChildViewById(view, id);
      if (flCertificationExchange == null) {
        break missingId;
      }

      id = R.id.fl_normal_exchange;
      ConstraintLayout flNormalExchange = ViewBindings.findChildViewById(view, id);
      if (flNormalExchange == null) {
        break missingId;
      }

      id = R.id.fl_virtual_exchange;
      ConstraintLayout flVirtualExchange = ViewBindings.findChildViewById(view, id);
      if (flVirtualExchange == null) {
        break missingId;
      }

      id = R.id.full_container;
      FragmentContainerView fullContainer = ViewBindings.findChildViewById(view, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.group_address_top;
      Group groupAddressTop = ViewBindings.findChildViewById(view, id);
      if (groupAddressTop == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(view, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.iv_certification_exchange;
      ImageView ivCertificationExchange = ViewBindings.findChildViewById(view, id);
      if (ivCertificationExchange == null) {
        break missingId;
      }

      id = R.id.iv_normal_exchange;
      ImageView ivNormalExchange = ViewBindings.findChildViewById(view, id);
      if (ivNormalExchange == null) {
        break missingId;
      }

      id = R.id.iv_star_exchange_help;
      ImageView ivAlleTorHelp = ViewBindings.findChildViewById(view, id);
      if (ivAlleTorHelp == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(view, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.iv_virtual_exchange;
      ImageView ivVirtualExchange = ViewBindings.findChildViewById(view, id);
      if (ivVirtualExchange == null) {
        break missingId;
      }

      id = R.id.list_container;
      FragmentContainerView listContainer = ViewBindings.findChildViewById(view, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.ll_star_num;
      ConstraintLayout llStarNum = ViewBindings.findChildViewById(view, id);
      if (llStarNum == null) {
        break missingId;
      }

      id = R.id.tv_certification_exchange;
      TextView tvCertificationExchange = ViewBindings.findChildViewById(view, id);
      if (tvCertificationExchange == null) {
        break missingId;
      }

      id = R.id.tv_my_dress;
      TextView tvMyDress = ViewBindings.findChildViewById(view, id);
      if (tvMyDress == null) {
        break missingId;
      }

      id = R.id.tv_my_exchange;
      TextView tvMyExchange = ViewBindings.findChildViewById(view, id);
      if (tvMyExchange == null) {
        break missingId;
      }

      id = R.id.tv_normal_exchange;
      TextView tvNormalExchange = ViewBindings.findChildViewById(view, id);
      if (tvNormalExchange == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R rather than com.brimemex.dls.marble.R; the lookup
      // and failure path are otherwise the same as for every other id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_virtual_exchange;
      TextView tvVirtualExchange = ViewBindings.findChildViewById(view, id);
      if (tvVirtualExchange == null) {
        break missingId;
      }

      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(view, id);
      if (txtStarNum == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast throws
      // ClassCastException if view is not a ConstraintLayout.
      return new ActivityAlleTorBinding((ConstraintLayout) view, backBack, btnBack,
          flAddressTip, flCertificationExchange, flNormalExchange, flVirtualExchange, fullContainer,
          groupAddressTop, imgStar, ivCertificationExchange, ivNormalExchange, ivAlleTorHelp,
          ivTriangle, ivVirtualExchange, listContainer, llStarNum, tvCertificationExchange,
          tvMyDress, tvMyExchange, tvNormalExchange, tvTitle, tvVirtualExchange, txtStarNum);
    }
    // getResourceName returns the full name in package:type/entry form, such as a name ending in
    // id/btn_back. It throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and no attachment, so the root is returned detached. The caller must add
   * it to a window or view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAlleTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlleTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always receives the layout root rather than parent;
    // adding to parent is done separately and only on request.
    View root = inflater.inflate(R.layout.activity_star_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
