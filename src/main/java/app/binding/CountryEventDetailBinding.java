/*
 * Inflates the item_country_event_detail_in_country layout under a FrameLayout root and binds
 * seven descendant views, among them a ScrollView and an AHLinkTextView, into final fields.
 * inflate always goes through bind, which looks the ids up in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class CountryEventDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout once all lookups
   * succeed.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout locationTimeLayout;

  @NonNull
  public final LinearLayout pictureArea;

  @NonNull
  public final ScrollView descScroll;

  @NonNull
  public final AHLinkTextView descText;

  @NonNull
  public final TextView locationTimeText;

  @NonNull
  public final TextView eventTitle;

  public CountryEventDetailBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView locationIcon,
      @NonNull LinearLayout locationTimeLayout, @NonNull LinearLayout pictureArea,
      @NonNull ScrollView descScroll, @NonNull AHLinkTextView descText,
      @NonNull TextView locationTimeText, @NonNull TextView eventTitle) {
    this.rootFrame = rootFrame;
    this.locationIcon = locationIcon;
    this.locationTimeLayout = locationTimeLayout;
    this.pictureArea = pictureArea;
    this.descScroll = descScroll;
    this.descText = descText;
    this.locationTimeText = locationTimeText;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static CountryEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_event_detail_in_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryEventDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id keeps the last id tried, so breaking out after a null lookup leaves the absent view's id
    // for the message built after this block; for instance, a missing ll_picture_area leaves id at
    // R.id.ll_picture_area after img_loc and layout_country_event_locAndTime were found.
    missingId: {
      id = R.id.img_loc;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.layout_country_event_locAndTime;
      LinearLayout locationTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_picture_area;
      LinearLayout pictureArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pictureArea == null) {
        break missingId;
      }

      id = R.id.scrollview_country_event_detail_desc;
      ScrollView descScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (descScroll == null) {
        break missingId;
      }

      id = R.id.tv_country_event_desc;
      // The cast requires the view under this id to be an AHLinkTextView or a subclass; a plain
      // TextView here throws ClassCastException, not the missing-view error.
      AHLinkTextView descText = (AHLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_country_event_locAndTime;
      TextView locationTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTimeText == null) {
        break missingId;
      }

      id = R.id.tv_country_event_title;
      TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a FrameLayout fails
      // this cast.
      return new CountryEventDetailBinding((FrameLayout) rootView, locationIcon,
          locationTimeLayout, pictureArea, descScroll, descText, locationTimeText, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
