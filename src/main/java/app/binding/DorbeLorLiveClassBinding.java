/*
 * Binds the layout_teen_ladder_live_class screen, a ConstraintLayout, to ten typed fields: two
 * press buttons, a tab strip and its frame, a guideline, the current-class image, an outlined
 * panel, a title, an inner frame and a class-list pager. Either inflate overload creates the tree
 * and passes its root to bind, which resolves every field by id before building the object.
 * Because construction happens only after all lookups succeed, a returned binding never holds a
 * null field. A layout missing any id fails with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorLiveClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnAction;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final FrameLayout tabFrame;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ShapeableImageView currentClassImage;

  @NonNull
  public final SimpleOutlineLayout panelOutline;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ViewPager2 classListPager;

  public DorbeLorLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnAction, @NonNull PressEffectButton btnBack,
      @NonNull FrameLayout tabFrame, @NonNull Guideline guideLine,
      @NonNull ShapeableImageView currentClassImage, @NonNull SimpleOutlineLayout panelOutline,
      @NonNull XTabLayout tabLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout frameLayout, @NonNull ViewPager2 classListPager) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.tabFrame = tabFrame;
    this.guideLine = guideLine;
    this.currentClassImage = currentClassImage;
    this.panelOutline = panelOutline;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.classListPager = classListPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root instead of
    // parent. A non-null parent still provides layout params. Attaching is then done by hand, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_teen_ladder_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorLiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.btn_action;
      // Lookups run in the same order as the constructor's parameters. If both btn_back and
      // tab_layout are missing, id still holds btn_back's id at the break, so only btn_back is
      // reported.
      PressEffectButton btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout tabFrame = ViewBindings.findChildViewById(rootView, R.id.fl_tab);
      if (tabFrame == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_cur_class;
      ShapeableImageView currentClassImage = ViewBindings.findChildViewById(rootView, R.id.iv_cur_class);
      if (currentClassImage == null) {
        break missingId;
      }

      id = R.id.iv_panel;
      // The result is assigned to a SimpleOutlineLayout variable, so a view of another class under
      // iv_panel fails with a ClassCastException here rather than being reported as missing.
      SimpleOutlineLayout panelOutline = ViewBindings.findChildViewById(rootView, R.id.iv_panel);
      if (panelOutline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R rather than the imported R. The same constant is
      // stored in id and used for the lookup, so a failure still names the right resource.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_frame;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.v_frame);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.vp_class_list;
      ViewPager2 classListPager = ViewBindings.findChildViewById(rootView, R.id.vp_class_list);
      if (classListPager == null) {
        break missingId;
      }

      return new DorbeLorLiveClassBinding((ConstraintLayout) rootView, btnAction, btnBack,
          tabFrame, guideLine, currentClassImage, panelOutline, tabLayout, titleText, frameLayout,
          classListPager);
    }
    // getResourceName turns the numeric id into a string of the form package:id/name. That string
    // is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
