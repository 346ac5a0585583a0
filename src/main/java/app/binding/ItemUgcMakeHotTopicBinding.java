/*
 * Gives typed access to the item_ugc_make_hot_topic layout: an image and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the children in field
 * order and builds the holder only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUgcMakeHotTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgTopic;

  @NonNull
  public final TextView txtArticleCount;

  @NonNull
  public final TextView txtTopicName;

  /**
   * Assigns without checks; bind is the path that guarantees non-null views.
   */
  public ItemUgcMakeHotTopicBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgTopic,
      @NonNull TextView txtArticleCount, @NonNull TextView txtTopicName) {
    this.root = root;
    this.imgTopic = imgTopic;
    this.txtArticleCount = txtArticleCount;
    this.txtTopicName = txtTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUgcMakeHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcMakeHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching by hand keeps root as the inflated view,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ugc_make_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcMakeHotTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor and falls
    // through to the throw.
    missingId: {
      id = R.id.img_topic;
      ImageView imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.txt_article_count;
      TextView txtArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleCount == null) {
        break missingId;
      }

      id = R.id.txt_topic_name;
      TextView txtTopicName = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicName == null) {
        break missingId;
      }

      // txtArticleCount and txtTopicName share a type, so swapping them here would still compile;
      // keep the argument order matching the constructor.
      return new ItemUgcMakeHotTopicBinding((ConstraintLayout) rootView, imgTopic, txtArticleCount,
          txtTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
