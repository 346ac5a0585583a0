/*
 * Binds the history_today_app_widget layout, a LinearLayout root holding two images, a content
 * layout, an error image and four text views. bind looks up seven ids in a fixed order and throws
 * naming the first one absent; otherwise it fills ten final fields. containerLayout is not looked
 * up: it is the root itself, so it and rootView always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class HistoryTodayAppWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout historyContentLayout;

  @NonNull
  public final ImageView todayErrorImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final TextView historyTodayText;

  /**
   * Takes ten references positionally. Several share a type, so swapping two of them still
   * compiles and only the field names keep them apart.
   */
  public HistoryTodayAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView image, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout historyContentLayout, @NonNull ImageView todayErrorImage,
      @NonNull TextView dateText, @NonNull TextView dayText, @NonNull TextView historyTitleText,
      @NonNull TextView historyTodayText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.image = image;
    this.containerLayout = containerLayout;
    this.historyContentLayout = historyContentLayout;
    this.todayErrorImage = todayErrorImage;
    this.dateText = dateText;
    this.dayText = dayText;
    this.historyTitleText = historyTitleText;
    this.historyTodayText = historyTodayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTodayAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTodayAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, not parent. Adding it to
    // parent is a separate step taken only when attachToParent is true, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.history_today_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTodayAppWidgetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent. Example: iv_bg is found and iv_image is missing, so id stays at R.id.iv_image and
    // the message names it.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as the container. This cast runs after only two lookups, so a
      // non-LinearLayout root that holds iv_bg and iv_image fails here with ClassCastException
      // before the later ids are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_history_content;
      LinearLayout historyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_today_error;
      ImageView todayErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (todayErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_history_today;
      TextView historyTodayText = ViewBindings.findChildViewById(rootView, id);
      if (historyTodayText == null) {
        break missingId;
      }

      // The same root is cast again, this time for the rootView field.
      return new HistoryTodayAppWidgetBinding((LinearLayout) rootView, bgImage, image,
          containerLayout, historyContentLayout, todayErrorImage, dateText, dayText,
          historyTitleText, historyTodayText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
