/*
 * Binds web_article_editor_bottom_3_tab: a LinearLayout root with three LinearLayouts, three
 * ImageViews and three TextViews, numbered 1 to 3. inflate inflates the layout, attaches it to the
 * parent when asked and passes the root to bind; bind can also be called on an existing view. bind
 * looks up nine children in order. It returns a holder with all of them or throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 网页词条编辑
 */
public final class WebArticleEditorBottomTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final ImageView panelImage1;

  @NonNull
  public final ImageView panelImage2;

  @NonNull
  public final ImageView panelImage3;

  @NonNull
  public final TextView panelText1;

  @NonNull
  public final TextView panelText2;

  @NonNull
  public final TextView panelText3;

  /**
   * Stores the views without checks; only instances built by bind are sure to have them all under
   * rootView.
   */
  public WebArticleEditorBottomTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull ImageView panelImage1, @NonNull ImageView panelImage2,
      @NonNull ImageView panelImage3, @NonNull TextView panelText1, @NonNull TextView panelText2,
      @NonNull TextView panelText3) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.panelImage1 = panelImage1;
    this.panelImage2 = panelImage2;
    this.panelImage3 = panelImage3;
    this.panelText1 = panelText1;
    this.panelText2 = panelText2;
    this.panelText3 = panelText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebArticleEditorBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleEditorBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root, not the parent. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.web_article_editor_bottom_3_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleEditorBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break at the first null lookup, with id holding that lookup's ID. For
    // example, if panel_iv_2 is absent, the first four checks pass and the message names
    // panel_iv_2, even if later views are also missing.
    missingId: {
      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.panel_iv_1;
      ImageView panelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage1 == null) {
        break missingId;
      }

      id = R.id.panel_iv_2;
      ImageView panelImage2 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage2 == null) {
        break missingId;
      }

      id = R.id.panel_iv_3;
      ImageView panelImage3 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage3 == null) {
        break missingId;
      }

      id = R.id.panel_tv_1;
      TextView panelText1 = ViewBindings.findChildViewById(rootView, id);
      if (panelText1 == null) {
        break missingId;
      }

      id = R.id.panel_tv_2;
      TextView panelText2 = ViewBindings.findChildViewById(rootView, id);
      if (panelText2 == null) {
        break missingId;
      }

      id = R.id.panel_tv_3;
      TextView panelText3 = ViewBindings.findChildViewById(rootView, id);
      if (panelText3 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the root to be a
      // LinearLayout.
      return new WebArticleEditorBottomTabBinding((LinearLayout) rootView, llItem1, llItem2,
          llItem3, panelImage1, panelImage2, panelImage3, panelText1, panelText2, panelText3);
    }
    // Resolves the ID to its full resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
