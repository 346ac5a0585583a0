/*
 * Wraps one inflated entry-search item layout as a typed holder for its FrameLayout root, two
 * ImageViews and a TextView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID and either returns a filled binding or throws, naming the first ID it
 * could not find. The fields are final and set once in the constructor, so a binding keeps the
 * views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleEditorEntrySearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivEntrySelected;

  @NonNull
  public final ImageView ivEntryUnSelected;

  @NonNull
  public final TextView tvEntryName;

  public ArticleEditorEntrySearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEntrySelected, @NonNull ImageView ivEntryUnSelected,
      @NonNull TextView tvEntryName) {
    this.rootView = rootView;
    this.ivEntrySelected = ivEntrySelected;
    this.ivEntryUnSelected = ivEntryUnSelected;
    this.tvEntryName = tvEntryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleEditorEntrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleEditorEntrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout params for the root; the
    // view is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_editor_entry_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleEditorEntrySearchBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below; the return at
    // its end runs only when all three views were found.
    missingId: {
      id = R.id.iv_entry_selected;
      ImageView ivEntrySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrySelected == null) {
        break missingId;
      }

      id = R.id.iv_entry_un_selected;
      ImageView ivEntryUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryUnSelected == null) {
        break missingId;
      }

      id = R.id.tv_entry_name;
      TextView tvEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ArticleEditorEntrySearchBinding((FrameLayout) rootView, ivEntrySelected,
          ivEntryUnSelected, tvEntryName);
    }
    // For example, if tv_entry_name is absent, id still holds R.id.tv_entry_name and the message
    // ends with that ID's full name in package:id/tv_entry_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
