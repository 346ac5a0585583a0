/*
 * Binds the page_book_desc layout, a FrameLayout root holding a LinearLayout, a
 * SpanBehindTextLayout and two text views, into final fields. inflate builds the layout and passes
 * its root to bind, which looks each view up by id in a fixed order. bind throws a
 * NullPointerException naming the first missing id, so a returned instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageBookDescBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final SpanBehindTextLayout tvDesc;

  @NonNull
  public final TextView tvDescTip;

  @NonNull
  public final TextView tvMore;

  /**
   * Assigns the views without checking them; bind performs the presence checks before calling
   * this.
   */
  public PageBookDescBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDesc,
      @NonNull SpanBehindTextLayout tvDesc, @NonNull TextView tvDescTip,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.tvDesc = tvDesc;
    this.tvDescTip = tvDescTip;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBookDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBookDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes LayoutInflater return the FrameLayout root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.page_book_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBookDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so a missing tv_desc_tip leaves id at that value when
      // the block is left, and tv_more is never searched.
      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SpanBehindTextLayout tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_tip;
      TextView tvDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTip == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException for a
      // root that is not a FrameLayout.
      return new PageBookDescBinding((FrameLayout) rootView, llDesc, tvDesc, tvDescTip, tvMore);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
