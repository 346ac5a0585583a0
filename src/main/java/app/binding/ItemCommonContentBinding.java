/*
 * Binds the item_common_content layout: bind looks up a TextRoundImageView, an AHLinkTextView and
 * two TextViews under a LinearLayout root, and the result is used through final fields and
 * getRoot. Both inflate overloads create the views first and then go through bind, so both paths
 * fail the same way when an id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.TextRoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextRoundImageView trivItemCommonContentPic;

  /**
   * Typed as AHLinkTextView, so the view under this id must be that class or a subclass at run
   * time.
   */
  @NonNull
  public final AHLinkTextView txtItemCommonContentContent;

  @NonNull
  public final TextView txtItemCommonContentMaintitle;

  @NonNull
  public final TextView txtItemCommonContentSubtitle;

  public ItemCommonContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextRoundImageView trivItemCommonContentPic,
      @NonNull AHLinkTextView txtItemCommonContentContent,
      @NonNull TextView txtItemCommonContentMaintitle,
      @NonNull TextView txtItemCommonContentSubtitle) {
    this.rootLayout = rootLayout;
    this.trivItemCommonContentPic = trivItemCommonContentPic;
    this.txtItemCommonContentContent = txtItemCommonContentContent;
    this.txtItemCommonContentMaintitle = txtItemCommonContentMaintitle;
    this.txtItemCommonContentSubtitle = txtItemCommonContentSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's LinearLayout root; when
    // attachToParent is true, addView attaches it, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is pic, content, main title, subtitle; only the first absent one is reported,
    // since the break leaves the block at once.
    missingId: {
      id = R.id.triv_item_common_content_pic;
      TextRoundImageView trivItemCommonContentPic = ViewBindings.findChildViewById(rootView, id);
      if (trivItemCommonContentPic == null) {
        break missingId;
      }

      id = R.id.txt_item_common_content_content;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of breaking.
      AHLinkTextView txtItemCommonContentContent = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCommonContentContent == null) {
        break missingId;
      }

      id = R.id.txt_item_common_content_maintitle;
      TextView txtItemCommonContentMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCommonContentMaintitle == null) {
        break missingId;
      }

      id = R.id.txt_item_common_content_subtitle;
      TextView txtItemCommonContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCommonContentSubtitle == null) {
        break missingId;
      }

      return new ItemCommonContentBinding((LinearLayout) rootView, trivItemCommonContentPic,
          txtItemCommonContentContent, txtItemCommonContentMaintitle,
          txtItemCommonContentSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
