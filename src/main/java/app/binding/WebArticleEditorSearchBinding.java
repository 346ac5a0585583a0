/*
 * Binds the web_article_editor_search layout: a ConstraintLayout root with a search field, a clear
 * icon, a RecyclerView, a search container, apply and cancel text views, a handle view and a
 * spacer line. inflate builds the tree and calls bind, which resolves eight ids one after another
 * and constructs the binding only if each is found. The first id that is not found ends the
 * lookups and is named in a NullPointerException, so the fields of a returned binding are never
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WebArticleEditorSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View viewLineSpace;

  public WebArticleEditorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView rvMusic,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvApply, @NonNull TextView tvCancel,
      @NonNull View viewHandle, @NonNull View viewLineSpace) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvMusic = rvMusic;
    this.searchContainer = searchContainer;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.viewHandle = viewHandle;
    this.viewLineSpace = viewLineSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebArticleEditorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleEditorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only affects layout params; attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.web_article_editor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleEditorSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Unlike the other seven ids, tv_cancel is read from a fully qualified R class rather than
      // the imported one.
      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      id = R.id.view_line_space;
      View viewLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all eight lookups pass.
      return new WebArticleEditorSearchBinding((ConstraintLayout) rootView, etSearch, ivClear,
          rvMusic, searchContainer, tvApply, tvCancel, viewHandle, viewLineSpace);
    }
    // id is the last value assigned before the break; with et_search present and iv_clear and
    // tv_apply absent, iv_clear is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
