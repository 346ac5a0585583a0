/*
 * Maps card_post_article_item_head_v2, a LinearLayout with a RoundImageView and two title
 * TextViews, onto typed fields. inflate builds the tree and hands it to bind, which resolves the
 * three children by id and throws naming the first one it cannot find. The root view also serves
 * as contentLayout, so both fields point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostArticleHeadBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView rivHead;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSecondTitle;

  public PostArticleHeadBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RoundImageView rivHead,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rivHead = rivHead;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostArticleHeadBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostArticleHeadBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the flag, so the parent, if any, sets
    // LayoutParams only; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.card_post_article_item_head_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleHeadBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // contentLayout needs no lookup because it is the root itself; this cast fails with
      // ClassCastException before any child search if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.riv_head;
      RoundImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new PostArticleHeadBinding2((LinearLayout) rootView, contentLayout, rivHead,
          tvMainTitle, tvSecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
