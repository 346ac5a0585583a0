/*
 * Binds the topic_sug_item_layout layout: a LinearLayout root holding one TwoTextGroup. inflate
 * creates the tree and passes it to bind, which looks up that single child and throws if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.ui.TwoTextGroup;

public final class TopicSugItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TwoTextGroup twoTextGroup;

  public TopicSugItemBinding(@NonNull LinearLayout rootView,
      @NonNull TwoTextGroup twoTextGroup) {
    this.rootView = rootView;
    this.twoTextGroup = twoTextGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent only informs layout params. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_sug_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicSugItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here means twoTextGroup was not found, and id still holds its
    // id for the message below.
    missingId: {
      id = R.id.twoTextGroup;
      TwoTextGroup twoTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoTextGroup == null) {
        break missingId;
      }

      return new TopicSugItemBinding((LinearLayout) rootView, twoTextGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
