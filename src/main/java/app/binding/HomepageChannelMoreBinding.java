/*
 * Binds the layout_homepage_channel_more layout: a LinearLayout root containing a
 * TranspositionFlowLayout and a title TextView. inflate builds the view tree and always returns
 * through bind. bind resolves both children by id in a fixed order and throws with the missing
 * id's resource name if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageChannelMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom flow container; the cast in bind requires the view with this id to be a
   * TranspositionFlowLayout.
   */
  @NonNull
  public final TranspositionFlowLayout tflHomepageChannelMore;

  @NonNull
  public final TextView txtHomepageChannelMoreTitle;

  public HomepageChannelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TranspositionFlowLayout tflHomepageChannelMore,
      @NonNull TextView txtHomepageChannelMoreTitle) {
    this.rootView = rootView;
    this.tflHomepageChannelMore = tflHomepageChannelMore;
    this.txtHomepageChannelMoreTitle = txtHomepageChannelMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind, while the
    // parent only lends layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_homepage_channel_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageChannelMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If the flow layout is found but the title is not, id equals
    // R.id.txt_homepage_channel_more_title when the block is left, and the exception names that
    // id.
    missingId: {
      id = R.id.tfl_homepage_channel_more;
      TranspositionFlowLayout tflHomepageChannelMore = (TranspositionFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tflHomepageChannelMore == null) {
        break missingId;
      }

      id = R.id.txt_homepage_channel_more_title;
      TextView txtHomepageChannelMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHomepageChannelMoreTitle == null) {
        break missingId;
      }

      // Reached only when both children exist, and the root must be a LinearLayout for the cast.
      return new HomepageChannelMoreBinding((LinearLayout) rootView, tflHomepageChannelMore,
          txtHomepageChannelMoreTitle);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
