/*
 * Binds an article list row whose root is a ConstraintLayout, with a rounded image, a content
 * container, author and title texts, and a divider. inflate passes the new tree to bind, which
 * resolves five children in order. The root itself fills two fields: root and contentLayout. Any
 * missing child stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FineArtsArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public FineArtsArticleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView image,
      @NonNull LinearLayout linContent, @NonNull TextView tvAuthor, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.image = image;
    this.linContent = linContent;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FineArtsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineArtsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the root is added to parent only after inflation and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_fine_arts_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineArtsArticleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and not rootView itself. The root
      // therefore comes from a cast rather than a lookup, and it must be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.im_img;
      // The field is named image while the layout ID is im_img, so searching the layout for the
      // field name finds nothing.
      RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others, so the view it finds and the
      // resource name in any error belong to that other package.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // contentLayout is passed twice, so root and contentLayout refer to the same view object.
      return new FineArtsArticleBinding(contentLayout, contentLayout, image,
          linContent, tvAuthor, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
