/*
 * Binds the item_cell_epub_detail_author layout to typed fields: an avatar image, a title, a
 * subtitle and a SpanBehindTextLayout under a ConstraintLayout root. inflate creates the view tree
 * and hands it to bind. bind resolves the four children in order and stops at the first one
 * missing. Callers holding an inflated view can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class EpubDetailAuthorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView ivAuthorAvatar;

  @NonNull
  public final SpanBehindTextLayout sbtlTvSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public EpubDetailAuthorItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView ivAuthorAvatar, @NonNull SpanBehindTextLayout sbtlTvSubtitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.sbtlTvSubtitle = sbtlTvSubtitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpubDetailAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubDetailAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // with addView afterwards, so parent is required to be non-null in that case.
    View root = inflater.inflate(R.layout.item_cell_epub_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubDetailAuthorItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw below instead of returning, and id
    // still names the view that was missing.
    missingId: {
      id = R.id.iv_author_avatar;
      ImageFilterView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.sbtl_tv_subtitle;
      SpanBehindTextLayout sbtlTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sbtlTvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This id is taken from a different package's R class than the others, so the layout has to
      // use that package's tv_title id for the lookup to match.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EpubDetailAuthorItemBinding((ConstraintLayout) rootView, ivAuthorAvatar,
          sbtlTvSubtitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
