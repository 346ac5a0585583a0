/*
 * Maps the dialog_time_space_filter layout onto sixteen typed child fields plus its LinearLayout
 * root: a top bar, two recycler lists, an area container and twelve texts. A caller gets an
 * instance from either inflate overload, which inflates the layout and hands the root to bind, or
 * by calling bind on a tree it already has. bind looks the children up one by one in declaration
 * order, stops at the first null and reports that id in a NullPointerException. Only when all
 * sixteen are found does it call the constructor, so a returned instance never has a missing
 * child. One lookup uses an id constant from a second R class, which the layout has to carry for
 * binding to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTimeSpaceFilterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout child of the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout areaContent;

  @NonNull
  public final TopbarLayout filterBar;

  /**
   * The two RecyclerViews only come as views here; adapters and layout managers must be set by
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView collectionNameText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView eastText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView importanceText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  @NonNull
  public final TextView westText;

  /**
   * Twelve parameters share the type TextView and are matched by position only, so swapping two
   * arguments at a call site still compiles but stores each view under the other's name.
   */
  public DialogTimeSpaceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull TopbarLayout filterBar,
      @NonNull RecyclerView categoryList, @NonNull RecyclerView subjectList,
      @NonNull TextView areaText, @NonNull TextView collectionNameText,
      @NonNull TextView confirmText, @NonNull TextView eastText, @NonNull TextView helpText,
      @NonNull TextView importanceText, @NonNull TextView oneText, @NonNull TextView resetText,
      @NonNull TextView subjectText, @NonNull TextView threeText, @NonNull TextView twoText,
      @NonNull TextView westText) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.filterBar = filterBar;
    this.categoryList = categoryList;
    this.subjectList = subjectList;
    this.areaText = areaText;
    this.collectionNameText = collectionNameText;
    this.confirmText = confirmText;
    this.eastText = eastText;
    this.helpText = helpText;
    this.importanceText = importanceText;
    this.oneText = oneText;
    this.resetText = resetText;
    this.subjectText = subjectText;
    this.threeText = threeText;
    this.twoText = twoText;
    this.westText = westText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSpaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the root element are
    // ignored until the caller adds the view somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSpaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only uses parent to
    // create fitting layout params; the actual adding is done separately below.
    View root = inflater.inflate(R.layout.dialog_time_space_filter, parent, false);
    // If attachToParent is true but parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSpaceFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from any check below leaves this block with id set to the view that was not found.
    // Execution then falls through to the throw after it, so views after that one are never looked
    // up.
    missingId: {
      id = R.id.area_content;
      LinearLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      // The top bar comes from an imported view class; the lookup fails like any other if the
      // layout's view with this id is missing.
      TopbarLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.rcv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.rcv_subject;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView collectionNameText = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameText == null) {
        break missingId;
      }

      // This id constant comes from a different R class than every other lookup here. The view is
      // found only if the layout's view carries that exact int value, and a mismatch surfaces as
      // the missing-view exception for tv_confirm.
      id = com.folioreader.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_east;
      TextView eastText = ViewBindings.findChildViewById(rootView, id);
      if (eastText == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_importance;
      TextView importanceText = ViewBindings.findChildViewById(rootView, id);
      if (importanceText == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView threeText = ViewBindings.findChildViewById(rootView, id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.tv_west;
      TextView westText = ViewBindings.findChildViewById(rootView, id);
      if (westText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type, even after all sixteen children were found.
      return new DialogTimeSpaceFilterBinding((LinearLayout) rootView, areaContent, filterBar,
          categoryList, subjectList, areaText, collectionNameText, confirmText, eastText, helpText,
          importanceText, oneText, resetText, subjectText, threeText, twoText, westText);
    }
    // id still holds the last value assigned before the break, so for example a missing tv_help is
    // reported by its resource name even though tv_area and earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
