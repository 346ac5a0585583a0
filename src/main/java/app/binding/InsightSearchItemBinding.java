/*
 * Wraps the item_ugc_article_posting_insight_search layout, whose LinearLayout root is exposed
 * both as rootView and as llInsightSearchContainer, together with one text view. bind checks only
 * the tv_content id and throws naming it when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsightSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInsightSearchContainer;

  @NonNull
  public final TextView tvContent;

  public InsightSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInsightSearchContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llInsightSearchContainer = llInsightSearchContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ugc_article_posting_insight_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightSearchItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // the root's descendants; both fields end up pointing at one object.
      LinearLayout llInsightSearchContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new InsightSearchItemBinding((LinearLayout) rootView, llInsightSearchContainer,
          tvContent);
    }
    // The only path here is tv_content being absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
