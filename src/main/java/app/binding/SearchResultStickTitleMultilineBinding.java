/*
 * Binds the layout_searchresult_sticktitle_multiline layout, whose root is a SpanBehindTextLayout2
 * containing a category text. The root is exposed twice, as root and as layout, and both fields
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout2;
import com.brimemex.dls.marble.R;

public final class SearchResultStickTitleMultilineBinding implements ViewBinding {
  @NonNull
  public final SpanBehindTextLayout2 root;

  @NonNull
  public final TextView tvCategory;

  /**
   * Always the same instance as root, because bind passes the cast rootView for both.
   */
  @NonNull
  public final SpanBehindTextLayout2 layout;

  public SearchResultStickTitleMultilineBinding(@NonNull SpanBehindTextLayout2 root,
      @NonNull TextView tvCategory, @NonNull SpanBehindTextLayout2 layout) {
    this.root = root;
    this.tvCategory = tvCategory;
    this.layout = layout;
  }

  @Override
  @NonNull
  public SpanBehindTextLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultStickTitleMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultStickTitleMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_searchresult_sticktitle_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultStickTitleMultilineBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // No lookup is done for layout because the root fills that role, so tv_category is the only
      // child that can be missing and the only id the exception can report.
      SpanBehindTextLayout2 layout = (SpanBehindTextLayout2) rootView;

      // rootView is cast to the same type a second time; if the root is not a
      // SpanBehindTextLayout2, the cast just above has already thrown ClassCastException.
      return new SearchResultStickTitleMultilineBinding((SpanBehindTextLayout2) rootView, tvCategory, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
