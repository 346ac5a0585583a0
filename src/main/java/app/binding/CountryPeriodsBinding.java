/*
 * Wraps the activity_country_periods layout: a top bar, a recycler view and seven text views under
 * a ConstraintLayout root, held in final fields. inflate creates the tree under an optional parent
 * and hands it to bind. bind looks up the nine child views by id in declaration order and stops at
 * the first absent one, throwing with that id's resource name. The root is cast and the binding
 * built only after every lookup succeeds, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class CountryPeriodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final TextView tvAfrica;

  @NonNull
  public final TextView tvAsia;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvEurope;

  @NonNull
  public final TextView tvNorthAmerica;

  @NonNull
  public final TextView tvOceania;

  @NonNull
  public final TextView tvSouthAmerica;

  public CountryPeriodsBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TopbarLayout topBar, @NonNull TextView tvAfrica, @NonNull TextView tvAsia,
      @NonNull TextView tvCustomize, @NonNull TextView tvEurope, @NonNull TextView tvNorthAmerica,
      @NonNull TextView tvOceania, @NonNull TextView tvSouthAmerica) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvAfrica = tvAfrica;
    this.tvAsia = tvAsia;
    this.tvCustomize = tvCustomize;
    this.tvEurope = tvEurope;
    this.tvNorthAmerica = tvNorthAmerica;
    this.tvOceania = tvOceania;
    this.tvSouthAmerica = tvSouthAmerica;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only contributes layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_country_periods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPeriodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The order of checks decides which id is reported when several are absent. With both tv_asia
    // and tv_europe missing, the break happens at tv_asia.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The typed assignment enforces TopbarLayout. A view with this id but of another class
      // raises ClassCastException, not the missing-view exception.
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_africa;
      TextView tvAfrica = ViewBindings.findChildViewById(rootView, id);
      if (tvAfrica == null) {
        break missingId;
      }

      id = R.id.tv_asia;
      TextView tvAsia = ViewBindings.findChildViewById(rootView, id);
      if (tvAsia == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_europe;
      TextView tvEurope = ViewBindings.findChildViewById(rootView, id);
      if (tvEurope == null) {
        break missingId;
      }

      id = R.id.tv_north_america;
      TextView tvNorthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthAmerica == null) {
        break missingId;
      }

      id = R.id.tv_oceania;
      TextView tvOceania = ViewBindings.findChildViewById(rootView, id);
      if (tvOceania == null) {
        break missingId;
      }

      id = R.id.tv_south_america;
      TextView tvSouthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (tvSouthAmerica == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups pass; a root of another type
      // fails with ClassCastException here.
      return new CountryPeriodsBinding((ConstraintLayout) rootView, recyclerView, topBar, tvAfrica,
          tvAsia, tvCustomize, tvEurope, tvNorthAmerica, tvOceania, tvSouthAmerica);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
