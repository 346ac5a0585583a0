/*
 * Holds typed references to the views of the map layers control panel from
 * R.layout.view_maplayerscontrol. For each of the four map styles (satellite, simple, street,
 * terrain) there is a holder, a text and a cover view, plus a whiteboard row and a history layer
 * switch. inflate builds the panel and passes its FrameLayout root to bind, which looks up all
 * fourteen children in a fixed order and only then calls the constructor. bind otherwise throws a
 * NullPointerException naming the first missing id. Fields are grouped by kind, not by style, so
 * one style's holder, text and cover sit in three separate fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class ViewMapLayersControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout whiteboardLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id, as it does for the
   * other three covers.
   */
  @NonNull
  public final View satelliteCover;

  @NonNull
  public final View simpleCover;

  @NonNull
  public final View streetCover;

  @NonNull
  public final View terrainCover;

  @NonNull
  public final LinearLayout satelliteHolder;

  @NonNull
  public final LinearLayout simpleHolder;

  @NonNull
  public final LinearLayout streetHolder;

  @NonNull
  public final LinearLayout terrainHolder;

  /**
   * Declared as android.widget.Switch, so the layout must use that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Switch historyLayerSwitch;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView terrainText;

  /**
   * Arguments are positional and several share a type, such as the four cover Views and the four
   * TextViews, so swapped arguments still compile. bind passes them in field declaration order.
   */
  public ViewMapLayersControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout whiteboardLayout, @NonNull View satelliteCover,
      @NonNull View simpleCover, @NonNull View streetCover, @NonNull View terrainCover,
      @NonNull LinearLayout satelliteHolder, @NonNull LinearLayout simpleHolder,
      @NonNull LinearLayout streetHolder, @NonNull LinearLayout terrainHolder,
      @NonNull Switch historyLayerSwitch, @NonNull TextView satelliteText,
      @NonNull TextView simpleText, @NonNull TextView streetText, @NonNull TextView terrainText) {
    this.rootView = rootView;
    this.whiteboardLayout = whiteboardLayout;
    this.satelliteCover = satelliteCover;
    this.simpleCover = simpleCover;
    this.streetCover = streetCover;
    this.terrainCover = terrainCover;
    this.satelliteHolder = satelliteHolder;
    this.simpleHolder = simpleHolder;
    this.streetHolder = streetHolder;
    this.terrainHolder = terrainHolder;
    this.historyLayerSwitch = historyLayerSwitch;
    this.satelliteText = satelliteText;
    this.simpleText = simpleText;
    this.streetText = streetText;
    this.terrainText = terrainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLayersControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLayersControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_maplayerscontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLayersControlBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup means a break leaves it naming the first missing view in
    // this sequence of fourteen, which the code after the block reports.
    missingId: {
      id = R.id.ll_maplayerscontrol_whiteboard;
      LinearLayout whiteboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardLayout == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_cover_satellite;
      View satelliteCover = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCover == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_cover_simple;
      View simpleCover = ViewBindings.findChildViewById(rootView, id);
      if (simpleCover == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_cover_street;
      View streetCover = ViewBindings.findChildViewById(rootView, id);
      if (streetCover == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_cover_terrain;
      View terrainCover = ViewBindings.findChildViewById(rootView, id);
      if (terrainCover == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_satelliteholder;
      LinearLayout satelliteHolder = ViewBindings.findChildViewById(rootView, id);
      if (satelliteHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_simpleholder;
      LinearLayout simpleHolder = ViewBindings.findChildViewById(rootView, id);
      if (simpleHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_streetholder;
      LinearLayout streetHolder = ViewBindings.findChildViewById(rootView, id);
      if (streetHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_ll_terrainholder;
      LinearLayout terrainHolder = ViewBindings.findChildViewById(rootView, id);
      if (terrainHolder == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_switch_historylayer;
      // The result is cast to Switch on assignment, so a view of another class under this id
      // throws ClassCastException rather than producing the missing-id message.
      Switch historyLayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (historyLayerSwitch == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_satellite;
      TextView satelliteText = ViewBindings.findChildViewById(rootView, id);
      if (satelliteText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_simple;
      TextView simpleText = ViewBindings.findChildViewById(rootView, id);
      if (simpleText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_street;
      TextView streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.maplayerscontrol_txt_terrain;
      TextView terrainText = ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      return new ViewMapLayersControlBinding((FrameLayout) rootView, whiteboardLayout,
          satelliteCover, simpleCover, streetCover, terrainCover, satelliteHolder, simpleHolder,
          streetHolder, terrainHolder, historyLayerSwitch, satelliteText, simpleText, streetText,
          terrainText);
    }
    // Resolves the integer id to its package:id/entry name for the exception text, for example one
    // ending in id/maplayerscontrol_txt_street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
