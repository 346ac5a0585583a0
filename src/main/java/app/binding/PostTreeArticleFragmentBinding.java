/*
 * Exposes the views of the post_tree_article_fragment layout as typed final fields. The tree is
 * rooted at a ScrollView and holds edit fields, radio buttons and groups, a ConstraintLayout
 * Group, and a nested binding. inflate creates the tree and passes its root to bind. bind resolves
 * each id in turn, hands the included part to PostTreeArticleSuccessBinding.bind, and only then
 * builds the object whose getRoot returns the ScrollView. A missing id stops the process with an
 * exception instead of a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Fields are named by role rather than by id (quote for ed_quote, allowRadio for rd_allow,
 * sourceGroup for gp_source). Search bind for the id before renaming anything in the layout.
 */
public final class PostTreeArticleFragmentBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ScrollView, so a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText quote;

  @NonNull
  public final EditText source;

  @NonNull
  public final FrameLayout addPic;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than
   * containing them, so hiding it hides those views wherever they sit.
   */
  @NonNull
  public final Group sourceGroup;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imCover;

  @NonNull
  public final ImageView imDel;

  @NonNull
  public final ImageView imHelp;

  /**
   * A nested binding rather than a view, built from the view whose id is lin_success. Its fields
   * come from that subtree, not from the lookups in this class.
   */
  @NonNull
  public final PostTreeArticleSuccessBinding successLayout;

  @NonNull
  public final RadioButton allowRadio;

  @NonNull
  public final RadioButton onlyMeRadio;

  @NonNull
  public final RadioButton originalRadio;

  @NonNull
  public final RadioButton reprintRadio;

  @NonNull
  public final RadioGroup allowEditGroup;

  @NonNull
  public final RadioGroup articleTypeGroup;

  @NonNull
  public final TextView tvAllowEdit;

  @NonNull
  public final TextView tvAllowEditHint;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvQuoteNumber;

  @NonNull
  public final TextView tvQuoteText;

  @NonNull
  public final TextView tvSourceNumber;

  @NonNull
  public final TextView tvSourceText;

  @NonNull
  public final View viewAllowEdit;

  @NonNull
  public final View viewArticleType;

  @NonNull
  public final View viewQuote;

  @NonNull
  public final View viewSourceType;

  @NonNull
  public final View viewTitle;

  public PostTreeArticleFragmentBinding(@NonNull ScrollView rootView, @NonNull EditText quote,
      @NonNull EditText source, @NonNull FrameLayout addPic, @NonNull Group sourceGroup,
      @NonNull ImageView imBack, @NonNull ImageView imCover, @NonNull ImageView imDel,
      @NonNull ImageView imHelp, @NonNull PostTreeArticleSuccessBinding successLayout,
      @NonNull RadioButton allowRadio, @NonNull RadioButton onlyMeRadio,
      @NonNull RadioButton originalRadio, @NonNull RadioButton reprintRadio,
      @NonNull RadioGroup allowEditGroup, @NonNull RadioGroup articleTypeGroup,
      @NonNull TextView tvAllowEdit, @NonNull TextView tvAllowEditHint,
      @NonNull TextView tvArticleType, @NonNull TextView tvCover, @NonNull TextView tvPost,
      @NonNull TextView tvQuoteNumber, @NonNull TextView tvQuoteText,
      @NonNull TextView tvSourceNumber, @NonNull TextView tvSourceText,
      @NonNull View viewAllowEdit, @NonNull View viewArticleType, @NonNull View viewQuote,
      @NonNull View viewSourceType, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.quote = quote;
    this.source = source;
    this.addPic = addPic;
    this.sourceGroup = sourceGroup;
    this.imBack = imBack;
    this.imCover = imCover;
    this.imDel = imDel;
    this.imHelp = imHelp;
    this.successLayout = successLayout;
    this.allowRadio = allowRadio;
    this.onlyMeRadio = onlyMeRadio;
    this.originalRadio = originalRadio;
    this.reprintRadio = reprintRadio;
    this.allowEditGroup = allowEditGroup;
    this.articleTypeGroup = articleTypeGroup;
    this.tvAllowEdit = tvAllowEdit;
    this.tvAllowEditHint = tvAllowEditHint;
    this.tvArticleType = tvArticleType;
    this.tvCover = tvCover;
    this.tvPost = tvPost;
    this.tvQuoteNumber = tvQuoteNumber;
    this.tvQuoteText = tvQuoteText;
    this.tvSourceNumber = tvSourceNumber;
    this.tvSourceText = tvSourceText;
    this.viewAllowEdit = viewAllowEdit;
    this.viewArticleType = viewArticleType;
    this.viewQuote = viewQuote;
    this.viewSourceType = viewSourceType;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the ScrollView given to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and stays unattached.
   */
  @NonNull
  public static PostTreeArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent only shapes the root's LayoutParams, and the
   * root is added below when asked.
   */
  @NonNull
  public static PostTreeArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_tree_article_fragment, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 29 ids under rootView in a fixed order and stops at the first one missing. For
   * example, with both im_del and tv_post absent, only im_del is reported because it is checked
   * first. Each found view is cast to its local's type, so a view with the right id but a
   * different class throws ClassCastException.
   */
  @NonNull
  public static PostTreeArticleFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ed_quote;
      EditText quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.ed_source;
      EditText source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.fl_add_pic;
      FrameLayout addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.gp_source;
      Group sourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (sourceGroup == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_cover;
      ImageView imCover = ViewBindings.findChildViewById(rootView, id);
      if (imCover == null) {
        break missingId;
      }

      id = R.id.im_del;
      ImageView imDel = ViewBindings.findChildViewById(rootView, id);
      if (imDel == null) {
        break missingId;
      }

      id = R.id.im_help;
      ImageView imHelp = ViewBindings.findChildViewById(rootView, id);
      if (imHelp == null) {
        break missingId;
      }

      // The included layout's root is found first, so a missing include is reported here as
      // lin_success before the nested bind runs.
      id = R.id.lin_success;
      View linSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linSuccess == null) {
        break missingId;
      }
      // The nested bind does its own lookups under linSuccess. Any exception it throws passes
      // straight out of this method, since nothing here catches it. Because this call sits between
      // lookups, a failure inside it is raised before rd_allow or any later id is checked.
      PostTreeArticleSuccessBinding successLayout = PostTreeArticleSuccessBinding.bind(linSuccess);

      id = R.id.rd_allow;
      RadioButton allowRadio = ViewBindings.findChildViewById(rootView, id);
      if (allowRadio == null) {
        break missingId;
      }

      id = R.id.rd_only_me;
      RadioButton onlyMeRadio = ViewBindings.findChildViewById(rootView, id);
      if (onlyMeRadio == null) {
        break missingId;
      }

      id = R.id.rd_original;
      RadioButton originalRadio = ViewBindings.findChildViewById(rootView, id);
      if (originalRadio == null) {
        break missingId;
      }

      id = R.id.rd_reprint;
      RadioButton reprintRadio = ViewBindings.findChildViewById(rootView, id);
      if (reprintRadio == null) {
        break missingId;
      }

      id = R.id.rg_allow_edit;
      RadioGroup allowEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (allowEditGroup == null) {
        break missingId;
      }

      id = R.id.rg_article_type;
      RadioGroup articleTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeGroup == null) {
        break missingId;
      }

      id = R.id.tv_allow_edit;
      TextView tvAllowEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowEdit == null) {
        break missingId;
      }

      id = R.id.tv_allow_edit_hint;
      TextView tvAllowEditHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowEditHint == null) {
        break missingId;
      }

      id = R.id.tv_article_type;
      TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_quote_number;
      TextView tvQuoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteNumber == null) {
        break missingId;
      }

      id = R.id.tv_quote_text;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      id = R.id.tv_source_number;
      TextView tvSourceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNumber == null) {
        break missingId;
      }

      id = R.id.tv_source_text;
      TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceText == null) {
        break missingId;
      }

      id = R.id.view_allow_edit;
      View viewAllowEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewAllowEdit == null) {
        break missingId;
      }

      id = R.id.view_article_type;
      View viewArticleType = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleType == null) {
        break missingId;
      }

      id = R.id.view_quote;
      View viewQuote = ViewBindings.findChildViewById(rootView, id);
      if (viewQuote == null) {
        break missingId;
      }

      id = R.id.view_source_type;
      View viewSourceType = ViewBindings.findChildViewById(rootView, id);
      if (viewSourceType == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups and the nested bind have succeeded, so no argument is
      // null.
      return new PostTreeArticleFragmentBinding((ScrollView) rootView, quote, source, addPic,
          sourceGroup, imBack, imCover, imDel, imHelp, successLayout, allowRadio, onlyMeRadio,
          originalRadio, reprintRadio, allowEditGroup, articleTypeGroup, tvAllowEdit, tvAllowEditHint,
          tvArticleType, tvCover, tvPost, tvQuoteNumber, tvQuoteText, tvSourceNumber, tvSourceText,
          viewAllowEdit, viewArticleType, viewQuote, viewSourceType, viewTitle);
    }
    // id still holds the value from the lookup that broke out. getResourceName gives its
    // package:type/entry form for the message, and would itself throw for an id the resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
