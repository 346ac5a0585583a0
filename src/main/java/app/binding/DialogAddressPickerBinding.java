/*
 * Binds the full-screen address picker dialog layout, a ConstraintLayout root with eleven required
 * children: a background view, two close buttons of different types, a FlexboxLayout, a loading
 * view, a RecyclerView and five text views. inflate builds the tree and delegates to bind. bind
 * resolves each child by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. All fields are final, so a binding refers to one
 * view tree for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.LoadingView;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddressPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no subtype-specific API from this field.
   */
  @NonNull
  public final View background;

  /**
   * The two close controls have different classes, PressEffectButton and AlphaEffectButton, and
   * bind requires both to be present in the layout.
   */
  @NonNull
  public final PressEffectButton closeButton;

  @NonNull
  public final AlphaEffectButton closeWsButton;

  @NonNull
  public final FlexboxLayout regionLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView province;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView title;

  public DialogAddressPickerBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull PressEffectButton closeButton, @NonNull AlphaEffectButton closeWsButton,
      @NonNull FlexboxLayout regionLayout, @NonNull LoadingView loadingView,
      @NonNull RecyclerView regionList, @NonNull TextView city, @NonNull TextView district,
      @NonNull TextView province, @NonNull TextView street, @NonNull TextView title) {
    this.root = root;
    this.background = background;
    this.closeButton = closeButton;
    this.closeWsButton = closeWsButton;
    this.regionLayout = regionLayout;
    this.loadingView = loadingView;
    this.regionList = regionList;
    this.city = city;
    this.district = district;
    this.province = province;
    this.street = street;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return DialogAddressPickerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added with
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_address_picker_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogAddressPickerBinding.bind(root);
  }

  @NonNull
  public static DialogAddressPickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id holding exactly the view that
    // was missing. For example, if btn_close is absent, the background check passes, id becomes
    // btn_close, and the message names that id without checking any later view.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      PressEffectButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_close_ws;
      AlphaEffectButton closeWsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeWsButton == null) {
        break missingId;
      }

      id = R.id.fbl_region;
      FlexboxLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_region;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The title id comes from the com.folioreader R class rather than the app's own R used for
      // every other id here. The layout's title view must therefore carry that exact resource id.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogAddressPickerBinding((ConstraintLayout) rootView, background, closeButton,
          closeWsButton, regionLayout, loadingView, regionList, city, district, province, street,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
