/*
 * Binds a row layout whose root is a ConstraintLayout to typed, final references for its eleven
 * required child views. Either inflate overload builds the view tree and passes its root to bind,
 * which looks each child up by id and gives up at the first one it cannot find. Only bind calls
 * the constructor, so every binding it returns holds a non-null reference for each field. getRoot
 * returns the same root object that bind was handed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ArticleSampleRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRules;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRule;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Stores the views as given and checks nothing itself; the guarantee that none is null comes
   * from bind.
   */
  public ArticleSampleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRules, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRule, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.containerRules = containerRules;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvTitle = tvTitle;
    this.tvTitleRule = tvTitleRule;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build layout params from, so the root
   * element's own layout attributes are not applied.
   */
  @NonNull
  public static ArticleSampleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSampleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params that
    // suit the parent without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_ugc_article_rules_sample, parent, false);
    // parent.addView is called directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSampleRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // Lookups run in a fixed order, and id is set before each one. If several views are missing,
    // only the first in this order is reported. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.container_3_rules;
      // findChildViewById returns a generic type, so the result is cast to ConstraintLayout on
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // giving null.
      ConstraintLayout containerRules = ViewBindings.findChildViewById(rootView, id);
      if (containerRules == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_rule;
      TextView tvTitleRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRule == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after every child was found.
      return new ArticleSampleRowBinding((ConstraintLayout) rootView, containerRules, tvContent1,
          tvContent2, tvContent3, tvName1, tvName2, tvName3, tvTitle, tvTitleRule, viewDivider1,
          viewDivider2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in keeping with the @NonNull fields:
    // bind never returns a binding that holds a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
