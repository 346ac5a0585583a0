/*
 * Inflates the view_maplayerscontrol_horizontal layout and binds fourteen descendant views into
 * final fields: for each of the satellite, simple, street and terrain entries an ImageView, a
 * LinearLayout and a TextView, plus one Switch and one more TextView. inflate hands the root to
 * bind, which checks the ids in a fixed order and builds the binding only when every one is found,
 * otherwise throwing a NullPointerException that names the first missing id. The class only holds
 * references and adds no listeners itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MapLayersControlBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView satelliteIcon;

  @NonNull
  public final ImageView simpleIcon;

  @NonNull
  public final ImageView streetIcon;

  @NonNull
  public final ImageView terrainIcon;

  @NonNull
  public final LinearLayout satelliteHolder;

  @NonNull
  public final LinearLayout simpleHolder;

  @NonNull
  public final LinearLayout streetHolder;

  @NonNull
  public final LinearLayout terrainHolder;

  /**
   * This is the platform android.widget.Switch, so the cast in bind needs the view under this id
   * to be that class or a subclass of it.
   */
  @NonNull
  public final Switch historySwitch;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView terrainText;

  @NonNull
  public final TextView confirmText;

  public MapLayersControlBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView satelliteIcon, @NonNull ImageView simpleIcon, @NonNull ImageView streetIcon,
      @NonNull ImageView terrainIcon, @NonNull LinearLayout satelliteHolder,
      @NonNull LinearLayout simpleHolder, @NonNull LinearLayout streetHolder,
      @NonNull LinearLayout terrainHolder, @NonNull Switch historySwitch,
      @NonNull TextView satelliteText, @NonNull TextView simpleText, @NonNull TextView streetText,
      @NonNull TextView terrainText, @NonNull TextView confirmText) {
    this.rootLayout = rootLayout;
    this.satelliteIcon = satelliteIcon;
    this.simpleIcon = simpleIcon;
    this.streetIcon = streetIcon;
    this.terrainIcon = terrainIcon;
    this.satelliteHolder = satelliteHolder;
    this.simpleHolder = simpleHolder;
    this.streetHolder = streetHolder;
    this.terrainHolder = terrainHolder;
    this.historySwitch = historySwitch;
    this.satelliteText = satelliteText;
    this.simpleText = simpleText;
    this.streetText = streetText;
    this.terrainText = terrainText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MapLayersControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayersControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root joins it below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_maplayerscontrol_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayersControlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // A null lookup breaks out with id still set to that view's id, so the message names the first
    // gap in the order below; if the four icons and the satellite holder exist but
    // maplayerscontrol_ll_simpleholder does not, the scan stops at the sixth lookup and the
    // remaining eight ids are never checked.
    missingId: {
      id = R.id.img_maplayerscontrol_satellite;
      ImageView satelliteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (satelliteIcon == null) {
        break missingId;
      }

      id = R.id.img_maplayerscontrol_simple;
      ImageView simpleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (simpleIcon == null) {
        break missingId;
      }

      id = R.id.img_maplayerscontrol_street;
      ImageView streetIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (streetIcon == null) {
        break missingId;
      }

      id = R.id.img_maplayerscontrol_terrain;
      ImageView terrainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (terrainIcon == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_satelliteholder;
      LinearLayout satelliteHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (satelliteHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_simpleholder;
      LinearLayout simpleHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (simpleHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_streetholder;
      LinearLayout streetHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (streetHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_terrainholder;
      LinearLayout terrainHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (terrainHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_switch_historylayer;
      Switch historySwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (historySwitch == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_satellite;
      TextView satelliteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (satelliteText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_simple;
      TextView simpleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_street;
      TextView streetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_terrain;
      TextView terrainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      id = R.id.txt_maplayerscontrol_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to LinearLayout here, so
      // a root of another type throws ClassCastException even though every child is present.
      return new MapLayersControlBinding((LinearLayout) rootView, satelliteIcon, simpleIcon,
          streetIcon, terrainIcon, satelliteHolder, simpleHolder, streetHolder, terrainHolder,
          historySwitch, satelliteText, simpleText, streetText, terrainText, confirmText);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
