/*
 * Wraps the layout_singletimemap_individual layout, whose LinearLayout root holds a
 * ConstraintLayout, an image, four LinearLayouts, a scroll view, five text views and three plain
 * views. inflate creates the tree and calls bind, which looks up fifteen ids in a fixed order and
 * builds the binding only when all are found. The first missing id stops the search and becomes
 * the message of a NullPointerException. Field names differ from the ids, and bind alone sets
 * which id fills which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class SingleTimeMapItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from id constraintlayout_timelocation_recom.
   */
  @NonNull
  public final ConstraintLayout timeLocationContainer;

  @NonNull
  public final ImageView positionMarker;

  @NonNull
  public final LinearLayout pictureArea;

  /**
   * Bound from id ll_position_and_time.
   */
  @NonNull
  public final LinearLayout positionAndTimeArea;

  /**
   * Bound from id ll_timelocation_recom_list_location.
   */
  @NonNull
  public final LinearLayout locationList;

  /**
   * Bound from id ll_timelocation_recom_list_time.
   */
  @NonNull
  public final LinearLayout timeList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from id tv_desc, and typed as AHLinkTextView rather than a plain TextView.
   */
  @NonNull
  public final AHLinkTextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionAndTimeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView timeText;

  /**
   * Bound from id view_selector_location; typed as plain View, so any widget under that id is
   * accepted.
   */
  @NonNull
  public final View locationSelector;

  /**
   * Bound from id view_selector_time; typed as plain View like locationSelector.
   */
  @NonNull
  public final View timeSelector;

  /**
   * Bound from id view_separationLine, the last id bind checks.
   */
  @NonNull
  public final View separationLine;

  public SingleTimeMapItemBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout timeLocationContainer, @NonNull ImageView positionMarker,
      @NonNull LinearLayout pictureArea, @NonNull LinearLayout positionAndTimeArea,
      @NonNull LinearLayout locationList, @NonNull LinearLayout timeList,
      @NonNull ScrollView scrollView, @NonNull AHLinkTextView descText, @NonNull TextView nameText,
      @NonNull TextView positionAndTimeText, @NonNull TextView locationText,
      @NonNull TextView timeText, @NonNull View locationSelector, @NonNull View timeSelector,
      @NonNull View separationLine) {
    this.root = root;
    this.timeLocationContainer = timeLocationContainer;
    this.positionMarker = positionMarker;
    this.pictureArea = pictureArea;
    this.positionAndTimeArea = positionAndTimeArea;
    this.locationList = locationList;
    this.timeList = timeList;
    this.scrollView = scrollView;
    this.descText = descText;
    this.nameText = nameText;
    this.positionAndTimeText = positionAndTimeText;
    this.locationText = locationText;
    this.timeText = timeText;
    this.locationSelector = locationSelector;
    this.timeSelector = timeSelector;
    this.separationLine = separationLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTimeMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTimeMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.layout_singletimemap_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTimeMapItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.constraintlayout_timelocation_recom;
      // The generic return type lets the result be assigned straight to ConstraintLayout; a view
      // of another type under this id throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout timeLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLocationContainer == null) {
        break missingId;
      }

      id = R.id.img_positionMarker;
      ImageView positionMarker = ViewBindings.findChildViewById(rootView, id);
      if (positionMarker == null) {
        break missingId;
      }

      id = R.id.ll_picture_area;
      LinearLayout pictureArea = ViewBindings.findChildViewById(rootView, id);
      if (pictureArea == null) {
        break missingId;
      }

      id = R.id.ll_position_and_time;
      LinearLayout positionAndTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (positionAndTimeArea == null) {
        break missingId;
      }

      id = R.id.ll_timelocation_recom_list_location;
      LinearLayout locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.ll_timelocation_recom_list_time;
      LinearLayout timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.scrollview_singletimemap;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // A plain TextView under tv_desc would fail this typed assignment rather than be reported as
      // a missing id.
      AHLinkTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_position_and_time;
      TextView positionAndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (positionAndTimeText == null) {
        break missingId;
      }

      id = R.id.txt_timelocation_recom_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.txt_timelocation_recom_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_selector_location;
      View locationSelector = ViewBindings.findChildViewById(rootView, id);
      if (locationSelector == null) {
        break missingId;
      }

      id = R.id.view_selector_time;
      View timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = R.id.view_separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SingleTimeMapItemBinding((LinearLayout) rootView, timeLocationContainer, positionMarker, pictureArea, positionAndTimeArea, locationList, timeList, scrollView, descText, nameText, positionAndTimeText, locationText, timeText, locationSelector, timeSelector, separationLine);
    }
    // Example: if the first fourteen ids are found but view_separationLine is not, id still holds
    // R.id.view_separationLine, so the message names that entry; an earlier missing id would be
    // reported instead, and the later ids would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
