/*
 * Binds the history_item_painting layout: a ConstraintLayout root holding a favorites footer, two
 * included tail sections, a rounded image, a rounded content container and two text views. bind
 * resolves each child by id in a fixed order. For the two included sections it finds the included
 * root and then delegates to HistoryIncludeTailBinding.bind, so the returned object nests two
 * child bindings. A lookup that comes back null aborts with an exception naming that id, so a
 * returned instance is complete.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class HistoryItemPaintingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FavorFooter favorFooter;

  /**
   * A nested binding built by HistoryIncludeTailBinding.bind from the view with id
   * include_all_painting, rather than a view itself.
   */
  @NonNull
  public final HistoryIncludeTailBinding includeAllPainting;

  @NonNull
  public final HistoryIncludeTailBinding includePainter;

  @NonNull
  public final RoundImageView ivPainting;

  @NonNull
  public final RoundRectLayout rrlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public HistoryItemPaintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavorFooter favorFooter, @NonNull HistoryIncludeTailBinding includeAllPainting,
      @NonNull HistoryIncludeTailBinding includePainter, @NonNull RoundImageView ivPainting,
      @NonNull RoundRectLayout rrlContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.favorFooter = favorFooter;
    this.includeAllPainting = includeAllPainting;
    this.includePainter = includePainter;
    this.ivPainting = ivPainting;
    this.rrlContent = rrlContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is a separate addView call, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemPaintingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favor_footer;
      FavorFooter favorFooter = (FavorFooter) ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.include_all_painting;
      // Taken as a plain View with no cast, because only the nested bind interprets it; anything
      // that nested bind throws propagates out of this method unchanged.
      View includeAllPainting = ViewBindings.findChildViewById(rootView, id);
      if (includeAllPainting == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included
      // section surfaces even when later views in this layout are also missing.
      HistoryIncludeTailBinding binding_includeAllPainting = HistoryIncludeTailBinding.bind(includeAllPainting);

      id = R.id.include_painter;
      View includePainter = ViewBindings.findChildViewById(rootView, id);
      if (includePainter == null) {
        break missingId;
      }
      HistoryIncludeTailBinding binding_includePainter = HistoryIncludeTailBinding.bind(includePainter);

      id = R.id.iv_painting;
      RoundImageView ivPainting = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = R.id.rrl_content;
      RoundRectLayout rrlContent = (RoundRectLayout) ViewBindings.findChildViewById(rootView, id);
      if (rrlContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id is read from the com.folioreader R class rather than the app's own R, so the
      // lookup matches whichever child carries that id value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, after every
      // child lookup has already succeeded.
      return new HistoryItemPaintingBinding((ConstraintLayout) rootView, favorFooter,
          binding_includeAllPainting, binding_includePainter, ivPainting, rrlContent, tvDesc,
          tvTitle);
    }
    // Names the first missing id in lookup order; for example, with favor_footer present but
    // include_all_painting absent, the message names include_all_painting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
