/*
 * Binds the push_system_notice_layout layout, a LinearLayout root holding a RoundImageView, a
 * bottom-content LinearLayout, a SpanBehindTextLayout content view, two TextViews and a divider
 * View. Resource references come from three R classes. The bare R import is com.lihang.R and
 * supplies the image id, com.folioreader.R supplies tv_title, and the rest are written out with
 * com.brimemex.dls.marble.R. bind checks the six children in field order and stops at the first
 * absent one, reporting it by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.lihang.R;

/**
 * 系统push样式布局
 */
public final class PushSystemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final LinearLayout linBottomContent;

  /**
   * Despite the tv prefix, the view under tv_content is held as a SpanBehindTextLayout; the lookup
   * assigns it to that type.
   */
  @NonNull
  public final SpanBehindTextLayout tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View is enough here, since bind only needs a view with this id to exist.
   */
  @NonNull
  public final View viewLine;

  public PushSystemNoticeBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull LinearLayout linBottomContent, @NonNull SpanBehindTextLayout tvContent,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.image = image;
    this.linBottomContent = linBottomContent;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.brimemex.dls.marble.R because the bare R import here is
    // com.lihang.R. The parent only supplies layout params.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.push_system_notice_layout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null; the
      // one-argument inflate never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSystemNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // The image id resolves through com.lihang.R, written out in full even though that class is
      // the bare R import.
      id = com.lihang.R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, com.lihang.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lin_bottom_content;
      LinearLayout linBottomContent = ViewBindings.findChildViewById(rootView,
          com.brimemex.dls.marble.R.id.lin_bottom_content);
      if (linBottomContent == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_content;
      SpanBehindTextLayout tvContent = ViewBindings.findChildViewById(rootView,
          com.brimemex.dls.marble.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title comes from com.folioreader.R, the only id here taken from that class.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; the root must be a LinearLayout for
      // the cast to pass.
      return new PushSystemNoticeBinding((LinearLayout) rootView, image, linBottomContent, tvContent,
          tvMore, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
