/*
 * Binds the activity_web_article_editor layout, whose FrameLayout root holds ImageViews, plain
 * Views, several layouts, a Guideline and a FragmentContainerView. bind checks twenty-three child
 * ids in a fixed order. For six of them (header_editor, panel_image, panel_search,
 * panel_text_type, panel_title_type and title_layout), the view found is passed to another
 * binding's bind, and the field keeps that nested binding instead of the View. Callers thus get
 * direct views and also typed access into the included sub-layouts. inflate ends in bind, so
 * inflated trees and trees supplied from outside pass the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebArticleEditorBinding implements ViewBinding {
  /**
   * The root itself, typed FrameLayout; bind casts rootView to this type, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ImageView bottomImage;
  @NonNull
  public final ImageView bottomNext;
  @NonNull
  public final ImageView bottomPrevious;
  @NonNull
  public final ImageView bottomSearch;
  /**
   * bottomSpace and bottomSpaceOne are plain Views, bound to bottom_space and bottom_space_1.
   */
  @NonNull
  public final View bottomSpace;
  @NonNull
  public final View bottomSpaceOne;
  @NonNull
  public final ConstraintLayout bottomTabContainer;
  @NonNull
  public final ImageView bottomTextType;
  @NonNull
  public final ImageView bottomTitleType;
  @NonNull
  public final FrameLayout containerExplanation;
  @NonNull
  public final FrameLayout containerWebView;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  /**
   * Guideline is a ConstraintLayout helper; it is found here like any other view and must exist in
   * the inflated tree.
   */
  @NonNull
  public final Guideline guideLine;
  /**
   * Holds a nested binding, not a View; the header's own children are reached through it.
   */
  @NonNull
  public final TopbarArticleEditorBinding headerEditor;
  @NonNull
  public final ImageView ivExplanation;
  @NonNull
  public final FrameLayout llPanelContainer;
  /**
   * panelImage and panelSearch share the binding class WebArticleEditorBottomTabBinding but wrap
   * different subtrees, so each is a separate instance.
   */
  @NonNull
  public final WebArticleEditorBottomTabBinding panelImage;
  @NonNull
  public final WebArticleEditorBottomTabBinding panelSearch;
  @NonNull
  public final WebArticleEditorTextTypePanelBinding panelTextType;
  @NonNull
  public final WebArticleEditorTitlePanelBinding panelTitleType;
  @NonNull
  public final WebArticleEditorTitleBinding titleLayout;
  @NonNull
  public final TextView tvWholeTextCount;
  @NonNull
  public final View viewLine;
  public WebArticleEditorBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView bottomImage,
      @NonNull ImageView bottomNext, @NonNull ImageView bottomPrevious,
      @NonNull ImageView bottomSearch, @NonNull View bottomSpace, @NonNull View bottomSpaceOne,
      @NonNull ConstraintLayout bottomTabContainer, @NonNull ImageView bottomTextType,
      @NonNull ImageView bottomTitleType, @NonNull FrameLayout containerExplanation,
      @NonNull FrameLayout containerWebView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guideLine, @NonNull TopbarArticleEditorBinding headerEditor,
      @NonNull ImageView ivExplanation, @NonNull FrameLayout llPanelContainer,
      @NonNull WebArticleEditorBottomTabBinding panelImage,
      @NonNull WebArticleEditorBottomTabBinding panelSearch,
      @NonNull WebArticleEditorTextTypePanelBinding panelTextType,
      @NonNull WebArticleEditorTitlePanelBinding panelTitleType,
      @NonNull WebArticleEditorTitleBinding titleLayout, @NonNull TextView tvWholeTextCount,
      @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.bottomImage = bottomImage;
    this.bottomNext = bottomNext;
    this.bottomPrevious = bottomPrevious;
    this.bottomSearch = bottomSearch;
    this.bottomSpace = bottomSpace;
    this.bottomSpaceOne = bottomSpaceOne;
    this.bottomTabContainer = bottomTabContainer;
    this.bottomTextType = bottomTextType;
    this.bottomTitleType = bottomTitleType;
    this.containerExplanation = containerExplanation;
    this.containerWebView = containerWebView;
    this.fragmentContainer = fragmentContainer;
    this.guideLine = guideLine;
    this.headerEditor = headerEditor;
    this.ivExplanation = ivExplanation;
    this.llPanelContainer = llPanelContainer;
    this.panelImage = panelImage;
    this.panelSearch = panelSearch;
    this.panelTextType = panelTextType;
    this.panelTitleType = panelTitleType;
    this.titleLayout = titleLayout;
    this.tvWholeTextCount = tvWholeTextCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebArticleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent serves only for layout params during inflation; the root is
    // added afterwards, before bind runs.
    View root = inflater.inflate(R.layout.activity_web_article_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleEditorBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the order of the constructor parameters, so the error names the earliest
    // absent id in that order.
    missingId: {
      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_next;
      ImageView bottomNext = ViewBindings.findChildViewById(rootView, id);
      if (bottomNext == null) {
        break missingId;
      }

      id = R.id.bottom_previous;
      ImageView bottomPrevious = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrevious == null) {
        break missingId;
      }

      id = R.id.bottom_search;
      ImageView bottomSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearch == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The field name differs from the id bottom_space_1, so searching by the field name will not
      // find this id.
      id = R.id.bottom_space_1;
      View bottomSpaceOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceOne == null) {
        break missingId;
      }

      id = R.id.bottom_tab_container;
      ConstraintLayout bottomTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabContainer == null) {
        break missingId;
      }

      id = R.id.bottom_text_type;
      ImageView bottomTextType = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextType == null) {
        break missingId;
      }

      id = R.id.bottom_title_type;
      ImageView bottomTitleType = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleType == null) {
        break missingId;
      }

      id = R.id.container_explanation;
      FrameLayout containerExplanation = ViewBindings.findChildViewById(rootView, id);
      if (containerExplanation == null) {
        break missingId;
      }

      id = R.id.container_web_view;
      FrameLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.header_editor;
      // Looked up as a plain View; its typed children come from TopbarArticleEditorBinding.bind on
      // the next line.
      View headerEditor = ViewBindings.findChildViewById(rootView, id);
      if (headerEditor == null) {
        break missingId;
      }
      // Runs before any later lookup. An exception thrown from the nested bind leaves this method
      // at once, and no later id, such as iv_explanation, is checked.
      TopbarArticleEditorBinding binding_headerEditor = TopbarArticleEditorBinding.bind(headerEditor);

      id = R.id.iv_explanation;
      ImageView ivExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivExplanation == null) {
        break missingId;
      }

      id = R.id.ll_panel_container;
      FrameLayout llPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPanelContainer == null) {
        break missingId;
      }

      id = R.id.panel_image;
      View panelImage = ViewBindings.findChildViewById(rootView, id);
      if (panelImage == null) {
        break missingId;
      }
      // The View from panel_image is the only argument, so this nested binding is built from that
      // subtree.
      WebArticleEditorBottomTabBinding binding_panelImage = WebArticleEditorBottomTabBinding.bind(panelImage);

      id = R.id.panel_search;
      View panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }
      // A second WebArticleEditorBottomTabBinding, built from the panel_search view rather than
      // reusing the one for panel_image.
      WebArticleEditorBottomTabBinding binding_panelSearch = WebArticleEditorBottomTabBinding.bind(panelSearch);

      id = R.id.panel_text_type;
      View panelTextType = ViewBindings.findChildViewById(rootView, id);
      if (panelTextType == null) {
        break missingId;
      }
      WebArticleEditorTextTypePanelBinding binding_panelTextType = WebArticleEditorTextTypePanelBinding.bind(panelTextType);

      id = R.id.panel_title_type;
      View panelTitleType = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleType == null) {
        break missingId;
      }
      WebArticleEditorTitlePanelBinding binding_panelTitleType = WebArticleEditorTitlePanelBinding.bind(panelTitleType);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is the sixth and last included layout. The local View is not used again once
      // its binding exists; only binding_titleLayout reaches the constructor.
      WebArticleEditorTitleBinding binding_titleLayout = WebArticleEditorTitleBinding.bind(titleLayout);

      id = R.id.tv_whole_text_count;
      TextView tvWholeTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTextCount == null) {
        break missingId;
      }

      // view_line is the final check; passing it means all twenty-three lookups succeeded.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments keep constructor order. For the six included layouts, the binding_ locals are
      // passed in, not the raw Views found above.
      return new WebArticleEditorBinding((FrameLayout) rootView, bottomImage, bottomNext,
          bottomPrevious, bottomSearch, bottomSpace, bottomSpaceOne, bottomTabContainer,
          bottomTextType, bottomTitleType, containerExplanation, containerWebView,
          fragmentContainer, guideLine, binding_headerEditor, ivExplanation, llPanelContainer,
          binding_panelImage, binding_panelSearch, binding_panelTextType, binding_panelTitleType,
          binding_titleLayout, tvWholeTextCount, viewLine);
    }
    // Only the outer lookups set id. A failure inside a nested bind propagates without reaching
    // this line, so the message here always names one of this layout's twenty-three ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
