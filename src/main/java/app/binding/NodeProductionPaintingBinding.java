/*
 * Holds the six views of the item_node_production_list_painting layout: the CardView root plus an
 * image, a round avatar, author and time text views and a SpanBehindTextLayout2 title. inflate
 * creates the layout under an optional parent and calls bind. bind resolves the five children in a
 * fixed order and stops at the first absent id. Callers reach the children through the public
 * final fields, which cannot change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout2;
import com.brimemex.dls.marble.R;

public final class NodeProductionPaintingBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView imgPainting;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SpanBehindTextLayout2 tvTitle;

  public NodeProductionPaintingBinding(@NonNull CardView root, @NonNull ImageView imgPainting,
      @NonNull RoundImageView rivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvTime,
      @NonNull SpanBehindTextLayout2 tvTitle) {
    this.root = root;
    this.imgPainting = imgPainting;
    this.rivAvatar = rivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static NodeProductionPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeProductionPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the card itself. When attachToParent is
    // true the card is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_node_production_list_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeProductionPaintingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order img_painting, riv_avatar, tv_author, tv_time, tv_title. If both
    // riv_avatar and tv_time were absent, id would hold riv_avatar at the break and only that name
    // would be reported.
    missingId: {
      id = R.id.img_painting;
      ImageView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SpanBehindTextLayout2 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NodeProductionPaintingBinding((CardView) rootView, imgPainting, rivAvatar,
          tvAuthor, tvTime, tvTitle);
    }
    // getResourceName yields the full package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
