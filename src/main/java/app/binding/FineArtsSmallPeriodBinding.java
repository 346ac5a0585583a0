/*
 * Holds the views of one fine-arts period list entry: an icon, a title, a content text and an
 * arrow text group. inflate builds the entry from its layout and sends the new root to bind, which
 * fetches each child by id and stores it in a final field, so callers can reuse the binding
 * without further lookups. bind throws on the first absent child, so a returned binding always has
 * all four views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.fineArts.ArrowTextViewGroup;

public final class FineArtsSmallPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ArrowTextViewGroup textViewGroupContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public FineArtsSmallPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imIcon, @NonNull ArrowTextViewGroup textViewGroupContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.textViewGroupContent = textViewGroupContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FineArtsSmallPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineArtsSmallPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the entry itself; if attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_fine_arts_small_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineArtsSmallPeriodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.text_view_group_content;
      // The view found under this id must be an ArrowTextViewGroup or a subclass; any other type
      // throws ClassCastException at this assignment rather than breaking out.
      ArrowTextViewGroup textViewGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the entry's root to be a ConstraintLayout; a different root type fails
      // here even when all four children exist.
      return new FineArtsSmallPeriodBinding((ConstraintLayout) rootView, imIcon, textViewGroupContent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
