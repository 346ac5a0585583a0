/*
 * Binds post_article_fragment, a ScrollView-rooted screen, and nests four other binding types for
 * six included sections. bind walks eleven children in order, and plain views are stored as found.
 * Each included section is first located as a bare View and then passed to its own binding class's
 * bind, whose result becomes the field. A missing id anywhere in this walk ends the method with an
 * exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PostArticleFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together; it does
   * not hold them as children.
   */
  @NonNull
  public final Group groupInsight;

  @NonNull
  public final ImageView ivBack;

  /**
   * Three fields share this binding type, and each wraps a distinct included view found by its own
   * id.
   */
  @NonNull
  public final ItemUgcArticleTitleAndEditBinding layoutArticleInspiration;

  @NonNull
  public final ItemUgcArticleTitleAndEditBinding layoutArticleNature;

  @NonNull
  public final ItemUgcArticleTitleAndEditBinding layoutArticleRules;

  @NonNull
  public final ArticleSampleRowBinding layoutArticleSample;

  @NonNull
  public final UgcArticleTopicItemBinding layoutArticleTopic;

  @NonNull
  public final ArticleTypeRowBinding layoutArticleType;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewHeaderLine;

  public PostArticleFragmentBinding(@NonNull ScrollView rootView, @NonNull Group groupInsight,
      @NonNull ImageView ivBack, @NonNull ItemUgcArticleTitleAndEditBinding layoutArticleInspiration,
      @NonNull ItemUgcArticleTitleAndEditBinding layoutArticleNature,
      @NonNull ItemUgcArticleTitleAndEditBinding layoutArticleRules,
      @NonNull ArticleSampleRowBinding layoutArticleSample,
      @NonNull UgcArticleTopicItemBinding layoutArticleTopic,
      @NonNull ArticleTypeRowBinding layoutArticleType, @NonNull TextView tvAddNote,
      @NonNull TextView tvSubmit, @NonNull View viewHeaderLine) {
    this.rootView = rootView;
    this.groupInsight = groupInsight;
    this.ivBack = ivBack;
    this.layoutArticleInspiration = layoutArticleInspiration;
    this.layoutArticleNature = layoutArticleNature;
    this.layoutArticleRules = layoutArticleRules;
    this.layoutArticleSample = layoutArticleSample;
    this.layoutArticleTopic = layoutArticleTopic;
    this.layoutArticleType = layoutArticleType;
    this.tvAddNote = tvAddNote;
    this.tvSubmit = tvSubmit;
    this.viewHeaderLine = viewHeaderLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the ScrollView root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is always the ScrollView; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.post_article_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleFragmentBinding bind(@NonNull View rootView) {
    // Every child is required; on the first missing one, report its id.
    int id;
    // id is set before every lookup, so a break reports the exact child missing. Included sections
    // count as children here and are found by the include's id.
    missingId: {
      id = R.id.group_insight;
      Group groupInsight = ViewBindings.findChildViewById(rootView, id);
      if (groupInsight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_article_inspiration;
      View layoutArticleInspiration = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleInspiration == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found. Any exception it throws
      // leaves this method directly rather than through the missing-id report below, and the
      // sections after it are then not searched.
      ItemUgcArticleTitleAndEditBinding binding_layoutArticleInspiration = ItemUgcArticleTitleAndEditBinding.bind(layoutArticleInspiration);

      id = R.id.layout_article_nature;
      View layoutArticleNature = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleNature == null) {
        break missingId;
      }
      ItemUgcArticleTitleAndEditBinding binding_layoutArticleNature = ItemUgcArticleTitleAndEditBinding.bind(layoutArticleNature);

      id = R.id.layout_article_rules;
      View layoutArticleRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleRules == null) {
        break missingId;
      }
      ItemUgcArticleTitleAndEditBinding binding_layoutArticleRules = ItemUgcArticleTitleAndEditBinding.bind(layoutArticleRules);

      id = R.id.layout_article_sample;
      View layoutArticleSample = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleSample == null) {
        break missingId;
      }
      ArticleSampleRowBinding binding_layoutArticleSample = ArticleSampleRowBinding.bind(layoutArticleSample);

      id = R.id.layout_article_topic;
      View layoutArticleTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleTopic == null) {
        break missingId;
      }
      UgcArticleTopicItemBinding binding_layoutArticleTopic = UgcArticleTopicItemBinding.bind(layoutArticleTopic);

      id = R.id.layout_article_type;
      View layoutArticleType = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleType == null) {
        break missingId;
      }
      ArticleTypeRowBinding binding_layoutArticleType = ArticleTypeRowBinding.bind(layoutArticleType);

      id = R.id.tv_add_note;
      TextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_header_line;
      // Typed as a plain View, so any view class with this id is accepted and no
      // ClassCastException can arise here.
      View viewHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderLine == null) {
        break missingId;
      }

      // The nested bindings are passed, not the raw included views; those views stay reachable
      // through each binding's getRoot(). The ScrollView cast fails for any other root type.
      return new PostArticleFragmentBinding((ScrollView) rootView, groupInsight, ivBack,
          binding_layoutArticleInspiration, binding_layoutArticleNature,
          binding_layoutArticleRules, binding_layoutArticleSample, binding_layoutArticleTopic,
          binding_layoutArticleType, tvAddNote, tvSubmit, viewHeaderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
