/*
 * Binds the fragment_a_b_path layout to typed references: its CoordinatorLayout root and 18 child
 * views held in final fields. Both inflate methods create the tree and end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks each child up by id in a
 * fixed order and builds the object only once all of them are found. The first missing child ends
 * the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class ABPathFragmentBinding implements ViewBinding {
  /**
   * The root is not found by id but cast from the view passed to bind, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout findRelationLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RoundImageView addPersonImage;

  @NonNull
  public final RoundImageView inputEndImage;

  @NonNull
  public final RoundImageView inputStartImage;

  @NonNull
  public final ImageView reducePersonIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout addPointLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SimpleRefreshLayout recommendRefresh;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView addDetailText;

  @NonNull
  public final TextView inputEndText;

  @NonNull
  public final TextView inputStartText;

  @NonNull
  public final TextView personName1Text;

  @NonNull
  public final TextView personName2Text;

  @NonNull
  public final View directionDashline;

  /**
   * Stores the views as given, with no checks; bind is the path that makes sure each one was
   * found, so direct callers must supply non-null views themselves.
   */
  public ABPathFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout findRelationLayout, @NonNull ImageView addIcon,
      @NonNull RoundImageView addPersonImage, @NonNull RoundImageView inputEndImage,
      @NonNull RoundImageView inputStartImage, @NonNull ImageView reducePersonIcon,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout addPointLayout, @NonNull RecyclerView recommendList,
      @NonNull SimpleRefreshLayout recommendRefresh, @NonNull TextView searchText,
      @NonNull TextView addDetailText, @NonNull TextView inputEndText,
      @NonNull TextView inputStartText, @NonNull TextView personName1Text,
      @NonNull TextView personName2Text, @NonNull View directionDashline) {
    this.rootView = rootView;
    this.findRelationLayout = findRelationLayout;
    this.addIcon = addIcon;
    this.addPersonImage = addPersonImage;
    this.inputEndImage = inputEndImage;
    this.inputStartImage = inputStartImage;
    this.reducePersonIcon = reducePersonIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.inputLayout = inputLayout;
    this.addPointLayout = addPointLayout;
    this.recommendList = recommendList;
    this.recommendRefresh = recommendRefresh;
    this.searchText = searchText;
    this.addDetailText = addDetailText;
    this.inputEndText = inputEndText;
    this.inputStartText = inputStartText;
    this.personName1Text = personName1Text;
    this.personName2Text = personName2Text;
    this.directionDashline = directionDashline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind cast, so callers get the concrete type without
    // a cast of their own.
    return rootView;
  }

  @NonNull
  public static ABPathFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and passing false keeps
    // the addView call from running on that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params, but returns the layout's own root; attaching inside inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_a_b_path, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ABPathFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block sends every failed lookup to one error path. Each lookup sets id first, so
    // at the break id names the missing view. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.cl_find_relation;
      // findChildViewById searches beneath rootView and returns null when rootView is not a
      // ViewGroup, so a plain View root breaks out at this first id.
      LinearLayout findRelationLayout = ViewBindings.findChildViewById(rootView, id);
      if (findRelationLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_person;
      RoundImageView addPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (addPersonImage == null) {
        break missingId;
      }

      id = R.id.iv_input_end;
      RoundImageView inputEndImage = ViewBindings.findChildViewById(rootView, id);
      if (inputEndImage == null) {
        break missingId;
      }

      id = R.id.iv_input_start;
      RoundImageView inputStartImage = ViewBindings.findChildViewById(rootView, id);
      if (inputStartImage == null) {
        break missingId;
      }

      id = R.id.iv_reduce_person;
      ImageView reducePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (reducePersonIcon == null) {
        break missingId;
      }

      id = R.id.layout_collapse;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_input_a;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_point;
      RelativeLayout addPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPointLayout == null) {
        break missingId;
      }

      id = R.id.rv_abpath_recommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.srl_abpath_recommend;
      SimpleRefreshLayout recommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recommendRefresh == null) {
        break missingId;
      }

      id = R.id.tv_abpath_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_add_detail;
      TextView addDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addDetailText == null) {
        break missingId;
      }

      id = R.id.tv_input_end;
      TextView inputEndText = ViewBindings.findChildViewById(rootView, id);
      if (inputEndText == null) {
        break missingId;
      }

      id = R.id.tv_input_start;
      TextView inputStartText = ViewBindings.findChildViewById(rootView, id);
      if (inputStartText == null) {
        break missingId;
      }

      id = R.id.tv_person_name1;
      TextView personName1Text = ViewBindings.findChildViewById(rootView, id);
      if (personName1Text == null) {
        break missingId;
      }

      id = R.id.tv_person_name2;
      TextView personName2Text = ViewBindings.findChildViewById(rootView, id);
      if (personName2Text == null) {
        break missingId;
      }

      id = R.id.view_direction_dashline;
      View directionDashline = ViewBindings.findChildViewById(rootView, id);
      if (directionDashline == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type would be.
      return new ABPathFragmentBinding((CoordinatorLayout) rootView, findRelationLayout, addIcon,
          addPersonImage, inputEndImage, inputStartImage, reducePersonIcon, collapsingToolbar,
          inputLayout, addPointLayout, recommendList, recommendRefresh, searchText, addDetailText,
          inputEndText, inputStartText, personName1Text, personName2Text, directionDashline);
    }
    // getResourceName turns the integer id into its full package:type/entry name. For example, a
    // missing iv_add gives a message with the resolved name of R.id.iv_add rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
