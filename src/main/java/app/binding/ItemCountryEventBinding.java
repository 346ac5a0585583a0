/*
 * Holds typed references to the views of one country event list item, inflated from
 * R.layout.item_country_event. inflate builds the item view, optionally adds it to a parent, and
 * calls bind. bind must find all eleven children by id before it calls the constructor. A missing
 * child stops bind with a NullPointerException naming that id, so an adapter gets either a
 * complete binding or none. getRoot() returns the RelativeLayout the item layout starts with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class ItemCountryEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCountryEventIndex;

  @NonNull
  public final LinearLayout layoutCountryEventLoc;

  @NonNull
  public final LinearLayout layoutCountryEventYear;

  /**
   * Bound from the id ll, not from an id matching this field's name.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tmpText;

  @NonNull
  public final TextView tvCountryEventCurIndex;

  @NonNull
  public final TextView tvCountryEventLoc;

  @NonNull
  public final TextView tvCountryEventName;

  @NonNull
  public final TextView tvCountryEventSumCount;

  @NonNull
  public final TextView tvCountryEventYear;

  @NonNull
  public final TextView tvCountryEventYearStr;

  /**
   * Assigns the arguments without validation; bind is the path that guarantees each one was found
   * in the layout.
   */
  public ItemCountryEventBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCountryEventIndex, @NonNull LinearLayout layoutCountryEventLoc,
      @NonNull LinearLayout layoutCountryEventYear, @NonNull LinearLayout layoutContainer,
      @NonNull TextView tmpText, @NonNull TextView tvCountryEventCurIndex,
      @NonNull TextView tvCountryEventLoc, @NonNull TextView tvCountryEventName,
      @NonNull TextView tvCountryEventSumCount, @NonNull TextView tvCountryEventYear,
      @NonNull TextView tvCountryEventYearStr) {
    this.rootView = rootView;
    this.layoutCountryEventIndex = layoutCountryEventIndex;
    this.layoutCountryEventLoc = layoutCountryEventLoc;
    this.layoutCountryEventYear = layoutCountryEventYear;
    this.layoutContainer = layoutContainer;
    this.tmpText = tmpText;
    this.tvCountryEventCurIndex = tvCountryEventCurIndex;
    this.tvCountryEventLoc = tvCountryEventLoc;
    this.tvCountryEventName = tvCountryEventName;
    this.tvCountryEventSumCount = tvCountryEventSumCount;
    this.tvCountryEventYear = tvCountryEventYear;
    this.tvCountryEventYearStr = tvCountryEventYearStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the item has no layout params from a container until
    // something adds it. The three-argument form with attachToParent false applies the parent's
    // params while leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_event, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryEventBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still identifies the first absent view in
    // this sequence, which the code after the block turns into the error message.
    missingId: {
      id = R.id.layout_country_event_index;
      LinearLayout layoutCountryEventIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryEventIndex == null) {
        break missingId;
      }

      id = R.id.layout_country_event_loc;
      LinearLayout layoutCountryEventLoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryEventLoc == null) {
        break missingId;
      }

      id = R.id.layout_country_event_year;
      LinearLayout layoutCountryEventYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryEventYear == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // This view's id comes from the FolioReader library's resources
      id = com.folioreader.R.id.tmp;
      // If this view is absent, getResourceName reports the id under that library's package, not
      // this app's.
      TextView tmpText = ViewBindings.findChildViewById(rootView, id);
      if (tmpText == null) {
        break missingId;
      }

      id = R.id.tv_country_event_curIndex;
      TextView tvCountryEventCurIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventCurIndex == null) {
        break missingId;
      }

      id = R.id.tv_country_event_loc;
      TextView tvCountryEventLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventLoc == null) {
        break missingId;
      }

      id = R.id.tv_country_event_name;
      TextView tvCountryEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventName == null) {
        break missingId;
      }

      id = R.id.tv_country_event_sumCount;
      TextView tvCountryEventSumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventSumCount == null) {
        break missingId;
      }

      id = R.id.tv_country_event_year;
      TextView tvCountryEventYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventYear == null) {
        break missingId;
      }

      id = R.id.tv_country_event_yearStr;
      TextView tvCountryEventYearStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryEventYearStr == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded, so a root of
      // another class is reported as ClassCastException only when all children exist.
      return new ItemCountryEventBinding((RelativeLayout) rootView, layoutCountryEventIndex,
          layoutCountryEventLoc, layoutCountryEventYear, layoutContainer, tmpText,
          tvCountryEventCurIndex, tvCountryEventLoc, tvCountryEventName, tvCountryEventSumCount,
          tvCountryEventYear, tvCountryEventYearStr);
    }
    // The message carries the resolved resource name rather than the raw integer, so a log shows
    // which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
