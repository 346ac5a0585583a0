/*
 * Inflates and binds a favorite list item whose root is a LinearLayout, exposing its check icon,
 * rounded cover image and the category, content, time and title text views. Each inflate overload
 * inflates the layout and passes it to bind. bind looks up the six children in a fixed order and
 * creates the binding only when all are found; otherwise it throws with the name of the first
 * missing id.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Unlike most of the other bindings, the root here is a LinearLayout, and getRoot returns that
 * type.
 */
public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RoundImageView rivCover, @NonNull TextView tvCategory, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivCheck = ivCheck;
    this.rivCover = rivCover;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; the optional addView
    // below is what actually attaches it.
    View root = inflater.inflate(R.layout.item_all_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the error message: if both tv_content and tv_time are absent, the break
    // happens at tv_content and only that id is reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R, not R.id. The title view in the layout must
      // carry that same id value, or bind stops here.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FavoriteItemBinding((LinearLayout) rootView, ivCheck, rivCover, tvCategory,
          tvContent, tvTime, tvTitle);
    }
    // id holds whichever id was assigned just before the failed lookup, turned here into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
