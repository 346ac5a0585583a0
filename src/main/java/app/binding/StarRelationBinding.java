/*
 * Binds the activity_star_relation screen to typed fields. The FrameLayout root holds back, more
 * and search images, a rotating loading image, an icon row, a DrareTecView, three text views and
 * an included bottom panel. inflate creates the tree and delegates to bind, which walks the ids in
 * field order. The bottom panel is found as a plain View and handed to IncludedSheetBinding.bind,
 * and that nested binding is stored in place of the view. The first missing id ends the lookup
 * with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.drareTecNative.view.AutoRotateImageView;
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.DrareTecView;

public final class StarRelationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Holds the nested binding for the included panel rather than a raw view, so the panel's
   * contents are reached through that binding.
   */
  @NonNull
  public final IncludedSheetBinding bottomPanel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final AutoRotateImageView ivLoading;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final DrareTecView drareTecView;

  @NonNull
  public final TextView textExpend;

  @NonNull
  public final TextView textFlower;

  @NonNull
  public final TextView textGenealogy;

  public StarRelationBinding(@NonNull FrameLayout root, @NonNull IncludedSheetBinding bottomPanel,
      @NonNull ImageView imgBack, @NonNull ImageView imgMore, @NonNull ImageView imgSearch,
      @NonNull AutoRotateImageView ivLoading, @NonNull LinearLayout layoutIcon,
      @NonNull DrareTecView drareTecView, @NonNull TextView textExpend,
      @NonNull TextView textFlower, @NonNull TextView textGenealogy) {
    this.root = root;
    this.bottomPanel = bottomPanel;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.ivLoading = ivLoading;
    this.layoutIcon = layoutIcon;
    this.drareTecView = drareTecView;
    this.textExpend = textExpend;
    this.textFlower = textFlower;
    this.textGenealogy = textGenealogy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_star_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomPanel;
      // Only the panel view's presence is checked here before the nested bind runs on it. If that
      // nested bind throws, the exception leaves this method directly, because it is not a break
      // and does not reach the missing-id message below.
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      IncludedSheetBinding binding_bottomPanel = IncludedSheetBinding.bind(bottomPanel);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // The view under iv_loading must be an AutoRotateImageView or a subclass; the unchecked
      // generic lookup would otherwise fail with ClassCastException on assignment.
      AutoRotateImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // drareTecView is a custom view type; the layout must declare that class under this id.
      id = R.id.drareTecView;
      DrareTecView drareTecView = ViewBindings.findChildViewById(rootView, id);
      if (drareTecView == null) {
        break missingId;
      }

      id = R.id.text_expend;
      TextView textExpend = ViewBindings.findChildViewById(rootView, id);
      if (textExpend == null) {
        break missingId;
      }

      id = R.id.text_flower;
      TextView textFlower = ViewBindings.findChildViewById(rootView, id);
      if (textFlower == null) {
        break missingId;
      }

      id = R.id.text_genealogy;
      TextView textGenealogy = ViewBindings.findChildViewById(rootView, id);
      if (textGenealogy == null) {
        break missingId;
      }

      // The constructor takes the nested panel binding, not the panel view, and the root cast
      // assumes a FrameLayout top-level element.
      return new StarRelationBinding((FrameLayout) rootView, binding_bottomPanel, imgBack, imgMore,
          imgSearch, ivLoading, layoutIcon, drareTecView, textExpend, textFlower, textGenealogy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
