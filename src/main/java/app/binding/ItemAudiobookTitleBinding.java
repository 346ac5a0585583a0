/*
 * Binds the item_audiobook_title layout: a ConstraintLayout root with four text views and a line
 * view. Both inflate overloads call bind. bind resolves five ids in a fixed order and stops at the
 * first one absent with an exception naming it. Otherwise it returns a binding with all six final
 * fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class ItemAudiobookTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView playTimesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vipFreeText;

  @NonNull
  public final View spaceLineView;

  public ItemAudiobookTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playTimesText, @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull TextView vipFreeText, @NonNull View spaceLineView) {
    this.rootView = rootView;
    this.playTimesText = playTimesText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.vipFreeText = vipFreeText;
    this.spaceLineView = spaceLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiobookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root rather than parent. It is attached
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audiobook_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobookTitleBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Example: tv_play_times is found but the title lookup returns null, so control leaves the
    // block with id equal to com.folioreader.R.id.tv_title, and tv_total is never checked.
    missingId: {
      id = R.id.tv_play_times;
      TextView playTimesText = ViewBindings.findChildViewById(rootView, id);
      if (playTimesText == null) {
        break missingId;
      }

      // This is the only id taken from com.folioreader.R, so the title view must carry that id
      // value; the other four come from the imported R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_vip_free;
      TextView vipFreeText = ViewBindings.findChildViewById(rootView, id);
      if (vipFreeText == null) {
        break missingId;
      }

      // view_space_line is bound as a plain View, so any view type with that id passes.
      id = R.id.view_space_line;
      View spaceLineView = ViewBindings.findChildViewById(rootView, id);
      if (spaceLineView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a root of another type fails
      // here with ClassCastException.
      return new ItemAudiobookTitleBinding((ConstraintLayout) rootView, playTimesText, titleText,
          totalText, vipFreeText, spaceLineView);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
